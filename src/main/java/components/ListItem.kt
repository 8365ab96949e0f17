package components

import androidx.compose.runtime.Composable
import app.placeholder.TextValue
import buttons.PrimaryButton

/** A call to action's button ([action], its label). */
@Composable
fun ListItem(action: TextValue, onClick: () -> Unit) = PrimaryButton(action, onClick = onClick)
