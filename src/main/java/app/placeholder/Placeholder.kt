package app.placeholder

import androidx.compose.runtime.Composable
import app.network2.LokaliseResourcesHolder

/**
 * A text to show: given as is, or as a string resource resolved when it is shown.
 */
interface Placeholder {
    fun resolve(resourceProvider: LokaliseResourcesHolder): String

    /** The literal text, else the resource id. */
    val value: Any

    @Composable
    fun resolveComposable(): String

    companion object {
        /** Each call returns a new, empty TextValue; no instance is shared. */
        fun createPlaceholder(): TextValue = TextValue()
    }
}
