package theme

import android.app.Activity
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppThemeTest {
    private fun show(darkTheme: Boolean, tintStatusBar: Boolean, statusBarColor: Color? = null): Pair<Activity, ColorScheme> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.window.statusBarColor = 0x01020304
        var scheme: ColorScheme? = null
        var dark: Boolean? = null
        val screen = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val view = ComposeView(activity).apply {
            setViewTreeLifecycleOwner(screen)
            setContent {
                AppTheme(darkTheme, tintStatusBar, statusBarColor) {
                    scheme = MaterialTheme.colorScheme
                    dark = LocalThemeState.current.isDarkTheme
                }
            }
        }
        activity.setContentView(view)
        view.render()
        assertEquals(darkTheme, dark)
        return activity to scheme!!
    }

    @Test
    fun theDarkFlagPicksTheSchemeAndTheTintFollowsItsSurfaceOrTheGivenColour() {
        val (dark, darkScheme) = show(darkTheme = true, tintStatusBar = true)
        assertSame(DarkColorScheme, darkScheme)
        assertEquals(DarkColorScheme.surface.toArgb(), dark.window.statusBarColor)

        val (light, lightScheme) = show(darkTheme = false, tintStatusBar = true, statusBarColor = Color.Red)
        assertSame(LightColorScheme, lightScheme)
        assertEquals(Color.Red.toArgb(), light.window.statusBarColor)

        val (untinted, _) = show(darkTheme = false, tintStatusBar = false)
        assertEquals(0x01020304, untinted.window.statusBarColor)
    }
}
