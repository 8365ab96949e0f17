/*
 * Composable lambda that draws an empty Box of size 36 by 4 unless the composer is skipping.
 */
package app.ui.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import composejava.ComposeJava;

import kotlin.Unit;


import kotlin.jvm.functions.Function2;


public final class SpacerPreviewLambda implements Function2 {
    public static final SpacerPreviewLambda INSTANCE = new SpacerPreviewLambda();

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        // The Box is left out through skipToGroupEnd only when the low two bits of changed equal 2
        // and getSkipping is true. For example, changed 6 has low bits 2, while changed 1 has 1
        // and always draws.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Width 36 and height 4 go to size in that order.
            float spacerWidth = 36;
            float spacerHeight = 4;
            BoxKt.Box(ComposeJava.size(Modifier.Companion, spacerWidth, spacerHeight), composer, 6);
        }

        return Unit.INSTANCE;
    }
}
