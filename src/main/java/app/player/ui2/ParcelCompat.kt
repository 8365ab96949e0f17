package app.player.ui2

import android.os.Bundle
import com.ixsafen.fenrinex.features.videos.players.models.VideosPlayerArgs

/** Reads a player's arguments from its intent's extras with the typed getter of Android 13 and later. */
object ParcelCompat {
    fun getVideosPlayerArgs(extras: Bundle): VideosPlayerArgs? =
        extras.getParcelable("videosPlayerActivityArgs", VideosPlayerArgs::class.java)
}
