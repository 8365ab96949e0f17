// Stand-in for Google Cast (play-services-cast-framework, not served): a device service. No cast device is ever
// found here: the shared context has no session, so the players stay local.
package com.google.android.gms.cast.framework

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton

class CastContext private constructor() {
    val sessionManager = SessionManager()

    companion object {
        private val shared = CastContext()

        @JvmStatic
        fun getSharedInstance(context: Context): CastContext = shared
    }
}

class SessionManager {
    /** The session with a cast device; there is none. */
    val currentCastSession: CastSession? get() = null
}

class CastSession(val castDevice: com.google.android.gms.cast.CastDevice?, val remoteMediaClient: com.google.android.gms.cast.framework.media.RemoteMediaClient?)

object CastButtonFactory {
    /** Sets up [button] to choose a cast device: with no device to find, it stays hidden. */
    @JvmStatic
    fun setUpMediaRouteButton(context: Context, button: MediaRouteButton) {
        button.setAlwaysVisible(false)
    }
}
