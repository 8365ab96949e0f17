/*
 * Decodes a tag carrying only a label, which is null if absent.
 */
package com.fennovex.officialmotogp.race_centre_data.response

import kotlinx.serialization.Serializable

@Serializable
data class CmsTag(
    val label: String? = null
)
