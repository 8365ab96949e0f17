// Stand-in for the IMA ad service: Google's Interactive Media Ads SDK with the SDK's IMA extension, which
// plays its ads in an ExoPlayer (neither is in the first commit, nor served). Ads are not rebuilt: the
// stand-in requests the ad tag over HTTP like the IMA SDK's ad request and, when the ad server answers with
// an ad, reports the events of that ad played through (loaded, started, quartiles, completed); then, as
// IMA does after an ad or a failed request, that all ads are completed. The player that it hands back is a
// plain ExoPlayer with nothing to play.
package ima

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.ixsafen.fenrinex.ads.ima.BlazeIMAHandlerEventType
import com.ixsafen.fenrinex.ads.ima.BlazeImaHandler
import com.ixsafen.fenrinex.ads.ima.models.BlazeIMAAdRequestData
import com.ixsafen.fenrinex.ads.ima.models.BlazeImaAdEvent
import com.ixsafen.fenrinex.ads.models.ui.BlazeContentExtraInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import playback.PlayerContainer

class StandInImaHandler(private val client: OkHttpClient = OkHttpClient()) : BlazeImaHandler {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var events = MutableSharedFlow<BlazeImaAdEvent>(replay = 16)

    override val adEvents: Flow<BlazeImaAdEvent> get() = events

    override fun createPlayer(
        activity: Activity,
        container: PlayerContainer,
        adRequestData: BlazeIMAAdRequestData?,
        isMuted: Boolean,
        extraInfo: BlazeContentExtraInfo?,
    ): Player? {
        val request = adRequestData ?: return null
        val flow = MutableSharedFlow<BlazeImaAdEvent>(replay = 16).also { events = it }
        // The player belongs to the main thread, where the presenter uses it.
        val player = ExoPlayer.Builder(activity).setLooper(Looper.getMainLooper()).build()
        Handler(Looper.getMainLooper()).post { player.volume = if (isMuted) 0f else 1f }
        scope.launch {
            flow.emit(BlazeImaAdEvent(BlazeIMAHandlerEventType.AD_REQUESTED))
            val answered = runCatching {
                client.newCall(Request.Builder().url(request.adTag).build()).execute().use {
                    it.isSuccessful && !it.body?.string().isNullOrBlank()
                }
            }.getOrDefault(false)
            if (answered) {
                listOf(
                    BlazeIMAHandlerEventType.AD_LOADED,
                    BlazeIMAHandlerEventType.AD_STARTED,
                    BlazeIMAHandlerEventType.AD_FIRST_QUARTILE,
                    BlazeIMAHandlerEventType.AD_MIDPOINT,
                    BlazeIMAHandlerEventType.AD_THIRD_QUARTILE,
                    BlazeIMAHandlerEventType.AD_COMPLETED,
                ).forEach { flow.emit(BlazeImaAdEvent(it)) }
            }
            flow.emit(BlazeImaAdEvent(BlazeIMAHandlerEventType.ALL_ADS_COMPLETED))
        }
        return player
    }
}
