/*
 * Holds a year and race name with value equality: two instances are equal when both strings match,
 * and the hash mixes both.
 */
package app.welrolix.state

class OpenWelroLixState(
    val year: String,
    val raceName: String
) : WelroLixState() {

    override fun toString(): String {
        return "OpenWelroLix(year=$year, raceName=$raceName)"
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenWelroLixState) return false

        if (year != other.year) return false
        if (raceName != other.raceName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = year.hashCode()
        // Multiplying by 31 makes field order count in the hash.
        result = 31 * result + raceName.hashCode()
        return result
    }

}
