/*
 * Sends one answer for a moment interaction and, only after the repository returns a success,
 * posts an INTERACTION_ANSWER analytics event. The event properties are built from the view model
 * and the current playable, so they describe whatever item is current when the response arrives,
 * not necessarily the answered momentId.
 */
package analytics

import app.error.RemoteResponseSuccess
import playlist.PlayableItem
import com.ixsafen.fenrinex.analytics.enums.EventActionName
import interactions.status.InteractionRepository

class SendInteractionAnswer(
    private val momentId: String,
    private val sessionId: String,
    private val answerValue: String,
    private val viewModel: MomentsViewModel,
) {
    suspend fun send() {
        // Failure results fall through to the empty else branch, so nothing is retried or
        // reported.
        when (InteractionRepository.sendAnswer(momentId, sessionId, answerValue)) {
            is RemoteResponseSuccess<*> -> {
                val currentMomentItem = viewModel.currentItem()
                if (currentMomentItem != null) {
                    val playableItem = currentMomentItem.playable
                    // A missing current item or a non-moment playable produces no event, even when
                    // the answer was accepted.
                    if (playableItem is PlayableItem.MomentPlayable) {

                        val propsInteraction =
                            IxneRenAnalytics.createMomentPlayerInteractionProps(
                                viewModel,
                                playableItem

                            )
                        IxneRenAnalytics.postInteractionEvent(
                            viewModel,
                            EventActionName.INTERACTION_ANSWER,
                            propsInteraction
                        )
                    }
                }
            }

            else -> {
            }
        }
    }
}
