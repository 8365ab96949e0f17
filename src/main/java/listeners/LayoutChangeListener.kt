package listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A consent TV sheet's list laid out ([kind] tells which: 4 the vendor list's purpose filter):
 * while nothing in the window holds focus, its first row takes it, so that the remote can move on.
 */
class LayoutChangeListener(private val owner: Any, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val list = v as? RecyclerView ?: return
        if (list.rootView.findFocus() == null) list.getChildAt(0)?.requestFocus()
    }
}
