package typeutil

import kd.CapturedTypes

import xd.UnwrappedType

/**
 * Invoking this object forwards the type straight to CapturedTypes::isCaptured.
 */
object TypeProjectionMapper : (UnwrappedType) -> Any? by CapturedTypes::isCaptured
