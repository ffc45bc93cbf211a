/*
 * Tests type helpers against kotlin-reflect's built-in types from DefaultBuiltIns. Captured types
 * are made directly with createCapturedType, so no resolver is involved. Captured types are
 * detected and replaced by the projections they captured, with a captured star coming back as an
 * out projection. Variances map onto TypeVariance, and approximation bounds are compared by value.
 */
package typeutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

import org.junit.Test;

import typesystem.VarianceMapper;

/** The type helpers over kotlin-reflect's own built-in types. */
public class CapturedTypeApproximationTest {
    private final KotlinBuiltIns builtIns = DefaultBuiltIns.Companion.getInstance();

    @Test
    public void varianceMapsToTypeVariance() {
        assertEquals(TypeVariance.INV, VarianceMapper.toTypeVariance(Variance.INVARIANT));
        assertEquals(TypeVariance.IN, VarianceMapper.toTypeVariance(Variance.IN_VARIANCE));
        assertEquals(TypeVariance.OUT, VarianceMapper.toTypeVariance(Variance.OUT_VARIANCE));
    }

    @Test
    public void capturedTypesAreReplacedByTheirProjectionsAndStarReadsAsOut() {
        TypeProjection inString = new TypeProjectionImpl(Variance.IN_VARIANCE, builtIns.getStringType());
        KotlinType captured = CapturedTypeConstructorKt.createCapturedType(inString);
        // The unwrapped captured type is recognised as captured, and a plain Int is not.
        assertEquals(true, TypeProjectionMapper.INSTANCE.invoke(captured.unwrap()));
        assertEquals(false, TypeProjectionMapper.INSTANCE.invoke(builtIns.getIntType()));

        ProjectionSubstitutor substitutor = new ProjectionSubstitutor();
        // The substitutor returns the very projection object the type captured. A type that is not
        // captured gives null, meaning no substitution.
        assertSame(inString, substitutor.get(captured));
        assertNull(substitutor.get(builtIns.getIntType()));

        // Collection's first declared type parameter, used to build a star projection that is then
        // captured.
        TypeParameterDescriptor element = builtIns.getCollection().getDeclaredTypeParameters().get(0);
        KotlinType capturedStar = CapturedTypeConstructorKt.createCapturedType(TypeUtils.makeStarProjection(element));
        // The star does not come back as a star. It becomes an out projection of the parameter's
        // bound, which reads here as nullable Any.
        TypeProjection out = substitutor.get(capturedStar);
        assertFalse(out.isStarProjection());
        assertEquals(Variance.OUT_VARIANCE, out.getProjectionKind());
        assertEquals(builtIns.getNullableAnyType(), out.getType());
    }

    @Test
    public void boundsAreEqualWhenBothTypesAre() {
        // Bounds with the same lower and upper types are equal and hash alike. Changing the upper
        // type from nullable Any to Any breaks equality.
        ApproximationBounds<KotlinType> bounds = new ApproximationBounds<>(builtIns.getIntType(), builtIns.getNullableAnyType());
        ApproximationBounds<KotlinType> same = new ApproximationBounds<>(builtIns.getIntType(), builtIns.getNullableAnyType());
        assertEquals(bounds, same);
        assertEquals(bounds.hashCode(), same.hashCode());
        assertNotEquals(bounds, new ApproximationBounds<>(builtIns.getIntType(), builtIns.getAnyType()));
    }
}
