/*
 * Handles one callback argument as one of two moment actions, picked by the integer given at
 * construction: 0 toggles a like, and any other value handles a custom action button click, both
 * through the hosting MomentsFragment's view model.
 */
package app.moments.ui

import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.moments.models.ui.MomentModel
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.style.shared.models.BlazePlayerCustomActionButtonParams
import playlist.LikeState
import playlist.PlayableItem.MomentPlayable
import playlist.mergedExtraInfo

internal class ActionHandler(
    private val owner: IxneRenViewHolder,
    private val someThirdParameter: Int,
) : Function1<Any, Unit> {
    override operator fun invoke(p: Any) {
        when (someThirdParameter) {
            0 -> {
                // The casts sit outside the try, so a mismatched argument or host throws to the
                // caller; an argument that is not a MomentModel is ignored.
                val likeable = p as LikeState
                val fragment = owner.host as MomentsFragment
                try {
                    if (likeable is MomentModel) {
                        fragment.viewModel.toggleLike(likeable)
                    }
                } catch (e: Throwable) {
                    FenriNex.globalThrowableCatcher.invoke(e, null)
                }
            }
            else -> {
                val params = p as BlazePlayerCustomActionButtonParams
                val fragment = owner.host as MomentsFragment
                val viewModel = fragment.viewModel
                val name = params.name
                // Report the custom action button click for the current moment
                try {
                    // Analytics is guarded on its own, so a failure is only reported and the
                    // enrichment and click handling below still run; only MomentPlayable items are
                    // reported.
                    val playable = viewModel.currentItem()?.playable
                    if (playable is MomentPlayable) {
                        val moments = viewModel.createIxneRenProps(
                            playable,
                            customActionButtonName = name,
                        )
                        viewModel.sendAnalyticsEvent(EventActionName.CUSTOM_ACTION_BUTTON_CLICK, moments)
                    }
                } catch (e: Throwable) {
                    FenriNex.globalThrowableCatcher.invoke(e, null)
                }
                // Enrichment applies to any current playable, and the fragment handles the click
                // even when there is none.
                val map = fragment.viewModel.currentItem()?.playable?.mergedExtraInfo()
                if (map != null) {
                    params.enrichSDKMetadata(map)
                }
                fragment.handleCustomActionButtonClick(params, BlazePlayerType.MOMENTS)
            }
        }
    }
}
