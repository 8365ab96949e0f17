package app.analytics

data class ReplayClickEvent(
    val broadcastName: String
) : OnboardingEvent() {
    /**
     * Fixed label for this click kind; element is the broadcast name.
     */
    override val type: String = "replay"
    override val element: String = broadcastName

    override fun toString(): String = "ReplayClick(broadcastName=$broadcastName)"
}
