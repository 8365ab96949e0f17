/*
 * Decodes a titled CMS module holding a list of fields; each property defaults to null when its
 * key is missing.
 */
package com.fennovex.officialmotogp.race_centre_data.response

import kotlinx.serialization.Serializable

@Serializable
data class CmsModule(
    val title: String? = null,
    val fields: List<CmsModuleField>? = null
)
