/*
 * Holds one search result, mapping the JSON "hits" array to media variants.
 */
package com.fennovex.officialmotogp.cms_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchResponse(
    @SerialName("hits")
    val content: List<VariantDto>? = null,
)
