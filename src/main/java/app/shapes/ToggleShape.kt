package app.shapes

import androidx.compose.material3.Shapes

/** The shape of a two-way toggle and its buttons: the theme's large rounding. */
val Shapes.toggleShape get() = extraLarge
