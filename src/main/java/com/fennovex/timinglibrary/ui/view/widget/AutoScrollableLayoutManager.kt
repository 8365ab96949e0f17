/*
 * Keeps a list at the item the user last scrolled to across data refreshes. onScrollStateChanged
 * marks a user scroll and, 50 ms after scrolling goes idle, flags it as finished. The next
 * onItemsUpdated then records the first fully visible item as the anchor, and each later
 * onLayoutCompleted scrolls back to that anchor if the list has drifted past it.
 */
package com.fennovex.timinglibrary.ui.view.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class AutoScrollableLayoutManager : LinearLayoutManager {
    constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    private var userHasScrolledManually = false
    private var userScrolling: Boolean = false
    private var userFirstPosition: Int = 0

    // Brings the list back to the position the user last chose, unless a scroll is in progress.
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val firstCompletelyVisibleItemPosition = findFirstCompletelyVisibleItemPosition()

        // Only forward drift triggers a jump: with anchor 5, a layout that leaves item 8 first
        // scrolls back to 5, while item 3 is left alone.
        if (!userScrolling && !userHasScrolledManually &&
            firstCompletelyVisibleItemPosition > userFirstPosition
        ) {
            scrollToPosition(userFirstPosition)
        }
    }

    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsUpdated(recyclerView, positionStart, itemCount)

        if (!userScrolling && userHasScrolledManually) {
            userFirstPosition = findFirstCompletelyVisibleItemPosition()
            userHasScrolledManually = false
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != RecyclerView.SCROLL_STATE_IDLE) userScrolling = true
        else if (state == RecyclerView.SCROLL_STATE_IDLE && userScrolling) {
            // Until this runs, userScrolling stays true, so layouts and item updates in these 50
            // ms neither jump nor record an anchor.
            Handler().postDelayed({
                userScrolling = false
                userHasScrolledManually = true
            }, SCROLL_CHECK_DELAY)
        }
    }

    companion object {
        private const val SCROLL_CHECK_DELAY = 50L
    }
}
