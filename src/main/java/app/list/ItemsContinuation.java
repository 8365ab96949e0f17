/*
 * Continuation for BaseWidgetViewModel.loadWidgets: it carries a RefreshState and a list between
 * steps and re-enters the static loadWidgets with the holder, null and itself.
 */
package app.list;

import java.util.List;

import app.coroutine.Continuation2;
import app.mvi.RefreshState;

public final class ItemsContinuation extends Continuation2 {
    /**
     * source and items are not written here; they hold the values loadWidgets left in them.
     */
    public RefreshState source;
    public List items;
    public final BaseWidgetViewModel holder;
    public Object value;
    public int state;

    public ItemsContinuation(BaseWidgetViewModel baseWidgetViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.holder = baseWidgetViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the sign bit as the resume marker and keeps the low bits.
        this.state |= Integer.MIN_VALUE;
        return BaseWidgetViewModel.loadWidgets(this.holder, null, this);
    }
}
