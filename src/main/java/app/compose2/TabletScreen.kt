package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

// The same function stands in ComposeUtilsKt.kt, which is out of the build (a merged file); when it
// comes in, one of the two goes.
@Composable
fun isTabletScreen(): Boolean {
    val configuration = LocalConfiguration.current

    // A smallest width of 600 dp or more counts as a tablet, in either orientation.
    return configuration.smallestScreenWidthDp >= 600
}
