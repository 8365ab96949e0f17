/*
 * An action carrying the chosen PlayerSelection. Equality compares that selection by reference,
 * while hashCode uses the selection's own hashCode.
 */
package app.norrirel

class OptionChosen(val liveFeatureOptionChosen: PlayerSelection) : SelriTiaAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionChosen) return false
        // Two actions with equal but distinct selection objects are unequal.
        if (liveFeatureOptionChosen !== other.liveFeatureOptionChosen) return false
        return true
    }

    override fun hashCode(): Int {
        return liveFeatureOptionChosen.hashCode()
    }

    override fun toString(): String {
        return "OptionChosen(liveFeatureOptionChosen=$liveFeatureOptionChosen)"
    }
}
