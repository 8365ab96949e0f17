package home.screen;

import app.state.LiveVideoInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps session, label and result for a suspended loadSubscriptionInfo call, so it resumes at its
 * recorded state.
 */
public final class FavouritesLoadContinuation extends ContinuationImpl {
    public final UserFavouritesViewModel owner;
    public LiveVideoInfo session;
    public int label;
    public Object result;

    public FavouritesLoadContinuation(UserFavouritesViewModel userFavouritesViewModel, Continuation continuation) {
        super(continuation);
        this.owner = userFavouritesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the call as resumed through this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSubscriptionInfo(this);
    }
}
