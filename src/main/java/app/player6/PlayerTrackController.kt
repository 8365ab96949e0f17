/*
 * Shows or hides the audio, video and subtitle track buttons, setting each on both the control
 * view and the local player view's controller so the two stay in step, and writes a cast-device
 * title. Visibility depends on castEnabled and on videoToPlay's tracksByCdn entries for the
 * current cdn, so videoToPlay and cdn must be set before any update call. The initialised and
 * isLiveTrack flags are only held here.
 */
package app.player6

import android.content.Context
import android.view.View
import app.playerdata.TrackItem
import app.playerdata.TrackKey
import app.playerdata.VideoToPlay
import com.fennovex.videoplayerlibrary.view.controller.FennovexPlayerControlView
import com.fennovex.videoplayerlibrary.view.localview.LocalPlayerView
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.cast.framework.CastContext

internal class PlayerTrackController(
  context: Context,
  val controlView: FennovexPlayerControlView,
  val playerView: LocalPlayerView,
  private val castSessionManager: CastContext?,
  private val castEnabled: Boolean,
) {


  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException, and all three
   * visibility methods read it.
   */
  lateinit var videoToPlay: VideoToPlay
  var initialised = false
  /**
   * Key into tracksByCdn, used by all three visibility methods.
   */
  var cdn: String = ""
  var isLiveTrack = false
  /**
   * Pattern that receives the cast device name as its single argument in updateCastDeviceTitle.
   */
  var titleFormat: String = ""

  fun updateCastDeviceTitle() {
    // If there is no cast context, session or device, the chain stops at the null, so the
    // main-thread check is skipped.
    val castDeviceName = castSessionManager?.sessionManager?.currentCastSession?.let { session ->
      // The cast device may only be read on the main thread.
      Preconditions.checkMainThread("Must be called from the main thread.")
      session.castDevice?.friendlyName
    }
    // A missing device name is formatted in as an empty string, so "Casting to %s" becomes
    // "Casting to ".
    val title = String.format(titleFormat, castDeviceName ?: "")
    controlView.binding.titleText.text = title
  }

  /**
   * videoToPlay must be set and must hold entries for cdn, or this throws. The button
   * is shown only when casting is enabled and the matching language has more than one track.
   */
  fun updateAudioTrackVisibility(getLanguageCode: () -> String) {
    val controlBinding = controlView.binding
    val localBinding = playerView.binding
    if (castEnabled) {
      val entries = videoToPlay.tracksByCdn[cdn]!!
      val languageCode = getLanguageCode()
      // Language codes match ignoring case, so "EN" matches "en", and the first match wins. The
      // method returns here only when that entry has more than one track; otherwise it falls
      // through to hide both buttons.
      entries.find {
        languageCode.equals(it.languageCode, true)
      }?.tracks?.size?.takeIf { it > 1 }?.apply {
        localBinding.controllerView.binding.audioTrackButton.visibility = View.VISIBLE
        controlBinding.audioTrackButton.visibility = View.VISIBLE
        return
      }
    }
    localBinding.controllerView.binding.audioTrackButton.visibility = View.GONE
    controlBinding.audioTrackButton.visibility = View.GONE
  }

  fun updateVideoTrackVisibility(tracks: LinkedHashMap<TrackKey, List<TrackItem>>) {
    val controlBinding = controlView.binding
    val localBinding = playerView.binding
    // A cdn with no entries counts as zero here, whereas the audio and subtitle methods throw in
    // that case. For example, two entries make hasLanguages true.
    val hasLanguages = (videoToPlay.tracksByCdn[cdn]?.size ?: 0) > 1
    // A map without a VIDEO_TRACK key gives false, and so does a single quality.
    val hasQualities = tracks[TrackKey.VIDEO_TRACK]?.size?.let { it > 1 } ?: false
    if (castEnabled && (hasLanguages || hasQualities)) {
      localBinding.controllerView.binding.videoTrackButton.visibility = View.VISIBLE
      controlBinding.videoTrackButton.visibility = View.VISIBLE
    } else {
      localBinding.controllerView.binding.videoTrackButton.visibility = View.GONE
      controlBinding.videoTrackButton.visibility = View.GONE
    }
  }

  fun updateSubtitleVisibility() {
    val controlBinding = controlView.binding
    val localBinding = playerView.binding
    // This also throws if cdn has no entries. More than one entry counts as having
    // subtitles.
    val hasSubtitles = videoToPlay.tracksByCdn[cdn]!!.size > 1
    if (castEnabled && hasSubtitles) {
      localBinding.controllerView.binding.subtitleButton.visibility = View.VISIBLE
      controlBinding.subtitleButton.visibility = View.VISIBLE
    } else {
      localBinding.controllerView.binding.subtitleButton.visibility = View.GONE
      controlBinding.subtitleButton.visibility = View.GONE
    }
  }
}
