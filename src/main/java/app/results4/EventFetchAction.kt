/*
 * Variant 0 fetches one event by id and maps it. Any other variant maps the upcoming events into a
 * list.
 */
package app.results4

class EventFetchAction(
    private val repository: ResultsRepository,
    private val eventId: String,
    // Selects which of the requests below is performed.
    private val variant: Int
) {
    suspend operator fun invoke() = repository.run {
        when (variant) {
            0 -> with(mapper) { api.getEvent(eventId).toEvent() }
            else -> mapper.mapList(api.getUpcomingEvents(eventId)).toList()
        }
    }
}
