package app.ui5

import androidx.compose.runtime.Composer

/**
 * The generated equals and hashCode include leadingContent, which may be null.
 */
public data class ButtonPreviewData(
    val name: String,
    val size: ButtonStyle,
    val enabled: Boolean,
    val leadingContent: n<Composer, Int, Unit>?
)
