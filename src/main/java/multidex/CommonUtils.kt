/*
 * Gathers helpers and adapters for an app. They install extra dex files and native library
 * directories into a class loader through its reflected `pathList`, keep per-platform click counts
 * and click times in preferences, parse IP lookup JSON, and handle channels, byte ranges, Java
 * reflection types and Kotlin descriptors. Instance methods mostly delegate to the companion:
 * `install` calls `installDexFiles`, which reads `pathList` through `getPathList`, and
 * `addNativeLibraries` calls `addNativeLibraryDirectories`. The companion holds shared state: a
 * lazily built single-thread executor and public mutable fields. Each click save must use the same
 * key prefix as the matching read.
 */
package multidex

import app.analytics.ZipDexExtractor
import billing.AdClickLimiter
import com.chat.aitiming.basic.data.bean.ip.IPApiBean
import com.google.android.gms.internal.ads.zzcez
import com.google.android.gms.internal.ads.zzfvy
import com.google.android.gms.internal.ads.zzgpp
import com.google.android.gms.internal.base.zam
import com.google.android.gms.internal.common.zze
import com.google.android.gms.internal.measurement.zzle
import com.google.android.gms.measurement.internal.zzab
import com.google.android.gms.stats.zzd
import com.google.android.play.core.internal.bj
import com.google.android.play.core.internal.bm
import com.sanojpunchihewa.updatemanager.UpdateManager
import common.AppContext
import dexloader.DexElementsMaker
import dexloader.DexFileChecker
import dexloader.DexInstaller
import dexloader.MultiDexCallback
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.builtins.CompanionObjectMapping
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.handleCoroutineException
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject
import prefs.PreferencesStore
import reflection.ReflectionUtils
import specialnames.PathElementMaker
import symbols.ConditionMarker
import tasks.ResultCallback
import threading.BackgroundThreadFactory
import java.io.File
import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Implements many callback and installer interfaces at once. Most overrides either cast their
 * argument to one concrete type or forward to a companion function.
 */
