/*
 * Holds a serializable reference listed in an event item's references; missing JSON keys leave its
 * fields null.
 */
package com.fennovex.officialmotogp.race_centre_data.response

import kotlinx.serialization.Serializable

@Serializable
internal data class CmsEventReference(
    val id: Long? = null,
    val contentType: String? = null,
    val reference: String? = null,
)
