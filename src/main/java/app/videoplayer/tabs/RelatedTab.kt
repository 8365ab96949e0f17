/*
 * Card-style tab for one kind of related media, always titled with the related string resource.
 */
package app.videoplayer.tabs

import app.consent.webview.toResourcePlaceholder
import app.placeholder.Placeholder
import com.fennovex.officialmotogp.R
import media.RelatedType

data class RelatedTab(val type: RelatedType): CardStyle() {

    override val title: Placeholder = R.string.related.toResourcePlaceholder()
}
