/*
 * Holds a numeric id, an on-demand URL string and a VideoEntity; VideoBlog wraps one.
 */
package app.privatra

import app.content4.VideoEntity

data class SelriTiaVideoEntity(val id: Long, val onDemandUrl: String, val video: VideoEntity)
