package locals

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf

/** What closes a player's screen where it is shown in a modal (its [close]); outside one, the screen's activity ends. */
fun interface PlayerController {
    fun close()
}

val LocalPlayerController = staticCompositionLocalOf<PlayerController?> { null }

/** The title of the bar over the portrait player (its modal's), which the player's screen sets. */
val LocalTopBarState = staticCompositionLocalOf<MutableState<String>> { mutableStateOf("") }
