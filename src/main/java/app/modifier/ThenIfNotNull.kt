package app.modifier

import androidx.compose.ui.Modifier

/** This modifier followed by [other], or this one alone when there is none. */
fun Modifier.thenIfNotNull(other: Modifier?): Modifier = if (other != null) then(other) else this
