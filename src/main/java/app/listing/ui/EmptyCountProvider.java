/*
 * Yields typing when the captured list is empty and modifier is true, and 0 otherwise: an empty
 * list with typing 48 gives 48, while a one-item list gives 0.
 */
package app.listing.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class EmptyCountProvider implements Function0 {
    public final int variant;
    public final List items;
    public final boolean modifier;
    public final int typing;

    /**
     * Argument order differs from field order: the first int becomes typing and the second selects
     * the variant.
     */
    public EmptyCountProvider(boolean z, int i, int i2, List list) {
        this.variant = i2;
        this.items = list;
        this.modifier = z;
        this.typing = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                List list = this.items;
                return Integer.valueOf((!Boolean.valueOf(list.isEmpty() && this.modifier).booleanValue() ? 0 : this.typing));
            default:
                List list2 = this.items;
                return Integer.valueOf((!Boolean.valueOf(list2.isEmpty() && this.modifier).booleanValue() ? 0 : this.typing));
        }
    }
}
