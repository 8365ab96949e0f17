package home.screen;

import app.home.model.EventBarModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps label, result and session for a suspended updateEventBar call, so it can resume at the
 * recorded state.
 */
public final class FavouritesRepositoryContinuation extends ContinuationImpl {
    public final UserFavouritesViewModel owner;
    public int label;
    public Object result;
    public EventBarModel session;

    public FavouritesRepositoryContinuation(UserFavouritesViewModel userFavouritesViewModel, Continuation continuation) {
        super(continuation);
        this.owner = userFavouritesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the call as resumed through this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateEventBar(null, this);
    }
}
