package symbols

/**
 * A named marker value that stands for a condition; only its identity and name matter.
 */
class ConditionMarker(@JvmField val symbol: String) {
    /**
     * Prints the symbol in angle brackets, e.g. <x>; equality stays by identity.
     */
    override fun toString(): String = "<$symbol>"
}
