/*
 * Custom view that hosts one linear progress indicator inflated from a layout and kept in a
 * binding. Callers read the current progress, push position and duration pairs, and apply colors
 * and sizes from an optional story style. Construction fails if the layout lacks the indicator.
 */
package ui.progress

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.ixsafen.fenrinex.style.players.stories.BlazeStoryPlayerProgressBarStyle
import com.fennovex.officialmotogp.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import ce.ProgressBarBinding
import app.livedata.ShapeHelper
import kotlin.math.roundToInt

internal class StoryProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ProgressBarBinding

    init {
        // Inflated with attachToRoot false and then added explicitly, so the returned view is the
        // layout root rather than this container.
        val view = LayoutInflater.from(context).inflate(R.layout.blaze_layout_custom_single_progressbar, this, false)
        addView(view)
        val indicator = ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.blaze_linear_progressbar)
        // A missing indicator throws NullPointerException naming the resource, so the layout and
        // the expected id must stay in sync.
        if (indicator == null) {
            val resourceName = view.resources.getResourceName(R.id.blaze_linear_progressbar)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast requires the inflated layout root to be a ConstraintLayout.
        binding = ProgressBarBinding(view as ConstraintLayout, indicator)
    }

    fun getProgress() = binding.blazeLinearProgressbar.progress

    fun updateProgress(position: Long, duration: Long) {
        // A duration of zero or less keeps the previous maximum instead of setting it to zero.
        if (duration > 0) {
            binding.blazeLinearProgressbar.max = duration.toInt()
        }
        binding.blazeLinearProgressbar.a(position.toInt())
    }

    fun setProgressBarColors(style: BlazeStoryPlayerProgressBarStyle?) {
        binding.blazeLinearProgressbar.apply {
            // Falls back to white when no style or color is given.
            setIndicatorColor(style?.progressColor ?: Color.WHITE)
            // The background color comes from the style, or is gray when no style is set; the last
            // argument is 16dp converted to pixels.
            background = ShapeHelper.drawBorderShape(
                if (style != null) style.backgroundColor else Color.GRAY,
                0,
                context.resources.displayMetrics.density * 16f
            )
            // Dp values are scaled by screen density: at density 2.0, the 16dp radius becomes 32
            // px and the 4dp thickness becomes 8 px.
            trackCornerRadius = (context.resources.displayMetrics.density * 16f).roundToInt()
            trackThickness = (context.resources.displayMetrics.density * 4f).roundToInt()
        }
    }

    companion object
}
