/*
 * One module field: a title plus its list of CmsModuleValue entries.
 */
package com.fennovex.officialmotogp.race_centre_data.response

import kotlinx.serialization.Serializable

@Serializable
data class CmsModuleField(
    val title: String? = null,
    val values: List<CmsModuleValue>? = null
)
