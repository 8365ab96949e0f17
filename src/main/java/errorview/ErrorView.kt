package errorview

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.orientation.mode.ErrorInfo
import app.ui.error.GeneralErrorScreen
import app.ui.error.defaultErrorColors

/** The error view's colours (in no file; written from its caller, app/webview/WebContentKt): its button's. */
data class ErrorViewColors(val buttonColors: ButtonColors)

@Composable
fun errorViewColors(buttonColors: ButtonColors = defaultErrorColors()): ErrorViewColors = ErrorViewColors(buttonColors)

/** An error over a screen (in no file; written from its caller): the general error screen, whose button dismisses it. */
@Composable
fun ErrorView(error: ErrorInfo, modifier: Modifier, colors: ErrorViewColors, onDismiss: () -> Unit) {
    GeneralErrorScreen(error, modifier, colors.buttonColors, showHeader = false, onRetryClick = onDismiss)
}
