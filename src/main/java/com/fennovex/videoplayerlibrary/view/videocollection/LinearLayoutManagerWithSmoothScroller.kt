/*
 * Lays out items in one orientation like a plain LinearLayoutManager, but answers smooth-scroll
 * requests by building a y0_2 for the recycler's context, aiming it at the requested position and
 * starting it.
 */
package com.fennovex.videoplayerlibrary.view.videocollection

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.y0_2

class LinearLayoutManagerWithSmoothScroller(orientation: Int) : LinearLayoutManager(orientation) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        if (position < 0) return /* negative positions are not scrolled to */
        y0_2(this, recyclerView.context, 1).apply {
            targetPosition = position
        }.also {
            startSmoothScroll(it)
        }
    }
}
