/*
 * Type substitution over Kotlin reflection's type model. It replaces a captured type constructor
 * with the projection it captured. It returns null for any other constructor.
 */
package typeutil

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance

class ProjectionSubstitutor : TypeConstructorSubstitution() {
    override fun get(key: TypeConstructor): TypeProjection? {
        if(key !is CapturedTypeConstructor){
            return null
        }
        val projection = key.projection
        // A captured star projection becomes an out-variant projection of the same type, so this
        // method never returns a star projection.
        if(projection.isStarProjection){
            return TypeProjectionImpl(Variance.OUT_VARIANCE, projection.type)
        }
        return projection
    }
}
