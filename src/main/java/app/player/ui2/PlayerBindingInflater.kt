/*
 * Inflates the full screen player layout without attaching it to a parent, then wraps its root in
 * the binding.
 */
package app.player.ui2

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixsafen.fenrinex.databinding.BlazeLayoutPlayerActivityBinding
import com.fennovex.officialmotogp.R

/**
 * Inflates the binding for the full screen player layout.
 */
object PlayerBindingInflater :
    (LayoutInflater) -> BlazeLayoutPlayerActivityBinding {

    override fun invoke(inflater: LayoutInflater): BlazeLayoutPlayerActivityBinding {
        // The inflated root must be a FrameLayout, or the cast throws; the root view is passed as
        // both binding constructor arguments.
        val view = (inflater.inflate(
            R.layout.blaze_layout_player_activity,
            null,
            false
        ) ?: throw NullPointerException("rootView")) as FrameLayout
        return BlazeLayoutPlayerActivityBinding(view, view)
    }
}
