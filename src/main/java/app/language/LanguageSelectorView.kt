/*
 * Builds the language selection screen from its layout, with a list and a top bar whose close
 * button calls onScreenClosed. Setting languages refills the adapter's items and selected index.
 * Setting onLanguageSelected passes the callback on to the adapter, so list taps reach the caller.
 * setBackground shrinks the given bitmap, blurs it with RenderScript and shows the result as the
 * view's background.
 */
package app.language

import adapter.LanguageAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.fennovex.officialmotogp.R
import databinding.CameraOptionBinding
import databinding.LanguageBinding
import model.CardStyle

/**
 * Language selector.
 */
class LanguageSelectorView @JvmOverloads constructor(
    context: Context
) : LanguageView(context, null, 0) {

    /**
     * Starts as a shared no-op, so the close button does nothing harmful before a caller assigns a
     * handler.
     */
    override var onScreenClosed: () -> Unit = NoOpFunction.DISCARD_UNIT

    override var onLanguageSelected: (Int) -> Unit = IntNoOpFunction.DISCARD_INT
        set(value) {
            // The adapter only gets callbacks assigned after construction. The initial value is
            // written straight to the backing field without running this setter.
            adapter.selectionListener = value
            field = value
        }

    override var languages: CardStyle? = null
        set(value) {
            // Assigning null stores null but leaves the adapter's current items and selection as
            // they are.
            if (value != null) {
                val languagesInfo = value.items
                val selectedId = value.selectedIndex

                with(adapter) {
                    items.clear()
                    items.addAll(languagesInfo)
                    selectedIndex = selectedId
                    // The whole list is redrawn because both the items and the selected index may
                    // have changed.
                    notifyDataSetChanged()
                }
            }
            field = value
        }

    /**
     * Binding to the layout of the language selector screen.
     */
    val binding: LanguageBinding

    /**
     * One adapter serves the whole lifetime of the view, and the languages and onLanguageSelected
     * setters both change it in place.
     */
    private val adapter = LanguageAdapter(1)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_language_mobile, this)

        val languageRecyclerView: RecyclerView? =
            ViewBindings.findChildViewById(this, R.id.languageRecyclerView)
        // The navigation bar is only looked up once the list has been found.
        val cameraOptionView = languageRecyclerView?.let {
            // The found bar view is wrapped with CameraOptionBinding.bind, which gives access to
            // titleText and closeButton.
            ViewBindings.findChildViewById<View>(this, R.id.view_navbar)?.let(CameraOptionBinding::bind)
        }
        binding = if (languageRecyclerView != null && cameraOptionView != null) {
            LanguageBinding(this, languageRecyclerView, cameraOptionView)
        } else {
            // The list is checked first, so when both views are missing the error names
            // languageRecyclerView.
            val missingId =
                if (languageRecyclerView == null) R.id.languageRecyclerView else R.id.view_navbar
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        orientation = VERTICAL
        cameraOptionView.titleText.text = context.getString(R.string.language)
        // The lambda reads onScreenClosed at click time, so a handler assigned later still takes
        // effect.
        cameraOptionView.closeButton.setOnClickListener { onScreenClosed() }

        languageRecyclerView.adapter = adapter
    }

    /**
     * A null bitmap leaves the current background unchanged.
     */
    override fun setBackground(bitmap: Bitmap?) {
        if (bitmap != null) {
            var resources = getResources()
            var renderScript = RenderScript.create(getContext())

            // Scales to 40% of each side without filtering, so a 1000x500 bitmap becomes 400x200.
            // This gives the blur fewer pixels to process.
            var scaledBitmap = Bitmap.createScaledBitmap(
                bitmap, Math.round(bitmap.width * .4f),
                Math.round(bitmap.height * .4f), false)
            // Makes a copy of the scaled bitmap with the same size, used as the blur's output
            // target.
            var blurredBitmap = Bitmap.createBitmap(scaledBitmap)

            var blurScript = ScriptIntrinsicBlur.create(
                renderScript, Element.U8_4(renderScript))

            var allocIn = Allocation.createFromBitmap(renderScript, scaledBitmap)
            var allocOut = Allocation.createFromBitmap(renderScript, blurredBitmap)

            // The radius applies to the shrunken bitmap, so at full size it spreads about 7.5 /
            // 0.4 = 18.75 pixels.
            blurScript.setRadius(7.5f)
            blurScript.setInput(allocIn)
            blurScript.forEach(allocOut)
            // The result is copied back into blurredBitmap before the allocations, the script and
            // the RenderScript context are destroyed.
            allocOut.copyTo(blurredBitmap)
            allocIn.destroy()
            allocOut.destroy()
            blurScript.destroy()
            renderScript.destroy()

            // This calls View.setBackground(Drawable), a different overload, so this method does
            // not call itself.
            setBackground(BitmapDrawable(resources, blurredBitmap))
        }
    }
}
