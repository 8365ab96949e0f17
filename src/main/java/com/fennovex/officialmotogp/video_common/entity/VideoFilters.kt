package com.fennovex.officialmotogp.video_common.entity

/** One event or category that the video hub's filter offers: its results server [id] and [name]. */
data class VideoFilterOption(val id: String, val name: String)

/** A season's events and categories, the video hub's filter options once a year is chosen. */
data class VideoFilters(val events: List<VideoFilterOption>, val categories: List<VideoFilterOption>)
