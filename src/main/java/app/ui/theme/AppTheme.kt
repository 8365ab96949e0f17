package app.ui.theme

import androidx.compose.runtime.Composable

/** The app's theme around [content], dark when asked (app.theme.AppTheme.ThemedSwitch). */
@Composable
fun AppTheme(darkTheme: Boolean = false, content: @Composable () -> Unit) {
    app.theme.AppTheme.ThemedSwitch(checked = darkTheme, content = content)
}
