package app.sdk.internal

import android.graphics.drawable.Drawable
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.Interpolator
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import coil.load
import coil.transform.Transformation

/** How [CoroutineUtils.animateVisibility] leaves a view it has faded out. */
enum class VisibilityMode {
    /** The view ends as [CoroutineUtils.hide] leaves it: gone, so it frees its place. */
    HIDE,
}

/** The SDK's view helpers for its players and widgets. */
object CoroutineUtils {

    /**
     * Fades [view] in or out over [duration]. A faded-out view ends invisible and keeps its place
     * in the layout; a cancelled fade leaves the visibility to the fade that replaced it.
     */
    @JvmStatic
    fun fade(view: View, show: Boolean, duration: Long, interpolator: Interpolator) {
        fadeTo(view, show, duration, interpolator, View.INVISIBLE)
    }

    /** As [fade], but a faded-out view ends the way [mode] tells. */
    @JvmStatic
    fun animateVisibility(view: View, show: Boolean, duration: Long, interpolator: Interpolator, mode: VisibilityMode) {
        val hidden = when (mode) {
            VisibilityMode.HIDE -> View.GONE
        }
        fadeTo(view, show, duration, interpolator, hidden)
    }

    private fun fadeTo(view: View, show: Boolean, duration: Long, interpolator: Interpolator, hidden: Int) {
        view.animate().cancel()
        if (show) {
            // A hidden view starts from transparent, so it fades in rather than appearing at once.
            if (view.visibility != View.VISIBLE) view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        view.animate()
            .alpha(if (show) 1f else 0f)
            .setDuration(duration)
            .setInterpolator(interpolator)
            .withEndAction { if (!show) view.visibility = hidden }
            .start()
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** The feedback of a player button: a short haptic tick and a press pulse of the view. */
    @JvmStatic
    fun animateAndVibrate(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        view.animate().cancel()
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100L).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
        }.start()
    }

    /** Whether the story pager takes a tap: not while it is being swiped or settling. */
    @JvmStatic
    fun canNavigate(pager: ViewPager2): Boolean = pager.scrollState == ViewPager2.SCROLL_STATE_IDLE

    /**
     * Loads [imageUrl] into [imageView] through the shared image loader, which keeps it in its
     * memory and disk caches. [defaultImage] shows while loading and when there is no image.
     */
    @JvmStatic
    fun loadAndCacheImage(
        imageView: ImageView,
        imageUrl: String?,
        defaultImage: Drawable?,
        transformation: List<Transformation>,
    ) {
        imageView.load(imageUrl) {
            placeholder(defaultImage)
            error(defaultImage)
            fallback(defaultImage)
            transformations(transformation)
        }
    }
}
