package uimodel

import androidx.annotation.DrawableRes
import app.placeholder.PlaceholderSpec

/** What an image shows while it loads or when it fails: a drawable. */
data class ImagePlaceholder(@DrawableRes val resId: Int) : PlaceholderSpec
