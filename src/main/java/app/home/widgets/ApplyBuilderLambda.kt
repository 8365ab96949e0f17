/*
 * Casts the single argument it is invoked with to q3.a0_2 and passes it, with the l4.w_2 stored at
 * construction, to l4.y_2.a. ScreenContentLambda builds it with mode 0 or 1 and hands it to
 * q3.p_2.a as a (q3.a0_2) -> Unit block.
 */
package app.home.widgets

class ApplyBuilderLambda(
    val measurer: l4.w_2,
    val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Every mode, including negative values and those above 26 that fall to else, ends in the
        // same call; a null or non-q3.a0_2 argument makes the cast throw before l4.y_2.a runs.
        when (mode) {
            0 -> l4.y_2.a(value as q3.a0_2, measurer)
            1 -> l4.y_2.a(value as q3.a0_2, measurer)
            2 -> l4.y_2.a(value as q3.a0_2, measurer)
            3 -> l4.y_2.a(value as q3.a0_2, measurer)
            4 -> l4.y_2.a(value as q3.a0_2, measurer)
            5 -> l4.y_2.a(value as q3.a0_2, measurer)
            6 -> l4.y_2.a(value as q3.a0_2, measurer)
            7 -> l4.y_2.a(value as q3.a0_2, measurer)
            8 -> l4.y_2.a(value as q3.a0_2, measurer)
            9 -> l4.y_2.a(value as q3.a0_2, measurer)
            10 -> l4.y_2.a(value as q3.a0_2, measurer)
            11 -> l4.y_2.a(value as q3.a0_2, measurer)
            12 -> l4.y_2.a(value as q3.a0_2, measurer)
            13 -> l4.y_2.a(value as q3.a0_2, measurer)
            14 -> l4.y_2.a(value as q3.a0_2, measurer)
            15 -> l4.y_2.a(value as q3.a0_2, measurer)
            16 -> l4.y_2.a(value as q3.a0_2, measurer)
            17 -> l4.y_2.a(value as q3.a0_2, measurer)
            18 -> l4.y_2.a(value as q3.a0_2, measurer)
            19 -> l4.y_2.a(value as q3.a0_2, measurer)
            20 -> l4.y_2.a(value as q3.a0_2, measurer)
            21 -> l4.y_2.a(value as q3.a0_2, measurer)
            22 -> l4.y_2.a(value as q3.a0_2, measurer)
            23 -> l4.y_2.a(value as q3.a0_2, measurer)
            24 -> l4.y_2.a(value as q3.a0_2, measurer)
            25 -> l4.y_2.a(value as q3.a0_2, measurer)
            26 -> l4.y_2.a(value as q3.a0_2, measurer)
            else -> l4.y_2.a(value as q3.a0_2, measurer)
        }
    }

}
