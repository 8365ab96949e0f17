// Stand-in for Compose for Android's painterResource(id) (androidx.compose.ui.res, not served for the JVM):
// the Android drawable of LocalContext is drawn into a bitmap of its intrinsic size, whose pixels become
// the painter's image.
@file:JvmName("PainterResources_androidKt")

package androidx.compose.ui.res

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asComposeImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ImageInfo

@Composable
fun painterResource(@DrawableRes id: Int): Painter {
    val context = LocalContext.current
    return remember(id, context) {
        val drawable = requireNotNull(context.getDrawable(id)) { "No drawable for resource $id" }
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val bytes = ByteArray(pixels.size * 4)
        pixels.forEachIndexed { i, argb ->
            bytes[i * 4] = argb.toByte()
            bytes[i * 4 + 1] = (argb shr 8).toByte()
            bytes[i * 4 + 2] = (argb shr 16).toByte()
            bytes[i * 4 + 3] = (argb shr 24).toByte()
        }
        val image = org.jetbrains.skia.Bitmap()
        image.allocPixels(ImageInfo.makeN32(width, height, ColorAlphaType.UNPREMUL))
        image.installPixels(bytes)
        BitmapPainter(image.asComposeImageBitmap())
    }
}
