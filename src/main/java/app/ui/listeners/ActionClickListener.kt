/*
 * Handles a click by branching on mode: 0 toggles a like and pushes the new state to the button,
 * counter view and handler; any other value syncs a checkbox's state into a list of purpose ids.
 * The five constructor values are untyped and cast per branch, so their order must match the mode.
 */
package app.ui.listeners

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import app.consent2.FontUtils
import app.moments.ui.ActionHandler
import app.onetrust.util.OtHelper
import app.sdk.internal.CoroutineUtils
import app.ui.util.ImageTinter
import com.ixsafen.fenrinex.features.shared.ui.BlazeLikesContainerView
import com.ixsafen.fenrinex.style.players.IPlayerItemButtonStyle
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.adapter.t_2
import com.lansano.otpublishers.headless.UI.adapter.u_2
import com.lansano.otpublishers.headless.UI.fragment.r_2
import playlist.LikeState
import java.util.Collections

/**
 * A value of the wrong type for the mode fails with ClassCastException only when clicked, not at
 * construction.
 */
class ActionClickListener(
    private val primary: Any,
    private val secondary: Any,
    private val tertiary: Any,
    private val quaternary: Any,
    private val quinary: Any,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            // Like button toggle
            0 -> {
                val likeState      = primary   as LikeState
                val likeStateButton = secondary as ImageView
                val stateStyle    = tertiary  as IPlayerItemButtonStyle
                val containerView = quaternary as BlazeLikesContainerView
                val actionHandler = quinary   as ActionHandler

                // The view is asserted non-null; a null view throws before any state changes.
                CoroutineUtils.animateAndVibrate(v!!)

                // The flip comes first so the count step and selection follow the new value, e.g.
                // liked with 10 likes becomes unliked with 9.
                likeState.isLiked = !likeState.isLiked
                if (likeState.isLiked) likeState.likesCount++
                else likeState.likesCount--

                likeStateButton.isSelected = likeState.isLiked
                // The tint runs after isSelected is set, so the image matches the new state.
                ImageTinter.tint(likeStateButton, stateStyle.customImage)
                // The container and handler receive the same mutated LikeState object.
                containerView.a(likeState)
                actionHandler.invoke(likeState)
            }

            // OT onClick
            else -> {
                val adapter   = primary   as u_2
                val holder    = secondary as t_2
                val nonUC     = tertiary  as String
                val bgColor   = quaternary as String
                val purposeId = quinary   as String

                val fragment  = adapter.f as r_2
                // This is the adapter's own list, changed in place, so the adapter sees each add
                // or remove.
                val filtered  = adapter.d as ArrayList<String>

                // The branch below follows the checkbox state as it is when clicked.
                val isChecked = holder.b.isChecked
                // parseColor throws IllegalArgumentException if either string is not a parsable
                // color.
                OtHelper.setCheckboxTint(holder.b, Color.parseColor(nonUC), Color.parseColor(bgColor))
                if (isChecked) {
                    // The contains check keeps ids unique, so a repeated checked click neither
                    // adds a duplicate nor reassigns K.
                    if (!filtered.contains(purposeId)) {
                        filtered.add(purposeId)
                        // unmodifiableList wraps rather than copies, so K reflects later edits to
                        // filtered while rejecting edits made through K.
                        fragment.K = Collections.unmodifiableList(filtered)
                        FontUtils.logOtMessage(4, "onClick add:", purposeId, "OTPurposeListAdapter")
                    }
                } else {
                    // Removal and reassignment run even if the id was absent; removed records
                    // whether it was present and goes into the log.
                    val removed = filtered.remove(purposeId)
                    fragment.K = Collections.unmodifiableList(filtered)
                    OTLogger.b(4, "OTPurposeListAdapter", "onClick remove:$purposeId, status : $removed")
                }
            }
        }
    }
}
