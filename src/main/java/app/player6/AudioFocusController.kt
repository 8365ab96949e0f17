/*
 * Prepares media-playback audio focus: it fetches the AudioManager from the given context, fixes
 * music and media attributes, and wires a focus listener into a request.
 */
package app.player6

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

class AudioFocusController(
  context: Context,
) {
  @JvmField internal val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
  private val audioAttributes = AudioAttributes.Builder()
    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
    .setUsage(AudioAttributes.USAGE_MEDIA)
    .build()
  @JvmField internal val focusListener = AudioFocusListener(this)
  /**
   * The request is built on first access to value and then reused, always carrying the same
   * attributes and listener.
   */
  @JvmField internal val lazyFocusRequest = lazy {
    AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
      .setAudioAttributes(audioAttributes)
      .setOnAudioFocusChangeListener(focusListener)
      .build()
  }
}
