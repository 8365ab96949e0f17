/*
 * Immutable event record whose start and end dates carry no time of day, while circuit, country
 * and files may be absent.
 */
package app.event

import kotlinx.datetime.LocalDate

data class ResultsEventEntity(
    val uuid: String,
    val name: String,
    val shortName: String,
    val toadApiUuid: String,
    val sponsoredName: String,
    val additionalName: String,
    val isTest: Boolean,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val legacyIds: List<*>,
    val circuit: CircuitEntity?,
    val country: CountryEntity?,
    val files: EventFiles?
)
