/*
 * Takes a scope, composer and change bits, folds whether the scope changed into the bits, then
 * does one of two things: it passes content, a cached name lambda and a modifier from
 * buttonScope.b to c0.m_2.b, then passes the label, maxLines and a title style to q5_2.c; or it
 * only calls composer.R().
 */
package app.ui5

import app.ui.helpers.ViewUtils
import app.util2.AppUtils
import i2.d_2
import i2.p_2
import l0.d2_2
import l0.f_2
import app.coroutine3.e6_2
import app.coroutine3.f6_2
import app.coroutine3.q5_2
import app.functions.n
import app.functions.o
import r1.l_2
import app.codec2.d0_2

class ButtonBody(
    val content: n<l_2, Int, Unit>?,
    val withSuffix: Boolean,
    val label: String,
    val maxLines: Int
) : o<d2_2, l_2, Int, Unit> {
    override fun invoke(
        p1: d2_2,
        p2: l_2,
        p3: Int
    ) {
        val buttonScope = p1
        var composer = p2
        var changed = p3

        // Record whether the button scope changed since the last composition.
        if((changed and 0b110) == 0) {
            // This runs only when bits 1 and 2 of changed are both clear, so bits a caller already
            // set are kept.
            changed = changed or if(composer.f(buttonScope)) {
                0b100
            } else {
                0b010
            }
        }

        // For example, p3 = 0b10000 becomes 0b10100 when f is true, so the mask gives 0b10000 and
        // the second argument is true; when f is false it becomes 0b10010 and the argument is
        // false.
        if(composer.O(changed and 1, (changed and 0b10011) != 0b10010)) {
            // The lambda is created once and kept in the composition.
            var nameProvider = composer.L()
            // This is an identity check: a lambda is built and passed to i0 only when L() returns
            // exactly r1.k_2.a. The lambda's cast throws ClassCastException for any value that is
            // neither null nor a ViewType.
            if(nameProvider === r1.k_2.a) {
                nameProvider = { value: Any? ->
                    AppUtils.maybeCastToManagedStateName(
                        vc = null,
                        viewType = value as ViewType?
                    )
                }
                composer.i0(nameProvider)
            }

            c0.m_2.b(
                content,
                buttonScope.b(p_2.a, d_2.J),
                nameProvider as (Any?) -> Any?,
                null,
                null,
                null,
                ComposableConstants.ICON_CONTENT,
                composer,
                1573248,
                56
            )

            val textModifier = f_2.D(p_2.a, 4, 0.0F, 2)

            // The X call in either branch pairs with the single p(false) below; with withSuffix
            // set, the label and the locale language go through d0_2.j.
            var staticText = label
            if(withSuffix) {
                composer.X(-1189026778)
                staticText = d0_2.j(staticText, AppUtils.getComposeLocaleLanguage(composer))
            } else {
                composer.X(-1189025838)
            }
            composer.p(false)

            q5_2.c(
                staticText,
                textModifier,
                0L,
                0L,
                null,
                null,
                0L,
                e4.k_2(3),
                0L,
                2,
                false,
                maxLines,
                0,
                null,
                ViewUtils.createTitleStyleDefault(composer.j(f6_2.a) as e6_2),
                composer,
                48,
                384,
                109564
            )
        } else {
            composer.R()
        }
    }
}
