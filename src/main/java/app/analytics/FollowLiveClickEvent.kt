/*
 * Onboarding event for a follow-live click, typed "follow live", with broadcastName as its
 * element.
 */
package app.analytics

data class FollowLiveClickEvent(
    val broadcastName: String
) : OnboardingEvent(0) {
    override fun getType(): String = "follow live"
    override fun getElement(): String = broadcastName

    override fun toString(): String = "FollowLiveClick(broadcastName=$broadcastName)"
}
