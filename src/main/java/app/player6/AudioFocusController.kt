package app.player6

import android.content.Context
import android.media.AudioManager
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat

class AudioFocusController(
  context: Context,
) {
  private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
  private val audioAttributes = AudioAttributesCompat.Builder()
    .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
    .setUsage(AudioAttributesCompat.USAGE_MEDIA)
    .build()
  /**
   * The listener is given this controller so focus changes can reach it.
   */
  private val focusListener = AudioFocusListener(this)
  /**
   * The focus request is built only on first use. It asks for full, long-lasting focus for media
   * playback.
   */
  private val lazyFocusRequest = lazy {
    AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
      .setAudioAttributes(audioAttributes)
      .setOnAudioFocusChangeListener(focusListener)
      .build()
  }
}
