/*
 * Raw HTML with an optional base URL; toString labels it Data.
 */
package app.webview

data class HtmlData(
    val data: String,
    val baseUrl: String?,
) : WebViewEvent() {

    override fun toString(): String = "Data(data=$data, baseUrl=$baseUrl)"
}
