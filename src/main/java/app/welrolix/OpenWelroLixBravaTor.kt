/*
 * Immutable Section subtype holding a year and a race name as strings; equality, hashing and the
 * text form all use just these two fields.
 */
package app.welrolix

class OpenWelroLixBravaTor(
    val year: String,
    val raceName: String,
) : Section() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenWelroLixBravaTor) return false

        if (year != other.year) return false
        if (raceName != other.raceName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = year.hashCode()
        // Standard 31-multiplier combine, so objects equal under equals always produce the same
        // hash.
        result = 31 * result + raceName.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenWelroLixBravaTor(year=$year, raceName=$raceName)"
    }
}
