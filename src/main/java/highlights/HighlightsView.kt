/*
 * Builds the highlights screen in code by inflating view_highlights into itself, wrapping the list
 * and navbar in bindings and feeding a HighlightsAdapter. Callers set highlights, noSpoiler and
 * the callbacks. Making the view visible in no-spoiler mode refills the adapter with the filtered
 * list, and setBackground replaces the background with a downscaled, blurred copy of a bitmap.
 */
package highlights

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.fennovex.officialmotogp.R
import databinding.HighlightsBinding
import databinding.NavbarBinding
import model.Highlight

class HighlightsView(context: Context): BaseHighlightsView(context, null, 0) {
    val binding: HighlightsBinding
    override var onScreenClosed: () -> Unit = EmptyAction.INSTANCE_0
    /**
     * The initializer writes the field without running the setter; each later assignment is also
     * pushed to adapter, whose click handler reads it at click time.
     */
    override var onHighlightSelected: (Highlight) -> Unit = NullCheckFunction.INSTANCE_1
        set(value) {
            adapter.onItemSelected = value
            field = value
        }
    /**
     * Must stay above init, because initializers run in order and init attaches this adapter to
     * the list.
     */
    private val adapter = HighlightsAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_highlights, this)
        var missingId = R.id.highlightsRecyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(this, R.id.highlightsRecyclerView)
        var navbarView: View? = null
        if (recyclerView != null) {
            missingId = R.id.view_navbar
            navbarView = ViewBindings.findChildViewById(this, R.id.view_navbar)
        }
        if (recyclerView == null || navbarView == null) {
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val navbar = NavbarBinding.bind(navbarView)
        binding = HighlightsBinding(this, recyclerView, navbar)
        setOrientation(LinearLayout.VERTICAL)
        navbar.titleTextView.text = context.getString(R.string.highlights_screen_title)
        navbar.closeButton.setOnClickListener { onScreenClosed() }
        recyclerView.adapter = adapter
    }

    override fun setBackground(backgroundImage: Bitmap?) {
        if (backgroundImage != null) {
            val resources: Resources = getResources()
            val rs = RenderScript.create(context)
            // Works on a 40% copy, e.g. 1000x500 becomes 400x200 before blurring, and that smaller
            // bitmap is what becomes the background.
            val bitmapScaled = Bitmap.createScaledBitmap(backgroundImage,Math.round(backgroundImage.width * 0.4f),Math.round(backgroundImage.height * 0.4f),false)
            val input = Bitmap.createBitmap(bitmapScaled)
            val intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            val tmpIn = Allocation.createFromBitmap(rs, bitmapScaled)
            val tmpOut = Allocation.createFromBitmap(rs, input)
            intrinsicBlur.setRadius(7.5f)
            intrinsicBlur.setInput(tmpIn)
            intrinsicBlur.forEach(tmpOut)
            // Copies the blurred pixels into input, then frees the RenderScript objects; a null
            // bitmap skips all of this and keeps the current background.
            tmpOut.copyTo(input)
            tmpIn.destroy()
            tmpOut.destroy()
            intrinsicBlur.destroy()
            rs.destroy()
            val bmpDrawable = BitmapDrawable(resources, input)
            // Resolves to View.setBackground(Drawable), not this Bitmap overload, so it does not
            // recurse.
            setBackground(bmpDrawable)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // The list is refreshed only on VISIBLE with noSpoiler set; otherwise the adapter items
        // stay as they were, and no-spoiler mode throws if highlights is null.
        if (visibility == View.VISIBLE) {
            if (noSpoiler) {
                val noSpoilerHighlights = getHighlightsForNoSpoilerMode()
                adapter.run {
                    items.clear()
                    items.addAll(noSpoilerHighlights)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
