/*
 * Holds a type parameter together with its in and out projection types, with no behaviour of its
 * own.
 */
package typeutil

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class TypeParameterProjections(val typeParameter: TypeParameterDescriptor, val inProjection: KotlinType, val outProjection: KotlinType) {
}
