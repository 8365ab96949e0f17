// Stand-in for androidx.mediarouter's route button (not served): the button that picks a cast device. With no
// media router here it only keeps whether it shows and its icon.
package androidx.mediarouter.app

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

class MediaRouteButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var alwaysVisible = false

    fun setAlwaysVisible(alwaysVisible: Boolean) {
        this.alwaysVisible = alwaysVisible
    }

    fun setRemoteIndicatorDrawable(drawable: Drawable?) {
        background = drawable
    }
}
