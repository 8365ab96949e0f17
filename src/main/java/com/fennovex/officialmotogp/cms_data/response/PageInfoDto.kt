/*
 * Paging metadata decoded from JSON; each field stays null when its key is absent.
 */
package com.fennovex.officialmotogp.cms_data.response

import kotlinx.serialization.Serializable

@Serializable
data class PageInfoDto(
    val page: Int? = null,
    val numPages: Int? = null,
    val pageSize: Int? = null,
    val numEntries: Int? = null,
)
