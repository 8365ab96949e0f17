package app.ui5

import app.placeholder.TextValue
import app.util2.AppUtils
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.runtime.Composer
import app.functions.o
import app.codec2.d0_2
import androidx.compose.ui.text.style.TextAlign

class OutlinedButtonBody(
    val labelSource: TextValue,
    val withSuffix: Boolean,
    val useSecondaryColor: Boolean
) : o<RowScopeInstance, Composer, Int, Unit> {
    override fun invoke(
        p1: RowScopeInstance,
        p2: Composer,
        p3: Int
    ) {
        val composer = p2
        val changed = p3

        // Unlike ButtonBody, bits 1 and 2 are ignored here. The second argument is false only when
        // bit 0 is clear and bit 4 is set, as in 0b10000.
        if(composer.O(changed and 1, (changed and 0b10001) != 0b10000)) {
            // The label is resolved before the suffix is appended.
            var staticText = labelSource.resolveComposable(composer)

            if(withSuffix) {
                composer.X(316934630)
                staticText = d0_2.j(staticText, AppUtils.getComposeLocaleLanguage(composer))
            } else {
                composer.X(316935575)
            }
            composer.p(false)

            // Both branches read from the same ColorScheme value. Each pairs its X call with p(false)
            // before yielding b or q.
            val color = if(useSecondaryColor) {
                composer.X(1235114673)

                val state = (composer.j(ColorSchemeKt.a) as ColorScheme).b

                composer.p(false)
                state
            } else {
                composer.X(1235187089)

                val state = (composer.j(ColorSchemeKt.a) as ColorScheme).q

                composer.p(false)
                state
            }

            composejava.lowered(composer) { androidx.compose.material3.Text(
                staticText, color = color, textAlign = TextAlign.Center) }
        } else {
            composer.R()
        }
    }
}
