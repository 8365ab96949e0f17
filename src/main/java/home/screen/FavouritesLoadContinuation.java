/*
 * Resumption state for UserFavouritesViewModel.loadSubscriptionInfo. It keeps the view model, the
 * step in label, the resumed value in result and a LiveVideoInfo slot for the suspended call.
 */
package home.screen;

import app.state.LiveVideoInfo;

public final class FavouritesLoadContinuation extends ef0.c_2 {
    public final UserFavouritesViewModel owner;
    public LiveVideoInfo session;
    public int label;
    public Object result;

    public FavouritesLoadContinuation(UserFavouritesViewModel userFavouritesViewModel, cf0.d_2 continuation) {
        super(continuation);
        this.owner = userFavouritesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the call as resumed through this continuation.
        this.label |= Integer.MIN_VALUE;
        // Re-entering the method with this object lets it continue from the stored step.
        return this.owner.loadSubscriptionInfo(this);
    }
}
