package com.fennovex.officialmotogp.video_common.entity

import app.placeholder.TextValue
import com.fennovex.officialmotogp.R

/**
 * The kinds of video that the video hub's filter offers, each with its [id] ("0": all videos) and
 * [label]. Only "all videos" is in any file.
 */
enum class VideoTypeFilter(val id: String, val label: TextValue) {
    ALL_VIDEOS("0", TextValue(resId = R.string.all_videos_filter)),
}
