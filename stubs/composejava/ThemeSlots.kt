// Java entry points to material3's colour scheme and text styles, not a stand-in: a ColorScheme's colours are
// value classes whose getters' JVM names javac cannot spell; each function hands the colour on as a long.
@file:JvmName("ThemeSlots")

package composejava

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

fun secondary(scheme: ColorScheme) = scheme.secondary.value.toLong()
fun background(scheme: ColorScheme) = scheme.background.value.toLong()
fun onBackground(scheme: ColorScheme) = scheme.onBackground.value.toLong()
fun onSurfaceVariant(scheme: ColorScheme) = scheme.onSurfaceVariant.value.toLong()

/** [style] with the line height [sp]. */
fun lineHeight(style: TextStyle, sp: Int) = style.copy(lineHeight = sp.sp)

/** A bold span, as an annotated text builder's pushed style. */
fun bold() = androidx.compose.ui.text.SpanStyle(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
fun surface(scheme: ColorScheme) = scheme.surface.value.toLong()
