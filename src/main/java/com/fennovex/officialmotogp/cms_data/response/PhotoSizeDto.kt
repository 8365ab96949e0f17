/*
 * Image dimensions decoded from JSON, with the aspectRatio key read into the aspectRation property
 * through @SerialName.
 */
package com.fennovex.officialmotogp.cms_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhotoSizeDto (
    val width: Int? = null,
    val height: Int? = null,
    @SerialName("aspectRatio")
    val aspectRation: Float? = null
)