open class CommonUtils() : PathElementMaker, zzfvy, zze, zzle, zzd, MultiDexCallback, zzgpp, zam,
    com.google.android.gms.internal.stats.zze, DexInstaller, ResultCallback {

    /**
     * The argument is discarded, so this builds the same object as the no-argument constructor.
     */
    constructor(ignored: Any?) : this()

    /**
     * Any value that is not a `zzcez` throws `ClassCastException`, and a null value throws as
     * well.
     */
    override fun accept(value: Any?) {
        (value as zzcez).destroy()
    }

    override fun install(classLoader: ClassLoader, optimizedDirectory: File?, file: File, trusted: Boolean): Boolean {
        // Uses `ZipDexExtractor` to build the new elements and reads each existing element's file
        // from its "zip" field. `AppContext` is consulted only when `trusted` is false.
        return installDexFiles(classLoader, optimizedDirectory, file, trusted, ZipDexExtractor(), "zip", AppContext())
    }

    override fun onSuccess(result: Any?) {
        // A result of any other type throws `ClassCastException`. Nothing happens unless `l()`
        // returns exactly 11.
        if ((result as com.google.android.play.core.appupdate.a_2).l() == 11) {
            UpdateManager.g(UpdateManager.x)
        }
    }

    fun visitClassId(classId: ClassId?) {
    }

    override fun makePathElements(pathList: Any?, files: List<*>?, suppressedExceptions: List<*>?): Array<Any?>? {
        // Calls the path list's own `makePathElements` by reflection, passing arguments as type
        // and value pairs: `files` as a `List`, a null `File` and `suppressedExceptions` as a
        // `List`. A non-array result fails the cast.
        return ReflectionUtils.invokeMethod(pathList, "makePathElements", List::class.java, files, File::class.java, null, List::class.java, suppressedExceptions) as Array<Any?>?
    }

    override fun addNativeLibraries(classLoader: ClassLoader, libraryFiles: Set<*>) {
        addNativeLibraryDirectories(classLoader, libraryFiles)
    }

    override fun onFailure(error: Throwable?) {
    }

    companion object {
        @JvmField
        var analyticsService: zzab? = null

        @JvmField
        var executor: ThreadPoolExecutor? = null

        @JvmField
        val conditionFalseMarker = ConditionMarker("CONDITION_FALSE")

        @JvmField
        val sharedAccumulator = ConcurrentHashMap<Any, Any>()

        /**
         * Missing keys leave the string fields empty and `lat` and `lon` at 0.0.
         */
        @JvmStatic
        fun parseIpApiBean(json: String?): IPApiBean {
            val bean = IPApiBean()
            try {
                // Only this constructor can throw `JSONException`, because the `opt` getters below
                // never do. A parse failure therefore returns a bean with no field set, never a
                // half-filled one.
                val jsonObject = JSONObject(json)
                bean.setCity(jsonObject.optString("city"))
                bean.setCountry(jsonObject.optString("country"))
                bean.setCountryCode(jsonObject.optString("countryCode"))
                bean.setAs(jsonObject.optString("as"))
                bean.setIsp(jsonObject.optString("isp"))
                bean.setLat(jsonObject.optDouble("lat", 0.0))
                bean.setLon(jsonObject.optDouble("lon", 0.0))
                bean.setOrg(jsonObject.optString("org"))
                bean.setQuery(jsonObject.optString("query"))
                bean.setRegion(jsonObject.optString("region"))
                bean.setRegionName(jsonObject.optString("regionName"))
                bean.setStatus(jsonObject.optString("status"))
                bean.setTimezone(jsonObject.optString("timezone"))
                bean.setZip(jsonObject.optString("zip"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return bean
        }

        /**
         * Mutually recursive with `hasNullableUnderlyingType`. Each step moves from a type
         * parameter to its representative upper bound, and the recursion ends once the bound is
         * not a type parameter.
         */
        @JvmStatic
        fun isUnderlyingNullable(type: KotlinType): Boolean {
            val descriptor = type.getConstructor().getDeclarationDescriptor()
            // True when the type's class is an inline class other than `Result`, or when the type
            // is a type parameter whose representative upper bound passes this same test.
            return (descriptor != null && InlineClassesUtilsKt.isInlineClass(descriptor) && DescriptorUtilsKt.getFqNameSafe(descriptor as ClassDescriptor) != StandardNames.RESULT_FQ_NAME) || hasNullableUnderlyingType(type)
        }

        @JvmStatic
        fun saveLastClickTime(adPlatform: String?, time: Long) {
            val store = PreferencesStore.getInstance()
            // Must stay consistent with any reader of the last click time, since the key is built
            // from a prefix plus `adPlatform`.
            val key = "key_last_click_ms_" + adPlatform
            // `apply` writes asynchronously, but a read through the same preferences right after
            // this sees the new value.
            store.preferences.edit().putLong(key, time).apply()
        }

        @JvmStatic
        fun byteToHex(b: Byte): String {
            // The high nibble, then the low nibble, in lower-case hex: byte -1 gives "ff", and 0x3C
            // gives "3c".
            return ByteString.of(b).hex()
        }

        /**
         * Resolves defaulted arguments before mapping capacity constants to a channel. Bit 2 of
         * `defaultsMask` forces SUSPEND and ignores `bufferOverflow`, and bit 1 forces capacity 0.
         * If bit 2 is clear, a null `bufferOverflow` throws from `!!`.
         */
        @JvmStatic
        fun <E> `createChannel$default`(capacity: Int, bufferOverflow: BufferOverflow?, defaultsMask: Int): Channel<E> {
            var effectiveCapacity = capacity
            val overflow = if ((defaultsMask and 2) != 0) BufferOverflow.SUSPEND else bufferOverflow!!
            if ((defaultsMask and 1) != 0) {
                effectiveCapacity = 0
            }
            // Worked examples: capacity 1 with DROP_OLDEST gives a conflated channel, capacity 0
            // with DROP_LATEST gives a one-slot DROP_LATEST buffer, and BUFFERED (-2) with a
            // non-suspending policy becomes a one-slot buffer with that policy.
            return when (effectiveCapacity) {
                -2 -> Channel<E>(if (overflow == BufferOverflow.SUSPEND) Channel.BUFFERED else 1, overflow)
                -1 -> {
                    if (overflow != BufferOverflow.SUSPEND) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    Channel<E>(Channel.CONFLATED)
                }
                0 -> if (overflow == BufferOverflow.SUSPEND) Channel<E>(Channel.RENDEZVOUS) else Channel<E>(1, overflow)
                Int.MAX_VALUE -> Channel<E>(Channel.UNLIMITED)
                else -> if (effectiveCapacity == 1 && overflow == BufferOverflow.DROP_OLDEST) Channel<E>(Channel.CONFLATED) else Channel<E>(effectiveCapacity, overflow)
            }
        }

        /**
         * Null sorts before any non-null value. The same reference, including two nulls, gives 0
         * without calling `compareTo`. For example, (null, x) gives -1 and (x, null) gives 1.
         */
        @JvmStatic
        fun compareNullable(a: Comparable<Any?>?, b: Comparable<Any?>?): Int {
            if (a === b) {
                return 0
            }
            if (a == null) {
                return -1
            }
            if (b == null) {
                return 1
            }
            return a.compareTo(b)
        }

        @JvmStatic
        fun getPathList(classLoader: ClassLoader): Any? {
            // The field is looked up on the class loader itself. Any read failure is wrapped in
            // `bm` with a message naming the field and both types.
            val field = ReflectionUtils.findField(classLoader, "pathList")
            try {
                return Any::class.java.cast(field.get(classLoader))
            } catch (e: Exception) {
                throw bm(String.format("Failed to get value of field %s of type %s on object of type %s", field.name, classLoader.javaClass.name, Any::class.java.name), e)
            }
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // OR-ing `offset` and `byteCount` catches a negative value in either one with a single
            // test. Comparing `size - offset` instead of summing avoids overflow. For example,
            // size 10, offset 4 and byteCount 7 give 6 < 7, so it throws.
            if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException(StringBuilder("size=").append(size).append(" offset=").append(offset).append(" byteCount=").append(byteCount).toString())
            }
        }

        @JvmStatic
        fun getAnnotationKClass(annotation: Annotation): KClass<*> {
            val annotationType: Class<out Annotation>
            // Goes through the Java annotation interface to read the annotation's declared type,
            // then wraps that class as a `KClass`.
            annotationType = (annotation as java.lang.annotation.Annotation).annotationType()
            return annotationType.kotlin
        }

        /**
         * Creation is guarded by this method's lock. The single worker thread and unbounded queue
         * run tasks one at a time in submission order, and the queue never rejects a task for lack
         * of room.
         */
        @JvmStatic
        @Synchronized
        fun getExecutor(): Executor {
            if (executor == null) {
                val threadPoolExecutor = ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(), BackgroundThreadFactory())
                executor = threadPoolExecutor
                // Lets the only thread exit after 10 idle seconds, so an idle executor holds no
                // thread. A new thread starts on the next task.
                threadPoolExecutor.allowCoreThreadTimeOut(true)
            }
            return executor!!
        }

        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun getCoroutineExceptionHandler(coroutineContext: CoroutineContext): CoroutineExceptionHandler {
            val element = coroutineContext.get(CoroutineExceptionHandler.Key)
            val handler = element as? CoroutineExceptionHandler
            // Returns the handler already in `coroutineContext` if there is one. Otherwise it
            // returns a new handler that forwards each exception to `handleCoroutineException`
            // with the context it is called with.
            return handler ?: CoroutineExceptionHandler { context, exception -> handleCoroutineException(context, exception) }
        }

        @JvmStatic
        fun getJavaClass(kClass: KClass<*>): Class<*> {
            // Only a `ClassBasedDeclarationContainer` is accepted. Other `KClass` implementations
            // throw `ClassCastException`.
            return (kClass as ClassBasedDeclarationContainer).jClass
        }

        /**
         * Boxes primitive classes, for example `int` becomes `java.lang.Integer` and `void`
         * becomes `java.lang.Void`. Non-primitive classes come back unchanged.
         */
        @JvmStatic
        fun getWrapperJavaClass(kClass: KClass<*>): Class<*> {
            val cls: Class<*> = (kClass as ClassBasedDeclarationContainer).jClass
            if (!cls.isPrimitive) {
                return cls
            }
            return when (cls.name) {
                "double" -> Double::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "void" -> Void::class.java
                "boolean" -> Boolean::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "short" -> Short::class.javaObjectType
                else -> cls
            }
        }

        /**
         * The inverse of `getWrapperJavaClass`: for example, `java.lang.Long` gives `long`. A
         * class that is neither primitive nor a listed wrapper, such as `String`, gives null.
         */
        @JvmStatic
        fun getPrimitiveJavaClass(kClass: KClass<*>): Class<*>? {
            val cls: Class<*> = (kClass as ClassBasedDeclarationContainer).jClass
            if (cls.isPrimitive) {
                return cls
            }
            return when (cls.name) {
                "java.lang.Integer" -> Int::class.javaPrimitiveType
                "java.lang.Float" -> Float::class.javaPrimitiveType
                "java.lang.Short" -> Short::class.javaPrimitiveType
                "java.lang.Character" -> Char::class.javaPrimitiveType
                "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
                "java.lang.Byte" -> Byte::class.javaPrimitiveType
                "java.lang.Long" -> Long::class.javaPrimitiveType
                "java.lang.Void" -> Void.TYPE
                "java.lang.Double" -> Double::class.javaPrimitiveType
                else -> null
            }
        }

        @JvmStatic
        fun getRawType(type: Type?): Class<*> {
            // A null `type` throws `NullPointerException` with the message "type == null".
            val checkedType: Type = Objects.requireNonNull<Type>(type, "type == null")
            if (checkedType is Class<*>) {
                return checkedType
            }
            if (checkedType is ParameterizedType) {
                val rawType = checkedType.rawType
                if (rawType is Class<*>) {
                    return rawType
                }
                // A parameterized type whose raw type is not a `Class` is rejected without a
                // message.
                throw IllegalArgumentException()
            }
            if (checkedType is GenericArrayType) {
                // Builds a zero-length array of the component's raw class only to obtain its array
                // class. For example, `List<String>[]` gives the class of `List[]`.
                return java.lang.reflect.Array.newInstance(getRawType(checkedType.genericComponentType), 0).javaClass
            }
            if (checkedType !is TypeVariable<*>) {
                if (checkedType !is WildcardType) {
                    throw IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + checkedType + "> is of type " + checkedType.javaClass.name)
                }
                // A wildcard resolves through its first upper bound: `? extends Number` gives
                // `Number`, and `? super Integer` has upper bound `Object`, so it gives `Object`.
                // A type variable falls through to `Object` below.
                return getRawType(checkedType.upperBounds[0])
            }
            return Any::class.java
        }

        // Checks the member's own name and owner first, then falls back to the members it overrides.
        @JvmStatic
        fun isSpecialBuiltinMember(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
            // A member whose short name is not listed is rejected at once, and none of its
            // overridden members are examined.
            if (!BuiltinSpecialProperties.INSTANCE.getSPECIAL_SHORT_NAMES().contains(callableMemberDescriptor.getName())) {
                return false
            }
            // A direct match needs the FQ name in `SPECIAL_FQ_NAMES` and no value parameters.
            // Otherwise only built-ins are searched through their overridden members.
            if (!BuiltinSpecialProperties.INSTANCE.getSPECIAL_FQ_NAMES().contains(DescriptorUtilsKt.fqNameOrNull(callableMemberDescriptor)) || !callableMemberDescriptor.getValueParameters().isEmpty()) {
                if (!KotlinBuiltIns.isBuiltIn(callableMemberDescriptor)) {
                    return false
                }
                val overriddenDescriptors = callableMemberDescriptor.getOverriddenDescriptors()
                if (overriddenDescriptors.isEmpty()) {
                    return false
                }
                for (descriptor in overriddenDescriptors) {
                    // Each overridden member goes through the full test again, so the search can
                    // climb several levels. It stops at any member that is not a built-in or has
                    // nothing it overrides.
                    if (isSpecialBuiltinMember(descriptor)) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        @JvmStatic
        fun isSpecialClass(classDescriptor: ClassDescriptor): Boolean {
            // Only companion objects can match: the test is whether the class ID of the object's
            // enclosing class appears in the companion mapping. A null class ID gives no outer ID
            // to look up.
            if (DescriptorUtils.isCompanionObject(classDescriptor)) {
                val types = CompanionObjectMapping.INSTANCE.getClassIds()
                val classId = DescriptorUtilsKt.getClassId(classDescriptor)
                if (types.contains(classId?.getOuterClassId())) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun hasNullableUnderlyingType(type: KotlinType): Boolean {
            val descriptor = type.getConstructor().getDeclarationDescriptor()
            val typeParameterDescriptor = descriptor as? TypeParameterDescriptor
            // Only type parameters can be true here. Any other kind of declaration, or no
            // declaration, gives false.
            return typeParameterDescriptor != null && isUnderlyingNullable(TypeUtilsKt.getRepresentativeUpperBound(typeParameterDescriptor))
        }

        @JvmStatic
        fun checkNotNull(value: Any?, message: Any?) {
            // `message` must be a String or null. Any other type throws `ClassCastException` before
            // the null check.
            Objects.requireNonNull(value, message as String?)
        }

        @JvmStatic
        fun checkState(expression: Boolean, message: Any?) {
            if (!expression) {
                // A null `message` still yields an exception, with the text "null".
                throw IllegalStateException(message.toString())
            }
        }

        @JvmStatic
        fun installDexFiles(classLoader: ClassLoader, optimizedDirectory: File?, file: File, trusted: Boolean, dexElementsMaker: DexElementsMaker, fileFieldName: String?, dexFileChecker: DexFileChecker): Boolean {
            // Collects IO errors that the elements maker reports without throwing. Below they are
            // attached to one thrown exception.
            val suppressedExceptions = ArrayList<IOException>()
            val pathList = getPathList(classLoader)
            val dexElements = ReflectionUtils.getArrayField(pathList, "dexElements", Any::class.java)
            // Each existing element's file is read from the field named by `fileFieldName`. This lets an
            // already installed `file` be detected.
            val elements = (dexElements.get() as Array<Any?>).asList()
            val elementFiles = ArrayList<File?>()
            for (element in elements) {
                elementFiles.add(ReflectionUtils.getField(element, fileFieldName, File::class.java).get() as File?)
            }
            // If `file` is already on the path, nothing changes and the result is true.
            if (!elementFiles.contains(file)) {
                // With `trusted` false, the checker decides whether `file` may be added. If it refuses,
                // the method returns false.
                if (trusted || dexFileChecker.checkOptimized(pathList, file, optimizedDirectory)) {
                    var i = 0
                    // The new elements are added to `dexElements` before any reported error is
                    // checked. If the method then throws, whatever elements were made stay
                    // installed.
                    dexElements.append(dexElementsMaker.makeDexElements(pathList, ArrayList(Collections.singleton(file)), optimizedDirectory, suppressedExceptions).asList())
                    if (!suppressedExceptions.isEmpty()) {
                        val exception = bj("DexPathList.makeDexElement failed")
                        val size = suppressedExceptions.size
                        while (i < size) {
                            exception.addSuppressed(suppressedExceptions[i])
                            i++
                        }
                        // Each reported error is attached to the thrown `bj` and also stored in
                        // the path list's `dexElementsSuppressedExceptions`.
                        ReflectionUtils.getArrayField(pathList, "dexElementsSuppressedExceptions", IOException::class.java).append(suppressedExceptions)
                        throw exception
                    }
                } else {
                    return false
                }
            }
            return true
        }

        /**
         * Compares `byteCount` bytes, starting at `aOffset` in `a` and at `bOffset` in `b`. A zero
         * or negative `byteCount` returns true without reading either array. An offset range that
         * passes an array's end throws `ArrayIndexOutOfBoundsException` unless a mismatch is found
         * first.
         */
        @JvmStatic
        fun regionMatches(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
            if (byteCount > 0) {
                var i = 0
                while (true) {
                    val next = i + 1
                    if (a[i + aOffset] != b[i + bOffset]) {
                        return false
                    }
                    if (next >= byteCount) {
                        break
                    }
                    i = next
                }
            }
            return true
        }

        @JvmStatic
        fun resolveSize(byteString: ByteString, size: Int): Int {
            // Only the exact value -1234567890 is replaced by the string's size. Every other
            // value, including other negatives, is returned unchanged.
            return if (size == -1234567890) byteString.size else size
        }

        @JvmStatic
        fun saveCurrentClickCount(adPlatform: String?, count: Int) {
            // Must use the same key prefix as `getCurrentClickCount`. A null `adPlatform` makes the key
            // suffix "null".
            PreferencesStore.getInstance().putInt("key_cur_click_count_" + adPlatform, count)
        }

        @JvmStatic
        fun addNativeLibraryDirectories(classLoader: ClassLoader, libraryFiles: Set<*>) {
            // An empty set returns before any reflective access to the class loader.
            if (libraryFiles.isEmpty()) {
                return
            }
            // A `HashSet` merges libraries that share a folder, so each parent directory is added
            // once. Any element that is not a `File` throws `ClassCastException`.
            val directories = HashSet<File>()
            for (item in libraryFiles) {
                val file = item as File
                file.parentFile.absolutePath.length
                directories.add(file.parentFile)
            }
            val nativeLibraryDirectories = ReflectionUtils.getArrayField(getPathList(classLoader), "nativeLibraryDirectories", File::class.java)
            // Drops directories the path list already has, so repeated calls add nothing twice.
            // Whatever remains is placed before the existing directories.
            directories.removeAll((nativeLibraryDirectories.get() as Array<File>).asList())
            // Writes under the class lock of `AdClickLimiter`. Any other writer of this field
            // must lock on the same class.
            synchronized(AdClickLimiter::class.java) {
                nativeLibraryDirectories.prepend(directories)
            }
        }

        @JvmStatic
        fun getCurrentClickCount(adPlatform: String?): Int {
            // Returns 0 when no count has been saved for `adPlatform`.
            return PreferencesStore.getInstance().getInt("key_cur_click_count_" + adPlatform, 0)
        }

        @JvmStatic
        fun getLastClickTime(adPlatform: String?): Long {
            // Returns 0 when no click time has been saved for `adPlatform`.
            return PreferencesStore.getInstance().preferences.getLong("key_last_click_ms_" + adPlatform, 0L)
        }
    }
}
