/*
 * Adapts the widget delegate's CTA callback into a call on whatever function a Compose state
 * holds, choosing the function's shape by the mode fixed at construction.
 */
package app.moments2

import com.ixsafen.fenrinex.delegates.BlazeWidgetDelegate
import com.ixsafen.fenrinex.delegates.models.BlazeCTAActionType
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import androidx.compose.runtime.MutableState

class BlazeCtaDelegate(
    private val callback: MutableState<*>,
    private val mode: Int,
) : BlazeWidgetDelegate {

    // Mode 0 passes a click event to the callback, other modes pass the url and the deeplink flag
    override fun onTriggerCTA(
        playerType: BlazePlayerType,
        playerId: String?,
        actionType: BlazeCTAActionType,
        actionParam: String
    ): Boolean {
        // callback.value must hold a one-argument function for mode 0 and a two-argument one
        // otherwise, or the cast throws; it is read on every click, so replacing the state's value
        // redirects later clicks.
        when (mode) {
            0 -> (callback.value as (VVPlayerCTAClicked) -> Unit).invoke(
                VVPlayerCTAClicked(
                    actionParam,
                    actionType == BlazeCTAActionType.DEEPLINK
                )
            )

            1 -> (callback.value as (String, Boolean) -> Unit).invoke(
                actionParam,
                actionType == BlazeCTAActionType.DEEPLINK
            )

            else -> (callback.value as (String, Boolean) -> Unit).invoke(
                actionParam,
                actionType == BlazeCTAActionType.DEEPLINK
            )
        }
        // Reports the CTA as handled for every action type, not only deeplinks.
        return true
    }
}
