/*
 * Innermost CMS level: a single nullable string value inside a field.
 */
package com.fennovex.officialmotogp.race_centre_data.response

import kotlinx.serialization.Serializable

@Serializable
data class CmsModuleValue(
    val value: String? = null
)
