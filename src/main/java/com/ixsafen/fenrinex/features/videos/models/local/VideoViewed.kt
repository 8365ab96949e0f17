/*
 * Stores a video's last viewed position and read flag, plus an overridable isSynced flag.
 */
package com.ixsafen.fenrinex.features.videos.models.local

import androidx.annotation.Keep
import sync.BaseSyncableAccountDbEntity

@Keep
internal data class VideoViewed(
    val videoId: String,
    override var isSynced: Boolean,
    val lastViewedMs: Float,
    val isRead: Boolean
) : BaseSyncableAccountDbEntity
