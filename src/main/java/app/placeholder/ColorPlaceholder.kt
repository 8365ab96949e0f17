package app.placeholder

import androidx.compose.ui.graphics.Color

/**
 * A placeholder of one colour. (ColorPlaceholder.java is its decompiled form: a Java class cannot take a
 * Color, which it holds as the packed long.)
 */
data class ColorPlaceholder(val color: Color) : PlaceholderSpec
