package app.home.widgets;

import app.ui6.TextTransform;

import app.util4.UtilityBase;

import com.fennovex.officialmotogp.R;

import androidx.compose.runtime.Composer;

import kotlin.text.StringsKt;

public final class AuthorTagResolver implements TextTransform {
    public static final AuthorTagResolver instance = new AuthorTagResolver();

    @Override
    public final String transform(String str, Composer composer) {
        String stringResourceWithArgs;
        Composer composerImpl = (Composer) composer;
        // Each X call is matched by exactly one p(false) on every path. Adding or dropping one on
        // a single branch leaves the pairs unbalanced.
        composerImpl.startReplaceGroup(1270527835);
        // When n.T0 holds, the input is returned as is. Otherwise it is formatted into the
        // home_article_author_tag string resource.
        if (StringsKt.isBlank(str)) {
            composerImpl.startReplaceGroup(-1251948023);
            composerImpl.endReplaceGroup();
            stringResourceWithArgs = str;
        } else {
            composerImpl.startReplaceGroup(-1251910761);
            stringResourceWithArgs = UtilityBase.stringResourceWithArgs(R.string.home_article_author_tag, new Object[]{str}, composerImpl);
            composerImpl.endReplaceGroup();
        }
        composerImpl.endReplaceGroup();
        return stringResourceWithArgs;
    }
}
