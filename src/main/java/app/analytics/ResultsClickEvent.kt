/*
 * Onboarding event for a results click, typed "results", with broadcastName as its element.
 */
package app.analytics

data class ResultsClickEvent(
    val broadcastName: String
) : OnboardingEvent(0) {
    override fun getType(): String = "results"
    override fun getElement(): String = broadcastName

    override fun toString(): String = "ResultsClick(broadcastName=$broadcastName)"
}
