package videoplayer.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.video_player.screen.BaseVideoPlayerViewModel
import com.fennovex.officialmotogp.video_player.screen.LandscapePlayerAction
import com.fennovex.officialmotogp.video_player.screen.LandscapePlayerEffect
import com.fennovex.officialmotogp.video_player.screen.LiveLandscapeVideoPlayerViewModel
import com.fennovex.officialmotogp.video_player.screen.OnDemandLandscapeVideoPlayerViewModel
import com.fennovex.officialmotogp.video_player_domain.entity.PlayerVideo
import locals.LocalActivity
import android.content.pm.PackageManager
import android.view.LayoutInflater
import androidx.compose.ui.viewinterop.AndroidView
import app.player6.VideoPlayerManager
import app.playerdata.LanguageTracks
import app.playerdata.Track
import app.playerdata.VideoToPlay
import app.playerdata.YouboraSetup
import com.fennovex.videoplayerlibrary.view.controller.FennovexPlayerControlView
import com.fennovex.videoplayerlibrary.view.localview.LocalPlayerView
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.Locale

/**
 * The player activities' screens (in no file; written from their callers, livePlayerContent and
 * onDemandPlayerContent): each takes its landscape player's view model from the activity's factory (the
 * app's graph; the on-demand one reads the activity's "video_player_id" extra) and shows its video full
 * screen with its title, or why it cannot: loading, the address that the stream is refused for, or an
 * error to try again. The video plays on the player library's views, driven by its engine (VideoPlayerManager:
 * media3 and the video analytics). While a video shows the player is expanded (its stream is renewed). The close
 * button and the view model's close, sign-in and access effects end the activity: the sign-in and the
 * video pass are not in the player's screens.
 */
object PlayerContentHolder {
    val liveContent: @Composable () -> Unit = { LandscapePlayer(viewModel(LiveLandscapeVideoPlayerViewModel::class.java)) }

    val onDemandContent: @Composable () -> Unit = { LandscapePlayer(viewModel(OnDemandLandscapeVideoPlayerViewModel::class.java)) }
}

@Composable
private fun LandscapePlayer(viewModel: BaseVideoPlayerViewModel) {
    val state by viewModel.uiState.collectAsState()
    val activity = LocalActivity.current
    // A live option picked on the player plays until the view model gives another video.
    var option by remember(state.video) { mutableStateOf<PlayerVideo?>(null) }
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is LandscapePlayerEffect.PlayOption -> option = effect.video
                else -> activity.finish()
            }
        }
    }
    val video = option ?: state.video
    DisposableEffect(video != null) {
        if (video != null) viewModel.sendAction(LandscapePlayerAction.Expand)
        onDispose { viewModel.sendAction(LandscapePlayerAction.Collapse) }
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        when {
            video != null -> {
                PlayerView(video, Modifier.fillMaxSize())
                Text(video.title, Modifier.align(Alignment.TopStart).padding(16.dp), color = Color.White)
            }
            state.isLoading -> CircularProgressIndicator()
            state.ipAddressError != null -> Text(stringResource(R.string.current_ip_message) + state.ipAddressError, color = Color.White)
            state.error != null -> TextButton(onClick = { viewModel.sendAction(LandscapePlayerAction.Retry) }) {
                Text(stringResource(R.string.general_error_cta))
            }
        }
        IconButton(onClick = { viewModel.sendAction(LandscapePlayerAction.Close) }, modifier = Modifier.align(Alignment.TopEnd)) {
            Icon(Icons.Default.Close, contentDescription = stringResource(R.string.close), tint = Color.White)
        }
    }
}

/**
 * The player library's local player and controls (layout video_player_view), made once and driven by a
 * [VideoPlayerManager] as the library's player view makes it: the cast context only where Play services and a
 * touchscreen are. Each video loads on demand (a live one from the live edge) and plays; the player is let go
 * with the screen.
 */
@Composable
private fun PlayerView(video: PlayerVideo, modifier: Modifier) {
    var manager by remember { mutableStateOf<VideoPlayerManager?>(null) }
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context).inflate(R.layout.video_player_view, null).also { view ->
                val touchscreen = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
                val castAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
                manager = VideoPlayerManager(
                    context,
                    view.findViewById<FennovexPlayerControlView>(R.id.playerControlView),
                    view.findViewById<LocalPlayerView>(R.id.localPlayerView),
                    if (castAvailable && touchscreen) CastContext.getSharedInstance(context) else null,
                    touchscreen,
                    0L,
                )
            }
        },
        modifier = modifier,
    )
    LaunchedEffect(manager, video) {
        manager?.run {
            // The one CDN, language and camera that a stream's address gives.
            val language = Locale.getDefault().language
            val tracks = mapOf("" to listOf(LanguageTracks(language, language, listOf(Track(0, video.title)))))
            loadVideo(VideoToPlay(video.id?.toLongOrNull() ?: 0L, video.title, "", video.url, tracks), YouboraSetup(video.title), if (video.isLive) -1L else 0L, false)
            initPlayer()
        }
    }
    DisposableEffect(manager) {
        onDispose { manager?.getLocalPlayer()?.release() }
    }
}
