/*
 * Serializable modal payload of a title, a URL and a share flag; the two-argument constructor and
 * EMPTY leave sharing off.
 */
package com.fennovex.officialmotogp.webview.entity

import kotlinx.serialization.Serializable

@Serializable
data class WebViewModalData(
    val title: String,
    val url: String,
    val showShareOption: Boolean
) {
    constructor(title: String, url: String) : this(title, url, false)

    companion object {
        val EMPTY = WebViewModalData("", "")
    }
}
