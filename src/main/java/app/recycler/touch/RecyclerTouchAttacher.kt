/*
 * Pairs a RecyclerView with a TouchBehavior, either supplied by the caller or picked from the
 * layout manager's orientation, and can also build an m0_2 around a wrapped callback and hand it
 * the view. The constructors that take a callback run a basic constructor first, so recyclerView
 * and behavior are set before this is wrapped.
 */
package app.recycler.touch

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.k0_2
import androidx.recyclerview.widget.m0_2

class RecyclerTouchAttacher : TouchAttachable {

    /**
     * Starts false; nothing in this class changes it.
     */
    override var attached: Boolean = false
    val recyclerView: RecyclerView
    val behavior: TouchBehavior

    /**
     * Creates a new [RecyclerTouchAttacher] whose [TouchBehavior] is chosen from the
     * orientation of the [RecyclerView]'s layout manager.
     */
    constructor(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        val layoutManager = recyclerView.layoutManager
        // A missing layout manager also fails this check, so a RecyclerView with none set throws
        // here.
        val isSupportedLayoutManager = layoutManager is LinearLayoutManager || layoutManager is StaggeredGridLayoutManager
        if (isSupportedLayoutManager.not()) {
            val message = "Recycler views with custom layout managers are not supported by this" +
                    " adapter out of the box." +
                    "Try implementing and providing an explicit 'impl' parameter " +
                    "to the other c'tors, or otherwise create a custom adapter " +
                    "subclass of your own."
            throw IllegalArgumentException(message)
        }

        val layoutOrientation = when (layoutManager) {
            is LinearLayoutManager -> layoutManager.orientation
            is StaggeredGridLayoutManager -> layoutManager.e
            else -> null
        }
        // For example, a horizontal LinearLayoutManager yields HorizontalTouchBehavior; any other
        // orientation value yields VerticalTouchBehavior. The behavior receives this while
        // construction is still running, with recyclerView already set but behavior not.
        behavior = when (layoutOrientation) {
            LinearLayoutManager.HORIZONTAL -> HorizontalTouchBehavior(this)
            else -> VerticalTouchBehavior(this)
        }
    }

    /**
     * Creates a new [RecyclerTouchAttacher] with the given [TouchBehavior].
     */
    constructor(recyclerView: RecyclerView, impl: TouchBehavior) {
        // This path makes no layout-manager check, so custom layout managers are accepted here.
        this.recyclerView = recyclerView
        this.behavior = impl
    }

    /**
     * Same as [RecyclerTouchAttacher] but also attaches the given [k0_2].
     */
    constructor(recyclerView: RecyclerView, itemTouchHelperCallback: k0_2) : this(recyclerView) {
        val itemTouchHelper = m0_2(TouchAttachableCallback(itemTouchHelperCallback, this))
        itemTouchHelper.i(this.recyclerView)
    }

    /**
     * Same as [RecyclerTouchAttacher] but also attaches the given [k0_2].
     */
    constructor(
            recyclerView: RecyclerView,
            impl: TouchBehavior,
            itemTouchHelperCallback: k0_2
    ) : this(recyclerView, impl) {
        val itemTouchHelper = m0_2(TouchAttachableCallback(itemTouchHelperCallback, this))
        itemTouchHelper.i(this.recyclerView)
    }

}
