/*
 * Serializable key-event record with title variants, body and ids, all nullable with null
 * defaults.
 */
package com.fennovex.officialmotogp.live_blog_data.reponse

import kotlinx.serialization.Serializable

@Serializable
data class KeyEventDto(
    val body: String? = null,
    val entryData: String? = null,
    val entryId: Long? = null,
    val id: Long? = null,
    val subtitle: String? = null,
    val title: String? = null,
    val titleHtml: String? = null,
    val titleMarkdown: String? = null
)
