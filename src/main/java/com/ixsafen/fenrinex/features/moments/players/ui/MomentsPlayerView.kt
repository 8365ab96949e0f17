package com.ixsafen.fenrinex.features.moments.players.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.moments.MomentsRepository
import app.player.PlayerAction
import app.player.PlaylistPlayerView
import app.player.ui.BasePlayerActivity
import com.ixsafen.fenrinex.delegates.models.BlazePlayerEvent
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.delegates.models.OnMomentStartParams
import com.ixsafen.fenrinex.features.moments.models.ui.MomentModel
import com.ixsafen.fenrinex.shared.results.FailedPlayingMomentError
import com.ixsafen.fenrinex.shared.results.SdkError

/**
 * The moments player: plays the moments of its entry point [entryId] from [momentId] on (see
 * [PlaylistPlayerView]); a moment counts as watched once it is shown.
 */
internal class MomentsPlayerView(
    context: Context,
    entryId: String,
    momentId: String?,
    lifecycleOwner: LifecycleOwner,
    host: BasePlayerActivity<*>,
) : PlaylistPlayerView(context, lifecycleOwner, host, BlazePlayerType.MOMENTS, PlayerAction.DISMISS_MOMENTS_PLAYER, entryId) {

    /** The moments that the player plays, in order. */
    val moments: List<MomentModel> = MomentsRepository.cachedMoments[entryId].orEmpty()

    init {
        play(moments.map { Item(it.id, it.title, it.videoUrl) }, momentId, muted = false)
    }

    override fun playFailedError(): SdkError = FailedPlayingMomentError()

    override fun startEvent(index: Int): BlazePlayerEvent = BlazePlayerEvent.OnMomentStart(OnMomentStartParams(moments[index].id))

    override fun onItemShown(index: Int) {
        moments[index].isRead = true
    }
}
