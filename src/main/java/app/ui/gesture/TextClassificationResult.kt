/*
 * Groups a text, a selection range and a platform TextClassification as one data value.
 */
package app.ui.gesture

import android.view.textclassifier.TextClassification
import app.text.SelectionRange

data class TextClassificationResult(
    val text: CharSequence,
    val selection: SelectionRange,
    val textClassification: TextClassification
)
