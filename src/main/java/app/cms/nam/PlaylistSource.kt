package app.cms.nam

import app.content4.PlaylistEntity
import app.media2.PlaylistLoader
import app.orientation.mode.Failure
import app.orientation.mode.Success

/*
 * The playlist widget's call on the graph's playlist loader (the content server's playlists, id 41).
 */

/**
 * The playlist [playlistId] with its first [defaultItems] items, for the widget whose kind is
 * [widgetContext]; an error when the content server does not give it.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun PlaylistLoader.forPlaylist(playlistId: Long, widgetContext: String, defaultItems: Int): NamResult<PlaylistEntity> =
    when (val result = fetchPlaylist(playlistId, false, defaultItems)) {
        is Success -> NamResult.Success(result.value)
        is Failure -> NamResult.Error(message = "Playlist $playlistId not loaded", th = null)
    }
