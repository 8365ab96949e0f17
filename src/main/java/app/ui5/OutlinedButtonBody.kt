/*
 * Takes a label source, a suffix flag and a color choice. It resolves the label through the
 * composer and, when withSuffix is set, passes it with the locale language through d0_2.j. It
 * picks field b or q of the l0_2 read via composer.j(m0_2.a) and hands the text and color to
 * q5_2.c, or only calls composer.R() when O returns false.
 */
package app.ui5

import app.placeholder.TextValue
import app.util2.AppUtils
import l0.d2_2
import app.coroutine3.l0_2
import app.coroutine3.m0_2
import app.coroutine3.q5_2
import app.functions.o
import r1.l_2
import app.codec2.d0_2

class OutlinedButtonBody(
    val labelSource: TextValue,
    val withSuffix: Boolean,
    val useSecondaryColor: Boolean
) : o<d2_2, l_2, Int, Unit> {
    override fun invoke(
        p1: d2_2,
        p2: l_2,
        p3: Int
    ) {
        val composer = p2
        val changed = p3

        // The scope p1 is never read here; for example, changed = 0b10000 gives false as the
        // second argument, while 0 or 0b10001 gives true.
        if(composer.O(changed and 1, (changed and 0b10001) != 0b10000)) {
            var staticText = labelSource.resolveComposable(composer)

            if(withSuffix) {
                composer.X(316934630)
                staticText = d0_2.j(staticText, AppUtils.getComposeLocaleLanguage(composer))
            } else {
                composer.X(316935575)
            }
            composer.p(false)

            // Each branch opens with its own X constant and calls p(false) before yielding its
            // color value.
            val color = if(useSecondaryColor) {
                composer.X(1235114673)

                val state = (composer.j(m0_2.a) as l0_2).b

                composer.p(false)
                state
            } else {
                composer.X(1235187089)

                val state = (composer.j(m0_2.a) as l0_2).q

                composer.p(false)
                state
            }

            q5_2.c(
                staticText,
                null,
                color,
                0L,
                null,
                null,
                0L,
                e4.k_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                261114
            )
        } else {
            composer.R()
        }
    }
}
