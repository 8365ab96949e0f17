package uikit

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.placeholder.TextValue

/** The string resource [resId] as a text of the screens. */
fun resourceText(@StringRes resId: Int): TextValue = TextValue(resId = resId)

/** The screen insets a preview stands in for (a status bar above, a navigation bar below). */
@Composable
fun rememberPreviewPadding(): State<PaddingValues> = remember { mutableStateOf(PaddingValues(top = 24.dp, bottom = 48.dp)) }
