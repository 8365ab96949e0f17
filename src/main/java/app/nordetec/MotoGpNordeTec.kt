package app.nordetec

/** toString and hashCode list the fields in declaration order, not in constructor order. */
data class MotoGpNordeTec(
    val eventShortName: String?,
    val sessionShortName: String?,
    val categoryLegacyId: Int?,
) {
    /**
     * Null fields count as 0; every field that equals compares is mixed in, so equal instances
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = eventShortName?.hashCode() ?: 0
        result = result * 31 + (categoryLegacyId?.hashCode() ?: 0)
        result = result * 31 + (sessionShortName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "MotoGpNordeTec(eventShortName=$eventShortName, categoryLegacyId=$categoryLegacyId, sessionShortName=$sessionShortName)"
}
