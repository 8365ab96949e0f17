/*
 * Parcelable pair of a URL and a sharing flag, with toString listing both.
 */
package app.webview2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewFallbackData(
    val url: String,
    val allowSharing: Boolean,
) : Parcelable {
    override fun toString(): String = "Data(url=$url, allowSharing=$allowSharing)"
}
