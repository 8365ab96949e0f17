/*
 * Composable lambda with two modes chosen by the constructor. The one-argument constructor sets
 * kind 0, which draws the title text itself. The two-argument constructor sets kind 1, which
 * forwards to ProfileComposables.AccountTitle. Both modes return Unit.
 */
package app.bridge;

import app.placeholder.TextValue;
import app.theme.ThemeTypography;

import kotlin.Unit;

import app.coroutine3.e6_2;
import app.coroutine3.f6_2;
import app.coroutine3.l0_2;
import app.coroutine3.q5_2;

import r1.g0_2;

import app.codec2.m0_2;

public final class AccountTitleComposable
implements nf0.n {
    public final int kind;
    public final TextValue source;

    public AccountTitleComposable(TextValue textValue) {
        this.kind = 0;
        this.source = textValue;
    }

    /**
     * The int argument only selects this constructor; its value is not stored.
     */
    public AccountTitleComposable(TextValue textValue, int n) {
        this.kind = 1;
        this.source = textValue;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                r1.l_2 composer = (r1.l_2)object;
                int changed = (Integer)object2;
                // Example: changed 2 gives (2 & 3) == 2, so shouldRender is false; changed 3 or 0
                // gives true. The low bit is passed on separately as forceFlag.
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                g0_2 composerImpl = (g0_2)composer;
                if (composerImpl.O(forceFlag, shouldRender)) {
                    String text = this.source.resolveComposable(composer);
                    // Starts from the theme's default text style and overrides it with a value
                    // built from 18.
                    m0_2 style = m0_2.a(ThemeTypography.defaultStyle((e6_2)composerImpl.j(f6_2.a)), 0L, 0L, null, null, 0L, z20.b_2.x(18), null,
                            null, 16646143);
                    q5_2.c(text, null, ((l0_2)composerImpl.j(m1.m0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            style, composer, 0, 0, 131066);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                r1.l_2 composer = (r1.l_2)object;
                ((Integer)object2).getClass();
                int changed = r1.f_2.G(1);
                ProfileComposables.AccountTitle(this.source, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
