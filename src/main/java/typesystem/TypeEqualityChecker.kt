package typesystem

/**
 * Compares rigid types only. `TypeSystemContext` inherits this contract.
 */
interface TypeEqualityChecker {
    fun isSameType(a: RigidTypeMarker, b: RigidTypeMarker): Boolean
}
