/*
 * Two-argument suspend lambda that turns each value it receives into a state update on a
 * BaseWidgetViewModel. kind picks the variant: 0 takes a RefreshState and 1 takes a List. invoke
 * builds a fresh copy through create, stores the argument in items and runs invokeSuspend at once.
 * Nothing here suspends, so every call returns Unit.
 */
package app.list;

import app.coroutine.SuspendLambda;
import app.coroutines2.Continuation2;
import app.flow.SwitchLambda;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.mvi.RefreshState;
import app.util2.CoroutineUtils;

import java.util.List;

import kotlin.Unit;

public final class ItemsCollector extends SuspendLambda implements Function2 {
    /**
     * Holds the argument of the current call: a RefreshState when kind is 0, a List otherwise.
     */
    public Object items;
    public final int kind;
    public final BaseWidgetViewModel holder;

    public ItemsCollector(BaseWidgetViewModel baseWidgetViewModel, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.kind = i;
        this.holder = baseWidgetViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Only 0 is kept as it is; any other kind makes a kind-1 copy, so a collector built with
        // kind 5 creates copies with kind 1.
        switch (this.kind) {
            case 0:
                ItemsCollector itemsCollector = new ItemsCollector(this.holder, continuation2, 0);
                itemsCollector.items = obj;
                return itemsCollector;
            default:
                ItemsCollector itemsCollector2 = new ItemsCollector(this.holder, continuation2, 1);
                itemsCollector2.items = obj;
                return itemsCollector2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance, so this one is never changed by invoke; a wrong
        // argument type fails at the cast.
        switch (this.kind) {
            case 0:
                ItemsCollector itemsCollector = (ItemsCollector) create((RefreshState) obj, (Continuation2) obj2);
                Unit unit = Unit.INSTANCE;
                itemsCollector.invokeSuspend(unit);
                return unit;
            default:
                ItemsCollector itemsCollector2 = (ItemsCollector) create((List) obj, (Continuation2) obj2);
                Unit unit2 = Unit.INSTANCE;
                itemsCollector2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                RefreshState refreshState = (RefreshState) this.items;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value is checked before the state update, so a failed resume never
                // reaches setState.
                CoroutineUtils.throwOnFailure(obj);
                // The new state is built from the view model and the received RefreshState by a
                // SwitchLambda of variant 8.
                this.holder.setState(new SwitchLambda(8, this.holder, refreshState));
                return Unit.INSTANCE;
            default:
                List list = (List) this.items;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                // A ScreenStateSetter pairs the view model with the new list to produce the next
                // state.
                this.holder.setState(new ScreenStateSetter(this.holder, list));
                return Unit.INSTANCE;
        }
    }
}
