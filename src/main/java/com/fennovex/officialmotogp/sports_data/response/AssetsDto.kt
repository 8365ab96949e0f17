/*
 * Describes one decoded asset; each property defaults to empty, so missing keys still decode.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.Serializable

@Serializable
data class AssetsDto(
    var id: String = "",
    var name: String = "",
    var type: String = "",
    var quality: String = "",
    var path: String = "",
    var mimetype: String = ""
)
