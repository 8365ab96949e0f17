/*
 * Composable content lambda with two variants over one text source. Variant 0 always draws the
 * text in the theme's title style at size 14. Any other variant draws it in the body style, and
 * only when it is not blank. Both variants skip their work when the composer reports that nothing
 * needs to run.
 */
package app.ui.compose2;

import kotlin.Unit;

import app.coroutine3.ColorScheme;
import app.coroutine3.ColorSchemeKey;
import app.coroutine3.TextComposable;

import app.codec2.ClickCallback;

import app.placeholder.Placeholder;
import app.placeholder.TextValue;

import app.util5.CommonUtils;

import app.strings.StringExtensions;

import app.units.TextUnitUtils;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerImpl;
import app.functions.Function2;

public final class TextContentLambda implements Function2 {
    public final int $variant;
    public final Placeholder $textSource;

    public TextContentLambda(Placeholder textSource, int variant) {
        this.$variant = variant;
        this.$textSource = textSource;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Only 0 is matched; every other variant value falls to default.
        switch (this.$variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // When the low two bits equal 2, shouldRender is false. For example, changed 2
                // gives false with forced 0, while changed 3 gives true with forced 1.
                boolean shouldRender = (changed & 3) != 2;
                int forced = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forced, shouldRender)) {
                    String s = ((TextValue) this.$textSource).getValue(composer);
                    // The title entry of the ColorScheme read from the composer, passed through
                    // withNormalWeight, becomes the text style.
                    ClickCallback value = CommonUtils.withNormalWeight(((ColorScheme) composerImpl.consume(ColorSchemeKey.current)).title);
                    TextComposable.Text(s, null, 0L, TextUnitUtils.packIntValue(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, value, composer,
                            24576, 0, 131054);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composerObject;
                int changed = (Integer) changedObject;
                boolean shouldRender = (changed & 3) != 2;
                int forced = changed & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(forced, shouldRender)) {
                    String text = ((TextValue) this.$textSource).getValue(composer2);
                    // Blank text draws nothing but still opens a group, under a different key, so
                    // the composer can tell the two branches apart.
                    if (!StringExtensions.isBlank(text)) {
                        composerImpl2.startReplaceableGroup(882050410);
                        TextComposable.Text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                ((ColorScheme) composerImpl2.consume(ColorSchemeKey.current)).body, composer2, 0, 0, 131070);
                    } else {
                        composerImpl2.startReplaceableGroup(880021677);
                    }
                    // One end call closes whichever group was started, keeping starts and ends
                    // balanced on both paths.
                    composerImpl2.endReplaceableGroup(false);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
