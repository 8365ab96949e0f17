/*
 * A TextTransform that opens and closes an empty replace group on the composer, then returns its
 * input string unchanged.
 */
package app.ui6;

import androidx.compose.runtime.Composer;

public final class IdentityTextTransform implements TextTransform {
    @Override // app.ui6.TextTransform
    public final String transform(String str, Composer composer) {
        composer.startReplaceGroup(621597852);
        composer.endReplaceGroup();
        return str;
    }
}
