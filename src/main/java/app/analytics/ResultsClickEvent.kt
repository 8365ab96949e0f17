package app.analytics

data class ResultsClickEvent(
    val broadcastName: String
) : OnboardingEvent() {
    /**
     * Constant per class; only element varies, taken from broadcastName.
     */
    override val type: String = "results"
    override val element: String = broadcastName

    override fun toString(): String = "ResultsClick(broadcastName=$broadcastName)"
}
