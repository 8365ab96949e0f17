/*
 * Onboarding event for a replay click, typed "replay", with broadcastName as its element.
 */
package app.analytics

data class ReplayClickEvent(
    val broadcastName: String
) : OnboardingEvent(0) {
    override fun getType(): String = "replay"
    override fun getElement(): String = broadcastName

    override fun toString(): String = "ReplayClick(broadcastName=$broadcastName)"
}
