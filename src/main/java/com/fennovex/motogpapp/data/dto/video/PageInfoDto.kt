/*
 * Nullable paging counters; lacking @SerializedName, JSON keys must match these property names.
 */
package com.fennovex.motogpapp.data.dto.video

data class PageInfoDto(
    val page: Int?,
    val numPages: Int?,
    val pageSize: Int?,
    val numEntries: Int?
)
