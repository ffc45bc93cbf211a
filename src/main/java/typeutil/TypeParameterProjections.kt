package typeutil

import kc.TypeParameterDescriptor

import xd.KotlinTypeHolder

/**
 * Holds the in and out projections tied to one type parameter.
 */
class TypeParameterProjections(val typeParameter: TypeParameterDescriptor, val inProjection: KotlinTypeHolder, val outProjection: KotlinTypeHolder) {
}
