/*
 * Serializable holder for one optional navigationLanguage, null when absent.
 */
package com.fennovex.officialmotogp.video_common_data.request

import kotlinx.serialization.Serializable

@Serializable
data class UserAttributes(
    val navigationLanguage: String? = null
)
