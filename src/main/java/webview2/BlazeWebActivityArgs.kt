/*
 * Carries a web screen's optional title and required URL, and can be written to a Parcel.
 */
package webview2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class BlazeWebActivityArgs(
    val title: String? = null,
    val url: String
) : Parcelable
