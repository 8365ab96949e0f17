package app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** A tab's title (app/tabs2 Tab): the theme's label style, bold while the tab is selected. */
fun Typography.tabTextStyle(selected: Boolean): TextStyle =
    labelLarge.copy(fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium)
