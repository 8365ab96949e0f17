package app.event

/**
 * The generated equals covers these same four fields, so it agrees with this hashCode.
 */
data class SeasonEntity(
    val uuid: String,
    val year: Int,
    val name: String,
    val current: Boolean
) {
    // Hashing and text use the order uuid, name, year, current.
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + year
        return result * 31 + current.hashCode()
    }

    override fun toString(): String = "SeasonEntity(uuid=$uuid, name=$name, year=$year, current=$current)"
}
