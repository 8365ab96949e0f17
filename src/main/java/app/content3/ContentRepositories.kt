package app.content3

import app.content4.ContentType
import app.content4.PageInfoEntity
import app.content4.PaginatedEntity
import app.content4.PlaylistEntity
import app.content4.SortOrder
import app.content4.VideoEntity
import app.dispatch6.SupportedLocales
import app.dto.mapping.ResponseMapper
import com.fennovex.officialmotogp.cms_data.response.ContentDto
import kotlinx.serialization.json.Json

/*
 * The content server's playlist and video repositories: SessionHolder and ClientHolder (the graph's
 * ids 36 and 37) hold the content API and the mappers; these are their calls (PlaylistLambda,
 * MediaContentLambda and ContentFetchLambda2 are the calls' decompiled bodies, out of the build).
 * [isFeatured] is passed on by the loaders; the content server's requests take no such flag.
 */

private val json = Json { ignoreUnknownKeys = true }

/** The playlist [id] with page [page] (from 0) of its items, [pageSize] of them (the server's default when null). */
@Suppress("UNUSED_PARAMETER")
suspend fun SessionHolder.getPlaylist(id: Long, isFeatured: Boolean, page: Int?, pageSize: Int?): PlaylistEntity =
    playlistMapper.toPlaylist(holder.getContent(ContentType.Playlist, id, SupportedLocales.current(), true, page, pageSize))

/** The video [id]. */
@Suppress("UNUSED_PARAMETER")
suspend fun ClientHolder.getVideo(id: Long, isFeatured: Boolean): VideoEntity =
    contentMapper.toVideo(holder.getContent(ContentType.Video, id, SupportedLocales.current(), false))

/**
 * Page [page] (from 0) of the videos among [ids] (all when empty) that have every one of [tags],
 * about what [promoTag] names (see ContentApi's references), in [order].
 */
@Suppress("UNUSED_PARAMETER")
suspend fun ClientHolder.getVideos(
    page: Int,
    pageSize: Int,
    ids: List<String>,
    tags: List<String>,
    promoTag: String?,
    fetchType: String?,
    isFeatured: Boolean,
    order: SortOrder,
): PaginatedEntity {
    val response = holder.queryContent(
        ContentType.Video, SupportedLocales.current(), page, pageSize, tags, promoTag,
        ids.mapNotNull { it.toLongOrNull() }, order = order,
    )
    return PaginatedEntity(
        response.content.orEmpty().map { contentMapper.toVideo(json.decodeFromJsonElement(ContentDto.serializer(), it)) },
        response.pageInfo?.let { ResponseMapper.toPageInfo(it) } ?: PageInfoEntity(0, 0, 0, 0),
    )
}
