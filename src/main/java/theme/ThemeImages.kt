package theme

import com.fennovex.officialmotogp.R

/** The theme's images: the picture that stands in for an image not loaded. */
object ThemeImages {
    val placeholder: Int = R.drawable.stories_thumbnail_placeholder
}
