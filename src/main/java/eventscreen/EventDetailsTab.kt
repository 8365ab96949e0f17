package eventscreen

/** A tab of an event's screen, by its place in the tab bar (rennovan/NavigationLambda case 19 copies it). */
data class EventDetailsTab(val position: Int)
