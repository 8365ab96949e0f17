/*
 * A menu button that inflates its own layout and switches its text between selected and unselected
 * styles. During construction, XML attributes set the initial text and selection state; later
 * assignments to itemSelected restyle the text at once.
 */
package com.fennovex.timinglibrary.ui.view.timing.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.databinding.ViewMenuButtonBinding

class MenuButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent attaches the layout's children directly to this
     * RelativeLayout.
     */
    private val binding = ViewMenuButtonBinding.inflate(LayoutInflater.from(context), this)

    var itemSelected = false
        set(value) {
            // The style is applied on every assignment, even when the value is unchanged.
            setTextStyle(value)
            field = value
        }

    init {
        setUp(attrs)
    }

    private fun setTextStyle(selected: Boolean) {
        if (selected) binding.menuButtonText.setTextAppearance(R.style.customFont_menubuttonSelected)
        else binding.menuButtonText.setTextAppearance(R.style.customFont_menubuttonUnselected)
    }

    private fun setUp(attrs: AttributeSet?) {
        // When the view is built without XML attributes, no style is applied and itemSelected
        // stays false.
        attrs ?: return
        context.theme.obtainStyledAttributes(attrs, R.styleable.MenuButtonView, 0, 0).apply {
            try {
                binding.menuButtonText.text = getText(R.styleable.MenuButtonView_android_text)
                itemSelected = getBoolean(R.styleable.MenuButtonView_menuButtonSelected, false)
                setTextStyle(itemSelected)
            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                recycle()
            }
        }
    }
}
