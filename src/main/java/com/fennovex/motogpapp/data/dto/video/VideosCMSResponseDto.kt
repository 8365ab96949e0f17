/*
 * Pairs paging info with a list of content items, keyed by property name.
 */
package com.fennovex.motogpapp.data.dto.video

data class VideosCMSResponseDto(
    val pageInfo: PageInfoDto?,
    val content: List<CMSObjectDto>?
)
