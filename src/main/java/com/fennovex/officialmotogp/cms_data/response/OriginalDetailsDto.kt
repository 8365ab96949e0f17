/*
 * Optional image dimensions; aspectRatio is decoded as sent, not computed from width and height.
 */
package com.fennovex.officialmotogp.cms_data.response

import kotlinx.serialization.Serializable

@Serializable
data class OriginalDetailsDto(
    val width: Int? = null,
    val height: Int? = null,
    val aspectRatio: Float? = null
)
