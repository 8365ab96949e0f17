package eventdetails

import app.modal.feature.NavRoute

/**
 * The event details' graph in the tabs' navigation (rennovan/NavigationLambda case 7): ROOT the graph, MAIN its start,
 * the event whose short name `event_id` gives (the event details view model reads it).
 */
class EventDetailsRoute private constructor(override val route: String, override val params: Map<String, Any?>) : NavRoute {
    override val extraParams: Map<String, Any?>? get() = null
    override val isDarkMode: Boolean get() = false

    companion object {
        @JvmField val MAIN = EventDetailsRoute("eventDetails_main", mapOf("event_id" to ""))
        @JvmField val ROOT = EventDetailsRoute("eventDetails_root", emptyMap())
    }
}
