package com.ixsafen.fenrinex.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

/**
 * Base text view for Blaze SDK components that uses the locale's text direction.
 */
internal open class BlazeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * TEXT_DIRECTION_LOCALE takes paragraph direction from the locale instead of from the text's
     * first strong character.
     */
    init {
        // Use the text direction of the locale
        textDirection = View.TEXT_DIRECTION_LOCALE
    }
}
