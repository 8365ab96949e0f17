/*
 * Resumption state for UserFavouritesViewModel.updateEventBar, keeping the view model, the step,
 * the resumed value and an EventBarModel slot between suspensions.
 */
package home.screen;

import app.home.model.EventBarModel;

public final class FavouritesRepositoryContinuation extends ef0.c_2 {
    public final UserFavouritesViewModel owner;
    public int label;
    public Object result;
    public EventBarModel session;

    public FavouritesRepositoryContinuation(UserFavouritesViewModel userFavouritesViewModel, cf0.d_2 continuation) {
        super(continuation);
        this.owner = userFavouritesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the call as resumed through this continuation.
        this.label |= Integer.MIN_VALUE;
        // Resumes with a null first argument and this object, so the method takes its progress
        // from here.
        return this.owner.updateEventBar(null, this);
    }
}
