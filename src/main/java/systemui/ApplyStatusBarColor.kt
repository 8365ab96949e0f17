package systemui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext

/** Tints the status bar of the Activity that shows the composition (AppTheme.ThemedSwitch's tintStatusBar). */
@Composable
fun ApplyStatusBarColor(color: Color) {
    val activity = LocalContext.current as? Activity ?: return
    SideEffect { activity.window.statusBarColor = color.toArgb() }
}
