/*
 * Wraps one captured object and, when invoked with no arguments, computes a result chosen by the
 * variant tag fixed at construction. Variant 0 sends the shared close action to a one-argument
 * callback. Variant 1 wraps a value built from two fields of the captured object's holder. Variant
 * 2 groups a captured list of entries into a keyed map. Any other variant picks a color from a
 * card's highlighted flag.
 */
package app.notifications;

import app.theme2.ThemeColors;
import app.ui.CardState;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.coroutine3.a6_2;
import app.coroutine3.k4_2;

public final class DeferredValue implements Function0 {
    public final int variant;
    public final Object source;

    public DeferredValue(Object obj, int i) {
        this.variant = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object source = this.source;
        // Any variant other than 0, 1 or 2 takes the default branch, which needs the source to be
        // a card state or the cast fails.
        switch (variant) {
            case 0:
                ((Function1) source).invoke(CloseAction.instance);
                return Unit.INSTANCE;
            case 1:
                a6_2 colors = ((k4_2) source).k;
                return new p2.s_2(p2.y_2.u(colors.a, colors.b, d0.z_2.b.b(0.0f)));
            case 2:
                // Groups the entries by key; a key seen more than once collects its entries in a list.
                ArrayList list = ((r1.i0_2) source).a_5;
                a0.q0_2 map = new a0.q0_2(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    u1.e_2 entry = (u1.e_2) list.get(i);
                    Object value = entry;
                    Object obj = entry.b;
                    int i2 = entry.a;
                    // A null b makes the boxed int a the key; a non-null b forms a composite key
                    // from a and b.
                    Object key = obj != null ? new r1.m0_2(i2, entry.b) : Integer.valueOf(i2);
                    // f gives the key's slot when present and a negative number otherwise, so
                    // index < 0 marks a new key.
                    int index = map.f(key);
                    boolean z = index < 0;
                    Object existing = z ? null : map.c[index];
                    // The first entry for a key is stored bare; a second wraps both in a holder of
                    // capacity 2, and later ones are appended, e.g. three entries for one key give
                    // e1, then [e1, e2], then [e1, e2, e3].
                    if (existing != null) {
                        if (existing instanceof a0.l0_2) {
                            a0.l0_2 latestValueHolder = (a0.l0_2) existing;
                            latestValueHolder.a(value);
                            value = latestValueHolder;
                        } else {
                            Object[] emptyArray = a0.w0_2.a;
                            a0.l0_2 latestValueHolder2 = new a0.l0_2(2);
                            latestValueHolder2.a(existing);
                            latestValueHolder2.a(value);
                            value = latestValueHolder2;
                        }
                    }
                    if (z) {
                        // ~index turns the negative result into the insertion slot, e.g. index -4
                        // gives slot 3, where the key and value are written together.
                        int i3 = ~index;
                        map.b[i3] = key;
                        map.c[i3] = value;
                    } else {
                        map.c[index] = value;
                    }
                }
                return new s1.a_2(map);
            default:
                long color = ((CardState) source).highlighted ? ThemeColors.accent : ThemeColors.neutral;
                return new p2.s_2(color);
        }
    }
}
