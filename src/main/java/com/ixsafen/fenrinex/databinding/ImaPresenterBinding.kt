/*
 * Inflates the IMA presenter layout and wraps its root frame and player view for the activity that
 * shows the ad.
 */
package com.ixsafen.fenrinex.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import com.fennovex.officialmotogp.R

/** The views of `blaze_activity_ima_presenter`: the IMA ad's player view in a full-screen frame. */
class ImaPresenterBinding(
    private val rootView: FrameLayout,
    val playerView: PlayerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ImaPresenterBinding {
            // With no parent and attachToRoot false, the root stays detached for the caller to set
            // as its content view.
            val root = inflater.inflate(R.layout.blaze_activity_ima_presenter, null, false) as FrameLayout
            // If the layout lacks this id, findViewById returns null and the non-null parameter
            // throws.
            return ImaPresenterBinding(root, root.findViewById(R.id.blaze_ima_player_view))
        }
    }
}
