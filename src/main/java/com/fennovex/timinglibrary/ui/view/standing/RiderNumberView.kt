/*
 * FrameLayout that shows a rider's number in a standings cell. At construction it attaches exactly
 * one child: an ImageView on tablets or a custom-font TextView elsewhere. Both children are built
 * lazily and centred at the cell_number_size dimension. showRiderNumber remembers the last number
 * and returns early when the same number comes again, so a new url for an unchanged number is
 * ignored. Otherwise it clears the child for negative numbers, or shows the number as a loaded
 * image or as text. Each call repeats the tablet check from init, so the two checks must agree.
 */
package com.fennovex.timinglibrary.ui.view.standing

import android.content.Context
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import com.fennovex.dornauilibrary.TextViewCustomFont
import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.util.DeviceHelper
import com.fennovex.timinglibrary.ui.view.ImageLoader

internal class RiderNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * -1 means nothing is shown yet, so a first call with -1 returns early, because the number
     * counts as unchanged.
     */
    private var riderNumber = -1

    private val imageView by lazy {
        ImageView(context).apply {
            val size = resources.getDimension(R.dimen.cell_number_size).toInt()
            layoutParams = FrameLayout.LayoutParams(size, size, Gravity.CENTER)
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    private val textView by lazy {
        TextViewCustomFont(context).apply {
            val size = resources.getDimension(R.dimen.cell_number_size).toInt()

            val textColor = ContextCompat.getColor(context, R.color.dark_cell_text)

            setTextColor(textColor)
            typeface = Typeface.createFromAsset(context.assets, context.getString(R.string.custom_font))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.cell_text))
            layoutParams = FrameLayout.LayoutParams(size, size, Gravity.CENTER)
            gravity = Gravity.CENTER
        }
    }

    init {
        addView(if (DeviceHelper.isTablet(context)) imageView else textView)
    }

    // Tablets show the number as an image, other devices as text
    fun showRiderNumber(url: String, riderNumber: Int) {
        if (riderNumber == this.riderNumber) return
        this.riderNumber = riderNumber
        // Negative numbers clear the shown image or text.
        if (riderNumber < 0) {
            if (DeviceHelper.isTablet(context)) imageView.setImageResource(0) else textView.text = ""
            return
        }
        if (DeviceHelper.isTablet(context))
            showImage(url)
        else
            showText()
    }

    fun setImageAlpha(float: Float) {
        imageView.alpha = float
    }

    private fun showText() {
        textView.text = riderNumber.toString()
    }

    private fun showImage(url: String) {
        val drawableId = getNumberDrawableId(riderNumber)

        ImageLoader.load(imageView, url, drawableId, drawableId)
    }

    /**
     * Numbers outside 0 to 99 fall back to ic_rider_number_0. For example, 46 looks up
     * ic_rider_number_46 by name, and getIdentifier returns 0 if no drawable has that name.
     */
    private fun getNumberDrawableId(num: Int): Int =
        if (num < 0 || 99 < num) R.drawable.ic_rider_number_0
        else resources.getIdentifier("ic_rider_number_$num", "drawable", context.packageName)

    companion object
}
