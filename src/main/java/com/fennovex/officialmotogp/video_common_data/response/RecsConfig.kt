/*
 * A serializable settings bundle of item type, result cap, page anchor and nested recipe; every
 * field is nullable and defaults to null when absent.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

@Serializable
data class RecsConfig(
    val itemType: String? = null,
    val itemTypeIsRestricted: Boolean? = null,
    val maxResults: Int? = null,
    val maxResultsIsRestricted: Boolean? = null,
    val onPageAnchorId: String? = null,
    val onPageAnchorType: String? = null,
    val recipe: Recipe? = null,
    val recipeId: String? = null
)
