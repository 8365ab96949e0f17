package app.ui.components;

import i2.p_2;

import kotlin.Unit;

import l0.j2_2;
import l0.q_2;

import kotlin.jvm.functions.Function2;

import r1.Composer;
import r1.ComposerImpl;

public final class SpacerPreviewLambda implements Function2 {
    public static final SpacerPreviewLambda INSTANCE = new SpacerPreviewLambda();

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        // Same skip check as the other preview lambdas: bits equal to 2 plus A() means R() instead
        // of emitting.
        if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl) composer).A()) {
            ((ComposerImpl) composer).R();
        } else {
            // Width 36 and height 4 go to j2_2.m in that order.
            float spacerWidth = 36;
            float spacerHeight = 4;
            q_2.a(j2_2.m(p_2.a, spacerWidth, spacerHeight), composer, 6);
        }

        return Unit.INSTANCE;
    }
}
