package app.ui6

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.compose2.loadSizedImage

// Widens the layout by the child's height, leaving the extra space before the child.
val leadingGapLayout: MeasureScope.(Measurable, Constraints) -> MeasureResult = { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    layout(placeable.width + placeable.height, placeable.height) {
        // Offsetting by height leaves the gap on the left: a 100x40 child gives a 140x40 layout
        // with the child at x=40.
        placeable.place(placeable.height, 0)
    }
}

// Widens the layout by the child's height, leaving the extra space after the child.
val trailingGapLayout: MeasureScope.(Measurable, Constraints) -> MeasureResult = { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    layout(placeable.width + placeable.height, placeable.height) {
        placeable.place(0, 0)
    }
}

// Takes the maximum size allowed by the constraints and centers the child in it.
val maxConstraintsLayout: MeasureScope.(Measurable, Constraints) -> MeasureResult = { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    layout(constraints.maxWidth, constraints.maxHeight) {
        // Integer division puts any odd leftover pixel on the right or bottom; this assumes
        // bounded max constraints.
        placeable.place(
            (constraints.maxWidth - placeable.width) / 2,
            (constraints.maxHeight - placeable.height) / 2,
        )
    }
}

/**
 * Fixed 24x16 dp image slot for card icons.
 */
val cardIconContent: @Composable ColumnScope.() -> Unit = {
    loadSizedImage("", Modifier.height(16.dp).width(24.dp))
}
