/*
 * Describes a column: optional weight or width, plus a composable drawing its RiderRow cell.
 */
package app.standings2

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

data class ColumnData(
    val weight: Float? = null,
    val width: Dp? = null,

    val columnValue: @Composable (RiderRow) -> Unit,
)
