/*
 * Full-screen camera picker. It inflates its layout, binds the grid RecyclerView and navbar by
 * hand, and lists cameras through a kind-0 CameraListAdapter. setCameras refills the adapter and
 * picks the grid width, and setBackground draws a blurred, downscaled copy of a bitmap. The two
 * callback properties forward to the adapter and the navbar icon when assigned, which relies on
 * binding being set by init.
 */
package camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import camerabinding.CameraOptionBinding
import camerabinding.SelectCameraBinding
import cameramodel.CameraItem
import com.fennovex.officialmotogp.R
import com.fennovex.timinglibrary.ui.view.standing.header.CellClickListener
import kotlin.math.roundToInt

class SelectCameraView @JvmOverloads constructor(
    context: Context
) : CameraView(context, null, 0) {

    val binding: SelectCameraBinding
    val adapter = CameraListAdapter(0)

    /**
     * Assigning pushes the callback into the adapter, so taps on camera cells reach the caller.
     */
    override var onCameraSelected: (CameraItem) -> Unit = {}
        set(value) {
            adapter.onItemClick = value
            field = value
        }

    /**
     * The initializer does not run the setter, so the navbar icon gets no listener here until a
     * value is assigned.
     */
    override var onScreenClosed: () -> Unit = CameraEmptyAction.HANDLER_0
        set(value) {
            binding.navbar.icon.setOnClickListener(CellClickListener(3, value))
            field = value
        }

    init {
        // Inflating with this view as root attaches the children, which lets findChildViewById
        // below locate them.
        LayoutInflater.from(context).inflate(R.layout.view_select_camera, this)
        val recyclerViewId = R.id.selectCameraRecyclerView
        val recyclerView: RecyclerView?
        recyclerView = ViewBindings.findChildViewById(this, recyclerViewId)
        val optionViewId = R.id.view_navbar
        val optionView: View?
        optionView = ViewBindings.findChildViewById(this, optionViewId)
        // If either child is missing, init throws NullPointerException naming that view's
        // resource. The recycler is checked first.
        if (recyclerView == null || optionView == null) {
            val missingId = if (recyclerView == null) recyclerViewId else optionViewId
            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(missingId)}")
        }
        val binding2 = CameraOptionBinding.bind(optionView)
        binding = SelectCameraBinding(this, recyclerView, binding2)
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.BLACK)

        with(binding.navbar) {
            title.text = context.getString(R.string.select_camera_screen_title)
        }
        with(binding.recycler) {
            adapter = this@SelectCameraView.adapter
        }
    }

    override fun setCameras(
        cameras: List<CameraItem>,
        selectedCamera: CameraItem
    ) {
        with(adapter) {
            items.clear()
            items.addAll(cameras)
            // If no camera shares selectedCamera's id, first throws NoSuchElementException after
            // items were replaced and before notifyDataSetChanged runs.
            selected = items.first { (it as CameraItem).id == selectedCamera.id } as CameraItem
            notifyDataSetChanged()
        }
        with(binding) {
            // Exactly two cameras give two columns; any other count gives three. For example, five
            // cameras lay out as rows of 3 and 2.
            recycler.layoutManager = GridLayoutManager(
                context,
                if (cameras.size == 2) 2 else 3,
            )
        }
    }

    override fun setBackground(bitmap: Bitmap?) {
        if (bitmap != null) {
            val rs = RenderScript.create(context)
            // Shrinks to 40 percent first, e.g. 1000x500 becomes 400x200, so the blur covers fewer
            // pixels and looks stronger once stretched to fill the view.
            val originalBitmap = Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * 0.4f).roundToInt(),
                (bitmap.height * 0.4F).roundToInt(),
                false
            )
            // Copies the scaled bitmap to get an output buffer of the same size and config for the
            // blur.
            val blurBitmap = Bitmap.createBitmap(originalBitmap)
            val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            val inputAllocation = Allocation.createFromBitmap(rs, originalBitmap)
            val outputAllocation = Allocation.createFromBitmap(rs, blurBitmap)
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25.
            blurScript.setRadius(7.5f)
            blurScript.setInput(inputAllocation)
            blurScript.forEach(outputAllocation)
            outputAllocation.copyTo(blurBitmap)
            // Releases the RenderScript objects only after copyTo has written the pixels into
            // blurBitmap.
            inputAllocation.destroy()
            outputAllocation.destroy()
            blurScript.destroy()
            rs.destroy()
            // Resolves to View.setBackground(Drawable), not this method. A null bitmap skips
            // everything and leaves the black background from init.
            setBackground(BitmapDrawable(resources, blurBitmap))
        }
    }
}
