package locals

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable

/** The screen's insets (the status bar above, the navigation bar below) as padding. */
@Composable
fun screenPadding(): PaddingValues = WindowInsets.systemBars.asPaddingValues()
