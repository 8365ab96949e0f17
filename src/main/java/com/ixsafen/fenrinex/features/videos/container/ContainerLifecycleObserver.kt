package com.ixsafen.fenrinex.features.videos.container

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Ends a container's work with the screen that shows it: its player's broadcasts stop reaching it. */
internal class ContainerLifecycleObserver(
    private val container: BlazeVideosPlayerContainer,
    private val context: Context,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        container.unregisterBroadcastReceivers(context)
        owner.lifecycle.removeObserver(this)
    }
}
