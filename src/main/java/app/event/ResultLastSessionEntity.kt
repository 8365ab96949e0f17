/*
 * Describes one session with its kind, names, start and end times, category and event.
 */
package app.event

import java.time.OffsetDateTime

data class ResultLastSessionEntity(
    val id: String,
    val kind: String,
    val dateStart: OffsetDateTime,
    val dateEnd: OffsetDateTime,
    val name: String,
    val shortName: String,
    val categoryEntity: CategoryEntity,
    val eventEntity: EventEntity,
)
