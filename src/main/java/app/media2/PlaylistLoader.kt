package app.media2

import app.content3.PlaylistLambda
import app.content3.SessionHolder
import app.util2.AppUtils

class PlaylistLoader(
    val playlistRepo: SessionHolder,
) {
    /**
     * Always reads from offset 0. A null pageSize is passed through unchanged.
     */
    suspend fun fetchPlaylist(id: Long, isFeatured: Boolean, pageSize: Int?) =
        AppUtils.safeCall(
            PlaylistLambda(
                playlistRepo = playlistRepo,
                id = id,
                isFeatured = isFeatured,
                offset = 0,
                pageSize = pageSize),
        )
}
