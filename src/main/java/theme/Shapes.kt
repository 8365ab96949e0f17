package theme

import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Shape

/** The shape of the app's cards: the theme's small corners. */
fun Shapes.cardShape(): Shape = small
