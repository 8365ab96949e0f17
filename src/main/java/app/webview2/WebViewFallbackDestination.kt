/*
 * Parcelable wrapper around WebViewFallbackData; toString nests the data's own text.
 */
package app.webview2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewFallbackDestination(val data: WebViewFallbackData) : Parcelable {
    override fun toString(): String = "WebViewFallBackDestination(data=$data)"
}
