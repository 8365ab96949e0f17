// Stand-in for media3's cast player (media3-cast, not served): plays on a cast device. With no device (the cast
// stand-in never has a session) it is an idle player that holds no media.
package androidx.media3.cast

import android.os.Looper
import androidx.media3.common.SimpleBasePlayer
import com.google.android.gms.cast.framework.CastContext

class CastPlayer(private val castContext: CastContext) : SimpleBasePlayer(Looper.getMainLooper()) {
    fun isCastSessionAvailable(): Boolean = castContext.sessionManager.currentCastSession != null

    override fun getState(): State = State.Builder().build()
}
