package app.bridge;

import app.placeholder.TextValue;
import app.theme.ThemeTypography;

import kotlin.Unit;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.TextUnitKt;
import composejava.ComposeJava;


import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

/**
 * Title body for a TextValue. Kind 0 draws the text itself, while kind 1 delegates to
 * ProfileComposables.AccountTitle and passes G(1).
 */
public final class AccountTitleComposable
implements Function2 {
    public final int kind;
    public final TextValue source;

    public AccountTitleComposable(TextValue textValue) {
        this.kind = 0;
        this.source = textValue;
    }

    /**
     * The int is ignored. Using this constructor is what selects kind 1.
     */
    public AccountTitleComposable(TextValue textValue, int n) {
        this.kind = 1;
        this.source = textValue;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)object;
                int changed = (Integer)object2;
                // shouldRender is false only when changed & 3 equals 2. For example, 10 & 3 is 2,
                // so nothing is drawn in that case.
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer)composer;
                if ((shouldRender || !composerImpl.getSkipping())) {
                    // The text is resolved through the composer on each pass, so it tracks the
                    // current composition rather than a cached string.
                    String text = this.source.resolveComposable(composer);
                    // The style copies the theme default, with TextUnitKt.getSp(18) as the only argument
                    // given a non-default value.
                    TextStyle style = ThemeTypography.defaultStyle((Typography)composerImpl.consume(TypographyKt.getLocalTypography())).merge(ComposeJava.TextStyle(0L, 0L, null, null, null, 0L, 0, TextUnitKt.getSp(18),
                            null, 16646143));
                    ComposeJava.Text(text, null, ((ColorScheme)composerImpl.consume(ColorSchemeKt.getLocalColorScheme())).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, 131066, composer, 0, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ProfileComposables.AccountTitle(this.source, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
