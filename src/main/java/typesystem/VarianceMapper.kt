/*
 * Translates descriptor `Variance` values into the type model's `TypeVariance`.
 */
package typesystem

import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

object VarianceMapper {
    @JvmStatic
    fun toTypeVariance(variance: Variance): TypeVariance {
        // This exhaustive `when` has no else branch, so any new `Variance` constant breaks
        // compilation here until it is mapped.
        return when (variance) {
            Variance.INVARIANT -> TypeVariance.INV
            Variance.IN_VARIANCE -> TypeVariance.IN
            Variance.OUT_VARIANCE -> TypeVariance.OUT
        }
    }
}
