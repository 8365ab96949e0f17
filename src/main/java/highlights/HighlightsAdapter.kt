/*
 * Binds highlights from the items list into cell_highlight rows. Each new cell is checked for its
 * three child views and given a click handler that passes the highlight at the clicked position to
 * onItemSelected.
 */
package highlights

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.fennovex.officialmotogp.R
import model.Highlight

class HighlightsAdapter : RecyclerView.Adapter<HighlightViewHolder>(

) {
    val items = ArrayList<Highlight>()
    var onItemSelected: (Highlight) -> Unit = NullCheckFunction.INSTANCE_0

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: HighlightViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_highlight, parent, false)
        val viewHolder = HighlightViewHolder(view)
        // The cell layout must contain every view the holder binds to
        var missingId = R.id.iconImageView
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iconImageView) != null) {
            missingId = R.id.timeTextView
            if (ViewBindings.findChildViewById<TextView>(view, R.id.timeTextView) != null) {
                missingId = R.id.titleTextView
                if (ViewBindings.findChildViewById<TextView>(view, R.id.titleTextView) != null) {
                    // Throws ClassCastException if the cell's root is not a LinearLayout.
                    view as LinearLayout
                    // Both items and onItemSelected are read when the click happens, so later list
                    // changes or listener swaps take effect without rebinding.
                    viewHolder.onItemClick = { position -> onItemSelected(items[position]) }
                    return viewHolder
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
