/*
 * Builds two-argument composable callbacks whose mode picks one of three renderings from the same
 * three Object fields plus a duration. Mode 0 passes a string, an s_2 and a ClickCallback to
 * CtaStyleUtils.render. Modes 1 and 2 build a TextButtonContent from a Placeholder or a TextValue
 * and a LanguageTag, wrap it with h_2.e, and hand it with a Function0 to m1.s_2.m. The fields are
 * typed Object, so the constructor used must match the mode, or invoke throws ClassCastException.
 */
package app.content;

import app.util2.CtaStyleUtils;

import app.locale.LanguageTag;

import app.codec2.ClickCallback;

import app.placeholder.Placeholder;
import app.placeholder.TextValue;

import app.ui.compose2.TextButtonContent;

import b2.h_2;

import i2.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.functions.n;

import r1.Composer;
import r1.ComposerImpl;
import r1.f_2;

public final class ContentRenderer implements n {
    public final Object content;

    public final Object state;

    public final Object params;

    public final long duration;

    /**
     * Fixes mode at 0 whatever mode argument is given, so objects built here always take the
     * CtaStyleUtils branch.
     */
    public ContentRenderer(String content, s_2 state, ClickCallback params, long duration, int mode) {
        this.mode = 0;
        this.content = content;
        this.state = state;
        this.params = params;
        this.duration = duration;
    }

    /**
     * Takes mode from its argument; with mode 0, invoke would cast the Function0 content to String
     * and throw.
     */
    public ContentRenderer(Function0 content, Placeholder state, LanguageTag params, long duration, int mode) {
        this.mode = mode;
        this.content = content;
        this.state = state;
        this.params = params;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0;
        LanguageTag languageTag;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int key = f_2.G(49);
                String str = (String) content;
                s_2 modifier = (s_2) state;
                ClickCallback clickCallback = (ClickCallback) params;
                CtaStyleUtils.render(str, modifier, clickCallback, duration, composer, key);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                function0 = (Function0) content;
                Placeholder placeholder = (Placeholder) state;
                languageTag = (LanguageTag) params;
                // The body runs only when ComposerImpl.O returns true for intValue & 1 and whether
                // the low two bits differ from 2; intValue 2 gives (0, false) and intValue 3 gives
                // (1, true); otherwise R is called.
                if (((ComposerImpl) composer2).O(intValue & 1, (intValue & 3) != 2)) {
                    // This builds TextButtonContent variant 0 around the Placeholder, while the
                    // default branch builds variant 1 around a TextValue.
                    m1.s_2.m(function0, null, false, null, null, null, h_2.e(-55590132, composer2, new TextButtonContent(placeholder, languageTag, duration, 0)), composer2, 805306368, 510);
                } else {
                    ((ComposerImpl) composer2).R();
                }
                return unit;
            // Every mode other than 0 and 1 lands here, including negative values.
            default:
                Composer composer3 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                function0 = (Function0) content;
                TextValue textValue = (TextValue) state;
                languageTag = (LanguageTag) params;
                if (((ComposerImpl) composer3).O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    m1.s_2.m(function0, null, false, null, null, null, h_2.e(-372076915, composer3, new TextButtonContent(textValue, languageTag, duration, 1)), composer3, 805306368, 510);
                } else {
                    ((ComposerImpl) composer3).R();
                }
                return unit;
        }
    }

    public final int mode;
}
