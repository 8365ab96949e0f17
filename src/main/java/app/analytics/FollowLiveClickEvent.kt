package app.analytics

data class FollowLiveClickEvent(
    val broadcastName: String
) : OnboardingEvent() {
    /**
     * Fixed per class; element just carries the broadcast name through.
     */
    override val type: String = "follow live"
    override val element: String = broadcastName

    override fun toString(): String = "FollowLiveClick(broadcastName=$broadcastName)"
}
