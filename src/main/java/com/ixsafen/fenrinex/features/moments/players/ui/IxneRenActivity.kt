package com.ixsafen.fenrinex.features.moments.players.ui

import android.app.Activity
import android.content.Context
import app.error.BlazeInternalRemoteResponseSuccess
import app.moments.MomentsRepository
import app.videos.ErrorHandler
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.extentions.dispatchOnIO
import com.ixsafen.fenrinex.extentions.dispatchOnMain
import com.ixsafen.fenrinex.features.moments.models.ui.MomentModel
import com.ixsafen.fenrinex.features.moments.widgets.base.BlazeBaseMomentsWidget
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.shared.results.FailedPlayingMomentError
import app.player.PlayerAction
import app.player.PlaylistPlayerView
import app.player.ui.PlaylistPlayerActivity

/** The moments player's activity: shows the [MomentsPlayerView] of the widget that opened it. */
internal class IxneRenActivity : PlaylistPlayerActivity(PlayerAction.DISMISS_MOMENTS_PLAYER) {

    override fun createPlayerView(entryId: String, itemId: String?): PlaylistPlayerView =
        MomentsPlayerView(this, entryId, itemId, this, this)

    companion object {
        /** Opens the moments player on the moments of the entry point [entryId], from [momentId] on. */
        fun open(context: Context, entryId: String, momentId: String?) =
            open(context, IxneRenActivity::class.java, entryId, momentId)

        private const val DATA_SOURCE_ENTRY_ID = "blaze_data_source"

        /**
         * Opens the moments player on the moments of [content], fetched first, from [id] on (the
         * search screen's results and suggestions). Content with no moments opens nothing and is
         * reported as [FailedPlayingMomentError].
         */
        fun open(activity: Activity, id: String, content: BlazeDataSourceType) {
            FenriNex.dispatchOnIO {
                val moments = ((BlazeBaseMomentsWidget.fetchMoments(content) as? BlazeInternalRemoteResponseSuccess)?.value as? List<*>)
                    ?.filterIsInstance<MomentModel>().orEmpty()
                if (moments.isEmpty()) {
                    ErrorHandler.reportInternalError(FailedPlayingMomentError())
                    return@dispatchOnIO
                }
                MomentsRepository.cachedMoments[DATA_SOURCE_ENTRY_ID] = moments
                FenriNex.dispatchOnMain { open(activity, DATA_SOURCE_ENTRY_ID, id) }
            }
        }
    }
}
