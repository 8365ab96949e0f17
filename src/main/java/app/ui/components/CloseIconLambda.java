/*
 * Composable lambda that draws a close icon. It builds the vector once and caches it in the static
 * zw.a_2.a, then hands the cached value, the label "Close" and Defaults.ColorError to k1_2.b.
 */
package app.ui.components;

import kotlin.Unit;

import app.coroutine3.k1_2;

import app.functions.n;

import p2.q0_2;
import p2.s_2;

import r1.Composer;
import r1.ComposerImpl;

import v2.h0_2;

public final class CloseIconLambda implements n {
    public static final CloseIconLambda INSTANCE = new CloseIconLambda();

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        // When the low two bits of changed equal 2 and A() is true, only R() runs and nothing is
        // drawn; any other case takes the drawing branch.
        if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl) composer).A()) {
            ((ComposerImpl) composer).R();
        } else {
            v2.f_2 icon = zw.a_2.a;
            // While zw.a_2.a is null the vector is built and stored; once it is set, later calls
            // go straight to k1_2.b.
            if (icon == null) {
                v2.e_2 vector = new v2.e_2(
                        "Filled.Close",
                        24.0f,
                        24.0f,
                        24.0f,
                        24.0f,
                        0L,
                        0,
                        false,
                        96
                );

                int fillType = h0_2.a;
                q0_2 fill = new q0_2(s_2.b);
                b8.d_2 pathBuilder = new b8.d_2(7);
                // The twelve points are symmetric about (12, 12), each lying between 5 and 19 on
                // both axes.
                pathBuilder.p(19.0f, 6.41f);
                pathBuilder.o(17.59f, 5.0f);
                pathBuilder.o(12.0f, 10.59f);
                pathBuilder.o(6.41f, 5.0f);
                pathBuilder.o(5.0f, 6.41f);
                pathBuilder.o(10.59f, 12.0f);
                pathBuilder.o(5.0f, 17.59f);
                pathBuilder.o(6.41f, 19.0f);
                pathBuilder.o(12.0f, 13.41f);
                pathBuilder.o(17.59f, 19.0f);
                pathBuilder.o(19.0f, 17.59f);
                pathBuilder.o(13.41f, 12.0f);
                pathBuilder.j();

                v2.e_2.a(vector, pathBuilder.b, fill);
                icon = vector.b();
                zw.a_2.a = icon;
            }

            k1_2.b(icon, "Close", null, app.ui.components.Defaults.ColorError, composer, 3120, 4);
        }

        return Unit.INSTANCE;
    }
}
