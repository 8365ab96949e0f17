package bindings

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The video tag's views (layout view_video_tag; in no file, written from VideoTagView). */
class VideoTagViewBinding(
    val root: LinearLayout,
    val footerLineView: View,
    val iconImageView: ImageView,
    val ridersTextView: TextView,
    val timeTextView: TextView,
    val titleTextView: TextView,
)
