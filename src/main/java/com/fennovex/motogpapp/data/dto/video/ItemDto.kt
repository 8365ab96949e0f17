/*
 * Links a labelled, typed entry to its nested CMSObjectDto response, with keys matched by property
 * name.
 */
package com.fennovex.motogpapp.data.dto.video

data class ItemDto(
    val label: String?,
    val response: CMSObjectDto?,
    val id: Int?,
    val type: String?,
    val sid: String?,
)
