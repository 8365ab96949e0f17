package com.fennovex.officialmotogp.video_player_domain.usecase

import app.content4.VideoEntity
import app.media2.VideoContentLoader
import app.orientation.mode.Failure
import app.orientation.mode.Success
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result

/**
 * A collection's videos, a page at a time: the collection is a playlist of the content server
 * (as the collection screens' "collection_list_playlist"), of which the videos are kept. Nothing
 * is cached, so [distinct] (a forced reload) asks the server as any call does.
 */
class CollectionVideoUseCase(private val videoContentLoader: VideoContentLoader) {

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    suspend operator fun invoke(collectionId: Long, page: Int, pageSize: Int, distinct: Boolean = false): Result<List<VideoEntity>> =
        when (val result = videoContentLoader.loadVideoList(offset = page, pageSize = pageSize, playlistId = collectionId)) {
            is Success -> Result.Success(result.value.data as List<VideoEntity>)
            is Failure -> Result.Failure(ErrorType.Network)
        }
}
