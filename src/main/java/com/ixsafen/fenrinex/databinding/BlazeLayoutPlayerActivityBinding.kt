package com.ixsafen.fenrinex.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** The views of `blaze_layout_player_activity`: the full-screen frame that a player activity puts its player in. */
class BlazeLayoutPlayerActivityBinding(
    private val rootView: FrameLayout,
    val playerContainer: FrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
