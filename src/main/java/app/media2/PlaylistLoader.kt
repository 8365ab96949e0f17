/*
 * Fetches a playlist by id through SessionHolder.getPlaylist inside runSuspend, always asking for
 * page 0.
 */
package app.media2

import app.content3.SessionHolder
import app.content3.getPlaylist
import app.storage3.runSuspend

class PlaylistLoader(
    val playlistRepo: SessionHolder,
) {
    /**
     * A null pageSize is forwarded unchanged to getPlaylist.
     */
    suspend fun fetchPlaylist(id: Long, isFeatured: Boolean, pageSize: Int?) =
        runSuspend {
            playlistRepo.getPlaylist(
                id = id,
                isFeatured = isFeatured,
                page = 0,
                pageSize = pageSize)
        }
}
