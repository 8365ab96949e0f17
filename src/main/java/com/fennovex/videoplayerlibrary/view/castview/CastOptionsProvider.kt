/*
 * Supplies the Cast framework with its options: a media notification offering rewind, play/pause,
 * forward and stop-casting actions, media options that carry that notification, and a fixed
 * receiver application id. The framework calls getCastOptions to read them, and
 * getAdditionalSessionProviders adds nothing.
 */
package com.fennovex.videoplayerlibrary.view.castview

import android.content.Context
import com.fennovex.videoplayerlibrary.ResourceIds
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        // The order of these actions matters because the compact indices below point into this
        // list by position. Index 1 is TOGGLE_PLAYBACK and index 3 is STOP_CASTING, so inserting
        // or reordering entries changes what compact mode shows.
        val buttonActions = mutableListOf<String>()
        buttonActions.add("com.google.android.gms.cast.framework.action.REWIND")
        buttonActions.add("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK")
        buttonActions.add("com.google.android.gms.cast.framework.action.FORWARD")
        buttonActions.add("com.google.android.gms.cast.framework.action.STOP_CASTING")

        // Showing "Play/Pause" and "Stop casting" actions in compact mode
        val compatButtonActionsIndices = intArrayOf(1, 3)

        val notificationOptions =
            NotificationOptions.Builder()
                .setActions(buttonActions, compatButtonActionsIndices)
                .setSkipStepMs(10000L)
                .b(ResourceIds.Drawable.ic_cast_notification_play)
                .a(ResourceIds.Drawable.ic_cast_notification_pause)
                .c(ResourceIds.Drawable.ic_cast_notification_forward_10sec)
                .d(ResourceIds.Drawable.ic_cast_notification_backward_10sec)
                .setTargetActivityClassName("VideoViewerActivity")
                .build()

        val mediaOptions =
            CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .a("VideoViewerActivity")
                .build()

        return CastOptions.Builder()
            .setReceiverApplicationId("CC1AD845")
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * Returns null, so no session providers are supplied beyond the Cast one.
     */
    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>? = null

    companion object
}
