/*
 * Immutable pair of lower and upper bounds of any type T, with value equality and a hash built
 * from both ends.
 */
package typeutil

class ApproximationBounds<T>(val lower: T, val upper: T) {
    override fun toString(): String {
        return "ApproximationBounds(lower=" + lower + ", upper=" + upper + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApproximationBounds<*>) return false

        if (lower != other.lower) return false
        if (upper != other.upper) return false

        return true
    }

    override fun hashCode(): Int {
        // A null bound hashes as 0. For example, lower hash 1 and upper hash 2 give 31*1+2 = 33.
        var result = lower?.hashCode() ?: 0
        result = 31 * result + (upper?.hashCode() ?: 0)
        return result
    }
}
