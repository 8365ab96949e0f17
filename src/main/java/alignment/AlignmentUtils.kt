package alignment

import android.view.View

/** Text alignments of the consent SDK's UI data ("left", "center", "right"). */
object AlignmentUtils {
    @JvmStatic
    fun parseTextAlignment(alignment: String?): Int = when (alignment?.lowercase()) {
        "center" -> View.TEXT_ALIGNMENT_CENTER
        "right" -> View.TEXT_ALIGNMENT_VIEW_END
        else -> View.TEXT_ALIGNMENT_VIEW_START
    }
}
