/*
 * Pairs a reference and type with a nested InfoDto; absent fields become null.
 */
package com.fennovex.officialmotogp.cms_data.response

import kotlinx.serialization.Serializable

@Serializable
data class LogoDto(
    val reference: String? = null,
    val type: String? = null,
    val info: InfoDto? = null,
)
