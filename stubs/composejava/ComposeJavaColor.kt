// Not a stand-in: a Java entry point to JetBrains Compose 1.7.3's Color, beside ComposeJava: the packed value of
// a boxed Color (Color.getValue-s-VKNKU, which javac cannot spell).
@file:JvmName("ComposeJavaColor")

package composejava

import androidx.compose.ui.graphics.Color

fun valueOf(color: Any): Long = (color as Color).value.toLong()
