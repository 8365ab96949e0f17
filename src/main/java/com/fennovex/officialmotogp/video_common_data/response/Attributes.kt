/*
 * Groups eleven optional nested serializable objects into one record. Each property defaults to
 * null, so input may omit any subset of keys.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

@Serializable
data class Attributes(
    val archived: Archived? = null,
    val author: Author? = null,
    val description: Description? = null,
    val duration: Duration? = null,
    val imageUrl: ImageUrl? = null,
    val mediaId: MediaId? = null,
    val name: Name? = null,
    val promotable: Promotable? = null,
    val published: Published? = null,
    val sponsor: Sponsor? = null,
    val url: Url? = null
)
