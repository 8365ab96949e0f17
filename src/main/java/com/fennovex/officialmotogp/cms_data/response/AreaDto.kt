/*
 * Describes a named area by position, size and uuid; every field is nullable and becomes null when
 * its key is absent.
 */
package com.fennovex.officialmotogp.cms_data.response

import kotlinx.serialization.Serializable

@Serializable
data class AreaDto(
    val area: String? = null,
    val positionX: Int? = null,
    val positionY: Int? = null,
    val width: Int? = null,
    val height: Int? = null,
    val uuid: String? = null,
)
