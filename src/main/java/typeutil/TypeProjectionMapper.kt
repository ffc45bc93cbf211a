package typeutil

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

/**
 * Invoking this object forwards the type straight to CapturedTypeConstructorKt::isCaptured.
 */
object TypeProjectionMapper : (UnwrappedType) -> Any? by CapturedTypeConstructorKt::isCaptured
