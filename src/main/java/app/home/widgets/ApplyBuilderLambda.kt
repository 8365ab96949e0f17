package app.home.widgets

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * ScreenContentLambda uses mode 0 for the fixed-size branch and mode 1 for the deferred branch.
 */
class ApplyBuilderLambda(
    val measurer: l4.w_2,
    val mode: Int,
) : (Any?) -> Unit {

    /**
     * Every mode makes the same l4.y_2.a call with this measurer, so the mode does not change the
     * result. Value must be a SemanticsPropertyReceiver.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            1 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            2 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            3 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            4 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            5 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            6 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            7 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            8 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            9 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            10 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            11 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            12 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            13 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            14 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            15 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            16 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            17 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            18 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            19 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            20 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            21 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            22 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            23 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            24 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            25 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            26 -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
            else -> l4.y_2.a(value as SemanticsPropertyReceiver, measurer)
        }
    }

}
