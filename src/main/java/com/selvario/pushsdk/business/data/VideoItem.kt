/*
 * Describes a video to show: its path or File, optional size, display flags, and attached buttons
 * and webpage modal pages.
 */
package com.selvario.pushsdk.business.data

import com.selvario.pushsdk.datasource.network.entity.NotificationButton
import com.selvario.pushsdk.datasource.network.entity.NotificationWebpageModal
import java.io.File

data class VideoItem (
    val filePath: String? = null,
    val file: File?,
    val height: Int?,
    val width: Int?,
    val showControls: Boolean,
    val isLandScape: Boolean? = null,
    val isFullScreen: Boolean,
    val videoButtons: List<NotificationButton>? = emptyList(),
    val webPageModalPages: List<NotificationWebpageModal>? = null,
)
