/*
 * Handles callbacks from the interaction view shown over a moment. Cancel and load move the pager
 * one page forward or back, and start and error set the view model's interaction-active flag.
 * Response and finish act only while the holder still shows the item this listener was built for.
 * A response is sent on the view model's IO scope. Finishing fades the interaction view in over
 * 250 ms and logs an interaction view event for the current moment playable. Errors go to the
 * global throwable catcher and are not rethrown.
 */
package app.moments.ui

import android.view.View
import android.view.animation.AnimationUtils
import app.moments.viewmodel.InteractionResponseSender
import app.moments.viewmodel.createMomentPlayerInteractionProps
import app.moments.viewmodel.logInteractionEvent
import playlist.MomentsItem
import playlist.PlayableItem
import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.interactions.models.ui.InteractionModel
import com.ixsafen.fenrinex.shared.FenriNex
import com.fennovex.officialmotogp.R
import interactions.status.InteractionCallbacks

class MomentsInteractionListener(
    private val holder: PlayerItemViewHolder,
    private val item: MomentsItem?,
    private val interaction: InteractionModel
) : InteractionCallbacks {

    /**
     * Each callback casts holder.host to MomentsFragment, so a host of any other type throws
     * ClassCastException.
     */
    override fun onCancel() {
        (holder.host as MomentsFragment).navigateBy(1)
    }

    override fun onLoad() {
        (holder.host as MomentsFragment).navigateBy(-1)
    }

    override fun onResponse(s: String) {
        // Runs only when the holder's current item is non-null and its id matches item's id. A
        // null current item skips the send even if item is also null, because takeIf then yields
        // null.
        holder.currentItem.takeIf { it?.id == item?.id }?.let {
            val fragment = holder.host as MomentsFragment
            val id = interaction.id
            val type = interaction.type
            try {
                val viewModel = fragment.viewModel
                try {
                    // The interaction's id and type are read before the IO block starts. The inner
                    // and outer catches both send errors to the global catcher.
                    viewModel.safeViewModelScopeIO {
                        InteractionResponseSender(id, type, s, viewModel).invoke()
                    }
                } catch (e: Throwable) {
                    FenriNex.globalThrowableCatcher.invoke(e, null)
                }
            } catch (e: Throwable) {
                FenriNex.globalThrowableCatcher.invoke(e, null)
            }
        }
    }

    override fun onResult(map: Map<String, Any>) {
        // The result map goes straight to the hosting app context.
        FenriNex.hostingAppContext.setContext(map)
    }

    override fun onStart() {
        (holder.host as MomentsFragment).viewModel.setInteractionActive(false)
    }

    override fun onError() {
        (holder.host as MomentsFragment).viewModel.setInteractionActive(true)
    }

    override fun onFinish() {
        // Uses the same guard as onResponse, so a finish for a moment no longer shown changes no
        // view and logs nothing.
        holder.currentItem.takeIf { it?.id == item?.id }?.let {
            val webView = holder.interactionView
            webView.visibility = View.VISIBLE
            // The view is made visible before the fade starts. Setting the duration replaces the
            // resource's own duration with 250 ms.
            val anim = AnimationUtils.loadAnimation(webView.context, R.anim.blaze_anim_fade_in)
            anim.duration = 250
            webView.startAnimation(anim)
            val config = (holder.host as MomentsFragment)
            try {
                val viewModel = config.viewModel
                (viewModel.getCurrentPlayable()?.playable as? PlayableItem.MomentPlayable)?.let {
                    val props = viewModel.createMomentPlayerInteractionProps(it)
                    viewModel.logInteractionEvent(EventActionName.INTERACTION_VIEW, props)
                }
            } catch (e: Throwable) {
                FenriNex.globalThrowableCatcher.invoke(e, null)
            }
        }
    }
}
