package com.fennovex.officialmotogp.playlist_domain.usecase

import app.content4.ContentType
import app.dispatch6.SupportedLocales
import app.dto.mapping.ResponseMapper
import app.media2.PlaylistLoader
import com.fennovex.officialmotogp.cms_data.response.ContentDto
import com.fennovex.officialmotogp.cms_domain.entity.CmsCollection
import com.fennovex.officialmotogp.common_domain.Result
import kotlinx.serialization.json.Json

/**
 * A collection of Grands Prix, a page at a time, on the playlist loader: the entries of one
 * playlist, or the playlists that a content reference names.
 */
class GpListUseCase(private val playlistLoader: PlaylistLoader) {
    private val json = Json { ignoreUnknownKeys = true }

    /** Page [page] of the playlist [playlistId]'s entries; nothing is cached, so every call asks the server. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun getByPlaylistId(playlistId: Long, page: Int, pageSize: Int, force: Boolean = false): Result<CmsCollection> =
        loadCollection { playlistLoader.playlistPage(playlistId, page, pageSize) }

    /** Page [page] of the playlists about [reference] (a type and its value, such as "MOTOGP_SEASON:2024"). */
    suspend fun getByReference(reference: String, page: Int, pageSize: Int): Result<CmsCollection> = loadCollection {
        val repository = playlistLoader.playlistRepo
        val response = repository.holder.queryContent(ContentType.Playlist, SupportedLocales.current(), page, pageSize, references = reference)
        val playlists = response.content.orEmpty().map { repository.playlistMapper.toPlaylist(json.decodeFromJsonElement(ContentDto.serializer(), it)) }
        val info = ResponseMapper.toPageInfo(response.pageInfo)
        CmsCollection(playlists, info.page, info.pageSize, info.numPages, info.numEntries)
    }
}
