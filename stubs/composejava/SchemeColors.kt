// Java entry points to material3's ColorScheme, not a stand-in: its colour getters carry the value-class
// mangling (getPrimary-0d7_KjU), which javac cannot spell. Colours travel as packed longs, as in ComposeJava.
@file:JvmName("SchemeColors")

package composejava

import androidx.compose.material3.ColorScheme

fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()
fun onPrimary(scheme: ColorScheme): Long = scheme.onPrimary.value.toLong()
