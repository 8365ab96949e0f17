package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.fenrinex.widgets.ui.BlazeBaseWidget

/**
 * Spaces the items of a grid widget: the horizontal spacing between columns, the vertical
 * spacing between rows.
 */
class StoriesGridItemDecoration(private val widget: BlazeBaseWidget) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val columns = widget.widgetLayout.columns.coerceAtLeast(1)
        outRect.left = if (position % columns > 0) widget.widgetLayout.horizontalItemsSpacing.px else 0
        outRect.top = if (position >= columns) widget.widgetLayout.verticalItemsSpacing.px else 0
    }
}
