/*
 * Composable lambda that calls fh0.b_2.m with null, the composer and 0, unless the skip test
 * holds.
 */
package app.ui.components;

import kotlin.Unit;

import app.functions.n;

import r1.Composer;
import r1.ComposerImpl;

public final class TextPreviewLambda implements n {
    public static final TextPreviewLambda INSTANCE = new TextPreviewLambda();

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        // Same test as the close icon: low two bits equal to 2 plus A() returning true runs only
        // R().
        if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl) composer).A()) {
            ((ComposerImpl) composer).R();
        } else {
            fh0.b_2.m(null, composer, 0);
        }

        return Unit.INSTANCE;
    }
}
