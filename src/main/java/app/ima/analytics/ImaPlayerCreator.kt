package app.ima.analytics

import app.livedata.BooleanEvents
import com.ixsafen.fenrinex.ads.ima.BlazeImaHandler
import com.ixsafen.fenrinex.ads.ima.exo_player.ImaPresenterActivity
import com.ixsafen.fenrinex.ads.ima.models.BlazeIMAAdRequestData
import androidx.media3.common.Player
import playback.PlayerContainer
import playlist.AdRequestAction

/**
 * Entry point for creating an IMA player instance.
 * Extracts all ad-related data from the provided ViewModel and delegates
 * to [BlazeImaHandler] to generate a [Player].
 *
 * @param activity Required for initializing the IMA player.
 * @param viewModel Contains campaign data used to populate ad request metadata.
 * @param container The container where the player will be attached.
 */
class ImaPlayerCreator(
    private val viewModel: HeldCampaign,
    private val activity: ImaPresenterActivity,
    private val container: PlayerContainer,
) {

        /**
         * Builds a [Player] using the provided IMA handler and ad request data.
         */
        suspend fun createPlayer(): Player? {
            // With no handler the stored player becomes null, replacing any earlier player; the
            // stored value is what is returned.
            viewModel.player = viewModel.imaHandler?.let { handler ->
                val adRequest = viewModel.scope?.action?.let { (it as? AdRequestAction)?.request }
                val adRequestData = adRequest?.let {
                    BlazeIMAAdRequestData(it.tag, it.adProvider, it.context)
                }
                // Defaults to muted when the event holds no value.
                val isMuted = BooleanEvents.trueEvents.value() as Boolean? ?: true

                handler.createPlayer(
                    activity,
                    container,
                    adRequestData,
                    isMuted,
                    viewModel.extraInfo
                )
            }

            return viewModel.player
        }
    }
