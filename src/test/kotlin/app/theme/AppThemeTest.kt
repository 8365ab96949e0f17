package app.theme

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.picture
import testsupport.render

/**
 * The app's theme: checked selects the dark scheme (black background), unchecked the light one; the
 * typography's fonts load from the app's font resources when text is drawn.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppThemeTest {
    private fun render(dark: Boolean): Bitmap {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).apply {
            setContent {
                AppTheme.ThemedSwitch(checked = dark) {
                    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
                        Text("MotoGP", style = MaterialTheme.typography.displayLarge)
                    }
                }
            }
        }
        activity.setContentView(view, ViewGroup.LayoutParams(200, 100))
        view.render()
        return view.picture()
    }

    @Test
    fun schemesAndFonts() {
        val dark = render(dark = true)
        val light = render(dark = false)
        assertEquals(Color.Black.toArgb(), dark.getPixel(199, 99))
        assertEquals(Color(0xFFF9F9F9).toArgb(), light.getPixel(199, 99))
        // The display style's text (white on the dark scheme) was drawn with the resource font.
        assertTrue((0 until 100).any { x -> (0 until 50).any { y -> dark.getPixel(x, y) == Color.White.toArgb() } })
    }
}
