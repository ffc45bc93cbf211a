/*
 * Declares what a type checker needs from abstract type markers. It covers reading constructors,
 * arguments, parameters and variance; testing kinds such as captured, flexible, nullable,
 * intersection or primitive; and building new types by changing nullability, capturing or
 * intersecting. Every implementation must also supply `isSameType`, inherited from
 * `TypeEqualityChecker`. Several lookups are declared nullable and others are not, so callers must
 * check null only where the signature allows it.
 */
package typesystem

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

interface TypeSystemContext: TypeEqualityChecker {
    fun getVariance(parameter: TypeParameterMarker): TypeVariance
    fun getParameterCount(typeConstructor: TypeConstructorMarker): Int
    /**
     * May return null, unlike `getArgument` and `getArgumentAt`, which must always return a
     * marker.
     */
    fun getParameterAt(constructor: TypeConstructorMarker, index: Int): TypeArgumentMarker?
    fun getTypeCheckerContext(type: KotlinTypeMarker): TypeCheckerContextMarker
    fun isEqualTypes(a: TypeMarker, b: TypeMarker): Boolean
    /**
     * The result is nullable, so callers must handle the case where no captured type is produced.
     */
    fun captureFromArguments(type: RigidTypeMarker, captureStatus: CaptureStatus): RigidTypeMarker?
    fun getCapturedUpperBound(constructor: SimpleTypeConstructorMarker): RigidTypeMarker
    fun makeNotNullable(type: KotlinTypeMarker): KotlinTypeMarker
    /**
     * Returns null when no captured view exists. Callers may not assume that a true result from
     * `isCaptured` makes this non-null.
     */
    fun asCapturedType(type: RigidTypeMarker): SimpleTypeConstructorMarker?
    fun isCaptured(type: RigidTypeMarker): Boolean
    fun getArgumentsCount(type: KotlinTypeMarker): Int
    fun getTypeConstructor(type: RigidTypeMarker): TypeConstructorMarker?
    fun isSingleClassifierType(type: TypeMarker): Boolean
    fun isDenotable(type: KotlinTypeMarker): Boolean
    fun isNothingConstructor(type: RigidTypeMarker): Boolean
    fun isNullableType(type: KotlinTypeMarker): Boolean
    fun withNullable(type: KotlinTypeMarker): RigidTypeMarker
    fun intersectTypes(types: List<KotlinTypeMarker>): KotlinTypeMarker
    fun isDefinitelyNotNullType(type: KotlinTypeMarker): Boolean
    fun isIntersectionType(type: TypeMarker): Boolean
    fun getArgument(type: RigidTypeMarker, index: Int): TypeArgumentMarker
    fun isStubType(type: SimpleTypeMarker): Boolean
    fun lowerBoundIfFlexible(type: KotlinTypeMarker): RigidTypeMarker
    fun isPrimitiveType(type: TypeMarker): Boolean
    fun getArgumentOfFlexible(type: FlexibleTypeMarker): TypeArgumentMarker
    fun isMarkedNullable(type: SimpleTypeMarker): Boolean
    fun getTypeProjection(type: KotlinTypeMarker): TypeArgumentMarker
    fun getSupertypes(type: TypeMarker): Collection<KotlinTypeMarker>
    fun lowerBound(type: KotlinTypeMarker): RigidTypeMarker
    fun isClassType(type: RigidTypeMarker): Boolean
    fun getTypeOfConstructor(context: TypeCheckerContextMarker): RigidTypeMarker
    fun isTypeVariable(type: TypeMarker): Boolean
    fun getUpperBound(context: TypeCheckerContextMarker): RigidTypeMarker
    fun isDynamic(type: TypeMarker): Boolean
    fun withNullability(type: RigidTypeMarker, nullable: Boolean): RigidTypeMarker
    /**
     * Nullable, unlike `lowerBound` and `lowerBoundIfFlexible`, which must always return a rigid
     * marker.
     */
    fun getLowerBound(type: SimpleTypeMarker): KotlinTypeMarker?
    fun asSimpleType(type: RigidTypeMarker): SimpleTypeMarker
    fun isIntegerLiteral(type: RigidTypeMarker): Boolean
    fun asTypeMarker(type: RigidTypeMarker): TypeMarker
    fun makeSimpleNullable(type: RigidTypeMarker): RigidTypeMarker
    fun hasParameterBound(parameter: TypeParameterMarker, type: TypeMarker): Boolean
    /**
     * Null means the given simple type has no flexible view.
     */
    fun asFlexibleType(type: SimpleTypeMarker): FlexibleTypeMarker?
    fun getTypeParameter(type: TypeMarker, index: Int): TypeParameterMarker
    fun getTypeParametersCount(type: TypeMarker): Int
    fun isCapturedStarProjection(type: KotlinTypeMarker): Boolean
    fun isNotNullable(type: KotlinTypeMarker): Boolean
    fun asTypeMarkerOrNull(type: KotlinTypeMarker): TypeMarker?
    fun getCaptureStatus(type: SimpleTypeMarker): CaptureStatus
    fun getSupertypesOf(type: RigidTypeMarker): Collection<KotlinTypeMarker>
    fun getTypeParameterOfCaptured(type: CapturedTypeMarker): TypeParameterMarker
    fun isPrimitive(type: KotlinTypeMarker): Boolean
    fun unwrapFlexible(type: KotlinTypeMarker): KotlinTypeMarker
    fun getCheckerState(type: RigidTypeMarker): TypeCheckerState.SupertypesPolicy
    fun isFlexible(type: KotlinTypeMarker): Boolean
    /**
     * Returns nothing, so its whole effect lies in the implementation's own state.
     */
    fun registerSubtype(type: RigidTypeMarker, subtype: TypeMarker)
    fun isRawType(type: RigidTypeMarker): Boolean
    /**
     * Nullable, so an argument may have no type. Check `isStarArgument` before relying on a
     * result.
     */
    fun getTypeOfArgument(submittedType: TypeArgumentMarker): KotlinTypeMarker?
    fun isStarArgument(argument: TypeArgumentMarker): Boolean
    fun isDenotableType(type: TypeMarker): Boolean
    fun getArgumentAt(type: KotlinTypeMarker, index: Int): TypeArgumentMarker
    fun getArgumentVariance(argument: TypeArgumentMarker): TypeVariance
    fun isTypeParameterMarker(type: TypeMarker): Boolean
}
