package app.ui6;

import r1.Composer;
import r1.ComposerImpl;

/**
 * Returns the text unchanged; the X call and its p(false) are issued as a pair, as elsewhere in
 * this code.
 */
public final class IdentityTextTransform implements TextTransform {
    @Override // app.ui6.TextTransform
    public final String transform(String str, Composer composer) {
        ((ComposerImpl) composer).X(621597852);
        ((ComposerImpl) composer).p(false);
        return str;
    }
}
