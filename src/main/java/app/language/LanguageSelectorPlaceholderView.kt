/*
 * A LanguageView that ignores background bitmaps and leaves both callbacks unset until a caller
 * assigns them.
 */
package app.language

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet

class LanguageSelectorPlaceholderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LanguageView(context, attrs, defStyleAttr) {
    /**
     * Both callbacks are lateinit, so reading either one before assignment throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var onScreenClosed: () -> Unit
    override lateinit var onLanguageSelected: (Int) -> Unit

    override fun setBackground(bitmap: Bitmap?) {}

}
