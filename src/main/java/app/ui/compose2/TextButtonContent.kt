/*
 * Composes a bold 14 sp button label: it resolves the TextValue in composition, passes it through
 * StringCase with the given locale and draws it in the given colour. Kind 0 and every other kind
 * produce the same text; they differ only in when labelResource is cast.
 */
package app.ui.compose2

import font.FontWeight
import foundationlayout.RowScope
import intl.Locale
import app.coroutine3.TextComposable
import runtime.Composer
import runtime.ComposerImpl
import text.StringCase
import texts.ComposableTextValue
import app.placeholder.TextValue
import units.TextUnits

class TextButtonContent(
    private val labelResource: TextValue,
    private val labelProvider: Locale,
    private val color: Long,
    private val kind: Int,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                val composerImpl = composer as ComposerImpl
                // The second argument is false only when bit 4 is set and bit 0 is clear: flags 16
                // gives false, while 17 gives true.
                if (composerImpl.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val label = StringCase.withLocale(
                        (labelResource as ComposableTextValue).resolve(composer),
                        labelProvider,
                    )
                    val fontWeight = FontWeight.Bold
                    val fontSize = TextUnits.sp(14)
                    TextComposable.text(
                        label, null, color, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 1597440, 0, 262058,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // The cast runs before the skip check, so a wrong type fails even on a pass that
                // would otherwise be skipped.
                val textValue = labelResource as ComposableTextValue
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val label = StringCase.withLocale(textValue.resolve(composer), labelProvider)
                    val fontWeight = FontWeight.Bold
                    val fontSize = TextUnits.sp(14)
                    TextComposable.text(
                        label, null, color, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 1597440, 0, 262058,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
