/*
 * Variants 0 and 1 load the model's screen; any other variant fetches the event for the model's
 * sessionId.
 */
package app.eventdetails

class ScreenLoadLambda(
    private val model: SessionViewModel2,
    private val variant: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = when (variant) {
        0 -> model.loadScreen()
        1 -> model.loadScreen()
        else -> model.analyticsTracker.repository.fetchEvent(model.sessionId)
    }
}
