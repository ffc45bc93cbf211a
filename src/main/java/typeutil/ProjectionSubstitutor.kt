package typeutil

import kd.CapturedTypeConstructor

import kotlin.reflect.jvm.internal.impl.types.Variance

import xd.TypeConstructor
import xd.TypeConstructorSubstitution
import xd.TypeProjection
import xd.TypeProjectionImpl

class ProjectionSubstitutor : TypeConstructorSubstitution() {
    override fun get(key: TypeConstructor): TypeProjection? {
        // Only captured type constructors are substituted; any other key gets no projection.
        if(key !is CapturedTypeConstructor){
            return null
        }
        val value = key.projection
        // A star projection is replaced by an out projection of its type, matching how star reads.
        if(value.isStarProjection){
            return TypeProjectionImpl(Variance.OUT_VARIANCE, value.type)
        }
        return value
    }
}
