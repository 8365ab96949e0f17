/*
 * Describes which video a modal player opens and where its list comes from, as a serializable
 * sealed type whose variants each carry the video id plus a collection type, a collection id, or a
 * type with a source application.
 */
package com.fennovex.officialmotogp.video_player_domain.entity

import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.common_domain.extension.empty
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class VideoPlayerModalData {
    abstract val videoId: Long

    /**
     * The serialized key stays collectionType, as in ByPersonalised, although the property is
     * named type.
     */
    @Serializable
    data class ByType(
        override val videoId: Long,
        @SerialName("collectionType")
        val type: CollectionType
    ) : VideoPlayerModalData()

    @Serializable
    data class ByCollection(
        override val videoId: Long,
        val collectionId: Long
    ) : VideoPlayerModalData()

    @Serializable
    data class ByPersonalised(
        override val videoId: Long,
        @SerialName("collectionType")
        val type: CollectionType,
        val sourceApplication: String
    ) : VideoPlayerModalData()

    companion object {
        /**
         * Fallback value built from Long.empty() and the default playlist type.
         */
        val defaultInstance = ByType(
            Long.empty(),
            CollectionType.defaultPlaylist
        )
    }
}
