/*
 * Wraps a one-argument callback and a TextualItem into a no-argument Function0. Invoking it reads
 * the item's image filter, passes that filter to the callback and returns Unit.
 */
package bravator.composables;

import app.filters.BaseFilter;

import app.model.item.TextualItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WallActionCallback implements Function0 {

    public final int kind;

    public final Function1 onAction;

    public final TextualItem item;

    public WallActionCallback(Function1 onAction, TextualItem item, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind take the same path. getImage is called at invoke time, not
        // at construction, so the callback gets whatever the item returns at that moment.
        switch (this.kind) {
            case 0:
                BaseFilter filter = this.item.getImage();
                this.onAction.invoke(filter);
                return Unit.INSTANCE;
            default:
                BaseFilter filter2 = this.item.getImage();
                this.onAction.invoke(filter2);
                return Unit.INSTANCE;
        }
    }
}
