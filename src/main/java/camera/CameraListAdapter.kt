/*
 * RecyclerView adapter with two modes chosen by kind. Kind 0 shows CameraItem cells with an icon,
 * a name and an active background on the selected camera. Every other kind shows string options,
 * with a visible icon and a tinted row on the selected one. items and selected are typed Any so
 * one class covers both modes. The owner fills items, sets selected and calls
 * notifyDataSetChanged, as SelectCameraView.setCameras does. For any kind, the holder built in
 * onCreateViewHolder must be the type cast to in onBindViewHolder.
 */
package camera

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.collections.ClickListenerWrapper
import cameramodel.CameraItem
import cameraoption.CameraOptionViewHolder
import com.fennovex.officialmotogp.R

class CameraListAdapter(val kind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must hold CameraItem for kind 0 and String for other kinds, because binding casts each entry
     * to that type.
     */
    val items = mutableListOf<Any>()
    /**
     * Kind 1 starts with an empty string and other kinds with null. For kind 0, null makes the
     * first cell the highlighted one.
     */
    var selected: Any? = when (kind) {
        1 -> ""
        else -> null
    }
    /**
     * Kind 1 starts with no click callback and other kinds with a no-op. SelectCameraView replaces
     * it whenever onCameraSelected is assigned.
     */
    var onItemClick: ((CameraItem) -> Unit)? = when (kind) {
        1 -> null
        else -> ({ _: CameraItem -> })
    }

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (kind) {
            0 -> { holder as EventKind2
                val camera = items[i] as CameraItem
                // Selection is matched by id, so a selected camera with id 3 highlights the cell
                // whose camera has id 3 even if other fields differ.
                val selectedCamera = selected as CameraItem?
                // Without a selection the first cell is highlighted
                val isSelected = if (selectedCamera != null) selectedCamera.id == camera.id else i == 0
                val itemView = holder.itemView
                with(holder.binding) {
                    icon.setImageDrawable(ContextCompat.getDrawable(itemView.context, camera.iconRes))
                    name.setText(camera.name)
                    container.background = if (isSelected) {
                        ContextCompat.getDrawable(itemView.context, R.drawable.bg_select_camera_active_cell)
                    } else {
                        ContextCompat.getDrawable(itemView.context, R.drawable.bg_select_camera_cell)
                    }
                }
            }
            else -> { holder as CameraOptionViewHolder
                // The cast is unchecked, so a non-String entry only fails when options[position]
                // is used as a String below.
                val options = items as List<String>
                val selectedCode = selected as String?
                val position = i
                val option = options[position]
                // Plain string equality; a null selection highlights no row.
                val isSelected = option == selectedCode
                with(holder.binding) {
                    title.text = option
                    when (isSelected) {
                        true -> {
                            icon.visibility = View.VISIBLE
                            with(holder.itemView) {
                                setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.cell_select_options_background
                                    )
                                )
                            }
                        }
                        else -> {
                            // INVISIBLE keeps the icon's layout space, unlike GONE.
                            icon.visibility = View.INVISIBLE
                            with(holder.itemView) {
                                setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        android.R.color.transparent
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The view type t is ignored; only kind chooses the layout and holder.
     */
    override fun onCreateViewHolder(p: ViewGroup, t: Int): RecyclerView.ViewHolder = when (kind) {
        0 -> { val view = LayoutInflater.from(p.context).inflate(R.layout.cell_select_camera, p, false)
            EventKind2(view).apply {
                // Cell clicks are routed back to this adapter through ClickListenerWrapper.
                fallbackAction = ClickListenerWrapper(this@CameraListAdapter, 14)
            }
        }
        else -> { val view = LayoutInflater.from(p.context).inflate(R.layout.cell_cdn, p, false)
            CameraOptionViewHolder(view).apply {
                fallbackAction = ClickListenerWrapper(this@CameraListAdapter, 16)
            }
        }
    }
}
