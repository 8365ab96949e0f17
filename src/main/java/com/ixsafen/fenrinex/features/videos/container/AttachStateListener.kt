/*
 * Removes a container's player from PlayerScreen once the watched view attaches, using the
 * ViewModel store owner found from the container view's tree at that moment.
 */
package com.ixsafen.fenrinex.features.videos.container

import android.view.View

import androidx.lifecycle.findViewTreeViewModelStoreOwner

import com.ixsafen.fenrinex.players.ui.PlayerScreen

internal class AttachStateListener(private val view: View, val container: BlazeVideosPlayerContainer) :
    View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // One should only fire once.
        view.removeOnAttachStateChangeListener(this)

        // When no store owner is found, nothing is removed.
        container.containerView.findViewTreeViewModelStoreOwner()?.let {
            PlayerScreen.removePlayer(
                container.videosArgs.broadcasterId,
                it,
            )
        }
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
