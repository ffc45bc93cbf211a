package typeutil

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt as CapturedTypes
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

/**
 * Invoking this object forwards the type straight to CapturedTypes::isCaptured.
 */
object TypeProjectionMapper : (UnwrappedType) -> Any? by CapturedTypes::isCaptured
