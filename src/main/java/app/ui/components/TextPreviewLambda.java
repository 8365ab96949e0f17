package app.ui.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class TextPreviewLambda implements Function2 {
    public static final TextPreviewLambda INSTANCE = new TextPreviewLambda();

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        // When the low two bits of changed equal 2 and A() holds, R() skips the body; otherwise it
        // is emitted.
        if ((((Number) changed).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            app.util4.UtilityBase.sectionDivider(androidx.compose.ui.Modifier.Companion, composer, 0);
        }

        return Unit.INSTANCE;
    }
}
