package app.ui5

import app.ui.helpers.ViewUtils
import app.util2.AppUtils
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.functions.o
import app.codec2.d0_2
import androidx.compose.ui.text.style.TextAlign

class ButtonBody(
    val content: n<Composer, Int, Unit>?,
    val withSuffix: Boolean,
    val label: String,
    val maxLines: Int
) : o<RowScopeInstance, Composer, Int, Unit> {
    override fun invoke(
        p1: RowScopeInstance,
        p2: Composer,
        p3: Int
    ) {
        val buttonScope = p1
        var composer = p2
        var changed = p3

        // Record whether the button scope changed since the last composition.
        if((changed and 0b110) == 0) {
            // This runs only when both bits 0b110 are clear. It then sets exactly one of them.
            changed = changed or if(composer.f(buttonScope)) {
                0b100
            } else {
                0b010
            }
        }

        // The second argument is false only when the masked bits equal 0b10010. That needs bit 0
        // clear and bits 1 and 4 set; for example, changed = 0b10010 gives false.
        if(composer.O(changed and 1, (changed and 0b10011) != 0b10010)) {
            // The lambda is created once and kept in the composition.
            var nameProvider = composer.L()
            if(nameProvider === Composer.Empty) {
                // A null value passes the cast, but a non-null value that is not a ViewType throws
                // ClassCastException.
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
                buttonScope.b(Modifier, Alignment.CenterVertically),
                nameProvider as (Any?) -> Any?,
                null,
                null,
                null,
                ComposableConstants.ICON_CONTENT,
                composer,
                1573248,
                56
            )

            val textModifier = Modifier.padding(horizontal = 4.dp)

            var staticText = label
            // Each branch passes its own constant to X. The single p(false) after the if closes
            // either branch.
            if(withSuffix) {
                composer.X(-1189026778)
                staticText = d0_2.j(staticText, AppUtils.getComposeLocaleLanguage(composer))
            } else {
                composer.X(-1189025838)
            }
            composer.p(false)

            composejava.lowered(composer) { androidx.compose.material3.Text(
                staticText, modifier = textModifier, textAlign = TextAlign.Center, overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis, maxLines = maxLines, style = ViewUtils.createTitleStyleDefault(composer.j(TypographyKt.a) as Typography)) }
        } else {
            composer.R()
        }
    }
}
