/*
 * Holds two untyped values, firstDependency and secondDependency, and serves several unrelated
 * interfaces with them. Each method casts the values to the types it needs, so a holder only works
 * with the methods that match how it was built; a mismatched cast throws ClassCastException. The
 * methods provide an object after enabling two app components, forward a measurement event, apply
 * a string to an object taken from the second value, pick a fallback string and resolve class
 * descriptors.
 */
package app.analytics;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzci;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzge;
import com.google.android.gms.measurement.internal.zzhe;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import di.Provider;
import util.AsyncTasks;

public final class DependencyHolder implements com.google.android.gms.internal.measurement.h_2, zzhe, Provider {

    public static DependencyHolder instance;

    public Object firstDependency, secondDependency;

    @Override
    public final Object a() {
        Object providedObject = ((Provider) firstDependency).a();
        Context context = ((com.google.android.play.core.assetpacks.s1_2) secondDependency).a();
        com.google.android.play.core.assetpacks.o1_2 provided = (com.google.android.play.core.assetpacks.o1_2) providedObject;
        AsyncTasks.enableComponent(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.AssetPackExtractionService"));
        int dialogFlag = PlayCoreDialogWrapperActivity.t;
        AsyncTasks.enableComponent(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"));
        // Expects a Provider first and an s1_2 second. Both components are enabled before this
        // check, so they stay enabled even when the provided value is null and this throws.
        Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public final void b(String origin, String name, Bundle params, long timestamp) {
        // firstDependency must be a zzci, and secondDependency the service whose n reports
        // failures. When n is null, a RemoteException is dropped and the event is not delivered.
        try {
            ((zzci) firstDependency).F0(origin, name, params, timestamp);
        } catch (RemoteException e) {
            zzge zzge = ((AppMeasurementDynamiteService) secondDependency).n;
            if (zzge != null) {
                zzge.w().i.b("Event interceptor threw exception", e);
            }
        }
    }

    @Override
    public final zzg a(zzap zzap) {
        // Expects a zzg second and a String first. The object returned by the zzg's a() gets e
        // with that string and the zzap, and is then returned.
        zzg copy = ((zzg) secondDependency).a();
        copy.e((String) firstDependency, zzap);
        return copy;
    }

    // Falls back to the second value when the first one is empty.
    public final String resolveString() {
        if (TextUtils.isEmpty((String) firstDependency)) {
            // The fallback is written back, so later calls return it without checking again. When
            // both values are empty, the second is returned, even if it is null.
            firstDependency = (String) secondDependency;
        }
        return (String) firstDependency;
    }

    /**
     * Tries three routes in order. A source-origin class with a name goes to the JavaResolverCache
     * in secondDependency. A nested class is found by simple name among the inner classes of its
     * recursively resolved outer class. Any other class is looked up in the first package fragment
     * for its parent package. For a nested class C.D not from source, C is resolved first and D is
     * then taken from C's inner classes.
     */
    public final ClassDescriptor resolveClassDescriptor(JavaClass javaClass) {
        FqName fqName = javaClass.getFqName();
        ClassDescriptor resolvedClass = null;

        if (fqName != null) {
            if (javaClass.getLightClassOriginKind() == LightClassOriginKind.SOURCE) {
                return Objects.requireNonNull((JavaResolverCache) secondDependency).getClassResolvedFromSource(fqName);
            }
        }
        JavaClass parent = javaClass.getOuterClass();
        if (parent != null) {
            ClassDescriptor parentResolved = resolveClassDescriptor(parent);
            MemberScope memberScope = parentResolved != null ? parentResolved.getUnsubstitutedInnerClassesScope() : null;
            ClassifierDescriptor resolvedClassifier = memberScope != null ? memberScope.getContributedClassifier(javaClass.getName(), NoLookupLocation.FROM_JAVA_LOADER) : null;
            // A nested class never reaches the package lookup: an unresolved outer class, a
            // missing name or a match that is not a class all give null.
            return resolvedClassifier instanceof ClassDescriptor ? (ClassDescriptor) resolvedClassifier : resolvedClass;
        }

        if (fqName == null) {
            return null;
        }

        PackageFragmentProvider provider = (PackageFragmentProvider) firstDependency;
        FqName parentFqName = fqName.parent();
        Intrinsics.checkNotNullExpressionValue(parentFqName, "fqName.parent()");
        Objects.requireNonNull(provider);
        // Only the first fragment for the parent package is searched.
        LazyJavaPackageFragment fragment = (LazyJavaPackageFragment) CollectionsKt.firstOrNull(PackageFragmentProviderKt.packageFragments(provider, parentFqName));
        if (fragment != null) {
            LazyJavaPackageScope scope = fragment.getMemberScope().getJavaScope$descriptors_jvm();
            Objects.requireNonNull(scope);
            resolvedClass = scope.findClassifierByJavaClass$descriptors_jvm(javaClass);
        }

        return resolvedClass;
    }


    public static DependencyHolder getInstance() {
        if (instance == null) {
            instance = new DependencyHolder();
        }
        return instance;
    }

    public DependencyHolder() {
    }

    /**
     * The first argument is stored as secondDependency and the second as firstDependency. Two
     * Provider arguments select the more specific Provider overload instead, which keeps the given
     * order.
     */
    public DependencyHolder(Object second, Object first) {
        this.secondDependency = second;
        this.firstDependency = first;
    }

    public DependencyHolder(Provider firstProvider, Provider secondProvider) {
        this.firstDependency = firstProvider;
        this.secondDependency = secondProvider;
    }

    /**
     * Pairs the provider with JavaResolverCache.EMPTY as the second value.
     */
    public DependencyHolder(PackageFragmentProvider provider) {
        this.firstDependency = provider;
        this.secondDependency = JavaResolverCache.EMPTY;
    }
}
