/*
 * Formats an author name inside composition. When vf0.n.T0 is true for the input, it is returned
 * unchanged; otherwise it fills the home_article_author_tag string resource as its one argument.
 * Both paths make two X calls and two p(false) calls, in the order entry X, branch X, branch p,
 * final p.
 */
package app.home.widgets;

import app.ui6.TextTransform;

import app.util4.UtilityBase;

import com.fennovex.officialmotogp.R;

import r1.Composer;
import r1.ComposerImpl;

import vf0.n;

public final class AuthorTagResolver implements TextTransform {
    public static final AuthorTagResolver instance = new AuthorTagResolver();

    @Override
    public final String transform(String str, Composer composer) {
        String stringResourceWithArgs;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(1270527835);
        // In the unchanged branch, p(false) comes right after its X, before any result is chosen;
        // in the other branch it follows the resource lookup.
        if (n.T0(str)) {
            composerImpl.X(-1251948023);
            composerImpl.p(false);
            stringResourceWithArgs = str;
        } else {
            composerImpl.X(-1251910761);
            stringResourceWithArgs = UtilityBase.stringResourceWithArgs(R.string.home_article_author_tag, new Object[]{str}, composerImpl);
            composerImpl.p(false);
        }
        composerImpl.p(false);
        return stringResourceWithArgs;
    }
}
