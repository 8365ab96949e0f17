package app.results4

import ye0.m_2

class EventFetchAction(
    private val repository: ResultsRepository,
    private val eventId: String,
    // Selects which of the requests below is performed.
    private val variant: Int
) {
    suspend operator fun invoke() = repository.run {
        // Variant 0 maps a single event; any other value maps the list of upcoming events for
        // eventId.
        when (variant) {
            0 -> mapper.toEvent(api.getEvent(eventId))
            else -> m_2.t0(mapper.mapList(api.getUpcomingEvents(eventId = eventId)))
        }
    }
}
