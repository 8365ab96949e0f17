package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** A line of text beside a rail's title (its subtitle), in [style]. */
@Composable
fun renderText(modifier: Modifier, value: String, style: TextStyle) =
    Text(value, modifier, MaterialTheme.colorScheme.onSurface, style = style)
