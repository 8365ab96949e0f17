/*
 * Groups a name, button style, enabled flag and optional leading content.
 */
package app.ui5

import app.functions.n
import r1.l_2

public data class ButtonPreviewData(
    val name: String,
    val size: ButtonStyle,
    val enabled: Boolean,
    val leadingContent: n<l_2, Int, Unit>?
)
