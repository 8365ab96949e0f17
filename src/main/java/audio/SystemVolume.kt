package audio

import android.content.Context
import android.media.AudioManager

/** The volume of the media stream, 0 when it is silent. */
fun Context.getSystemVolume(): Int =
    (getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC)
