package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.fenrinex.widgets.ui.BlazeBaseWidget

/**
 * Spaces the items of a row widget by the layout's horizontal spacing, none before the first.
 */
class StoriesRowItemDecoration(private val widget: BlazeBaseWidget) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position > 0) widget.widgetLayout.horizontalItemsSpacing.px else 0
    }
}
