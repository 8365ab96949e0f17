/*
 * Pairs a video id with whether that video is liked.
 */
package com.ixsafen.fenrinex.features.videos.models.local

import androidx.annotation.Keep

@Keep
internal data class VideoLikedStatus(
    val videoId: String,
    val isLiked: Boolean
)
