package app.videoplayer.tabs

import app.placeholder.Placeholder
import app.placeholder.TextValue
import com.fennovex.officialmotogp.R
import media.RelatedType

data class RelatedTab(val type: RelatedType): VideoPlayerTab() {

    /**
     * Title is the fixed related string, whatever the related type.
     */
    override val title: Placeholder = TextValue(resId = R.string.related)
}
