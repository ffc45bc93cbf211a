/*
 * Declares one equality test over pairs of rigid type markers, which `TypeSystemContext` inherits.
 */
package typesystem

import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker

interface TypeEqualityChecker {
    fun isSameType(a: RigidTypeMarker, b: RigidTypeMarker): Boolean
}
