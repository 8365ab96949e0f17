/*
 * Rider record whose flag and image URLs default to empty strings when not supplied.
 */
package app.event

data class RiderEntity(
    val uuid: String,
    val fullName: String,
    val country: CountryEntity?,
    val flagUrl: String = "",
    val legacyId: Long,
    val number: Int,
    val ridersApiUuid: String,
    val riderImageUrl: String = ""
)
