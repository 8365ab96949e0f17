/*
 * Adds spacing only at the two ends of a horizontal list, leaving items between them with the
 * offsets they were passed.
 */
package app.player

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // When there is a single item, it is both first and last, so the later check wins: left =
        // spacing, right = 0.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.right = spacing
            outRect.left = 0
        }
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = spacing
            outRect.right = 0
        }


    }
}
