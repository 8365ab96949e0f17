package app.content;

import app.util2.CtaStyleUtils;

import app.locale.LanguageTag;

import androidx.compose.ui.text.TextStyle;

import app.placeholder.Placeholder;
import app.placeholder.TextValue;

import app.ui.compose2.TextButtonContent;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import composejava.ComposeJava;

public final class ContentRenderer implements n {
    public final Object content;

    public final Object state;

    public final Object params;

    public final long duration;

    /**
     * This constructor ignores its mode argument and always selects mode 0, the CTA render branch.
     */
    public ContentRenderer(String content, Modifier state, TextStyle params, long duration, int mode) {
        this.mode = 0;
        this.content = content;
        this.state = state;
        this.params = params;
        this.duration = duration;
    }

    /**
     * Here mode comes from the argument. invoke casts content, state and params by mode, so the
     * argument types must match the chosen branch.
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
        Unit unit = Unit.a;
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int key = RecomposeScopeImplKt.updateChangedFlags(49);
                String str = (String) content;
                Modifier modifier = (Modifier) state;
                TextStyle clickCallback = (TextStyle) params;
                CtaStyleUtils.render(str, modifier, clickCallback, duration, composer, key);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                function0 = (Function0) content;
                Placeholder placeholder = (Placeholder) state;
                languageTag = (LanguageTag) params;
                // The low two bits of the Integer argument feed O. Low bits equal to 2 pass false
                // as its second argument. When O is false, R is called and the button is skipped.
                if (((intValue & 3) != 2 || !((ComposerImpl) composer2).getSkipping())) {
                    // The final 0 here and 1 in the other branch tell TextButtonContent whether it
                    // holds a Placeholder or a TextValue.
                    ComposeJava.TextButton(function0, null, false, null, null, null, ComposableLambdaKt.rememberComposableLambda(-55590132, true, new TextButtonContent(placeholder, languageTag, duration, 0), composer2, 54), 510, composer2, 0);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                function0 = (Function0) content;
                TextValue textValue = (TextValue) state;
                languageTag = (LanguageTag) params;
                if (((intValue2 & 3) != 2 || !((ComposerImpl) composer3).getSkipping())) {
                    ComposeJava.TextButton(function0, null, false, null, null, null, ComposableLambdaKt.rememberComposableLambda(-372076915, true, new TextButtonContent(textValue, languageTag, duration, 1), composer3, 54), 510, composer3, 0);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return unit;
        }
    }

    public final int mode;
}
