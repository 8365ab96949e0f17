/*
 * Resumption state for HomeViewModel.fetchPage. invokeSuspend stores the resumed value and
 * re-enters fetchPage with 0, 0 and this object as the continuation.
 */
package home.screen;

public final class FavouritesSuspendContinuation extends ef0.c_2 {
    public final HomeViewModel owner;
    public int label;
    public Object result;

    public FavouritesSuspendContinuation(HomeViewModel homeViewModel, ef0.c_2 continuation) {
        super(continuation);
        this.owner = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the call as resumed through this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPage(0, 0, this);
    }
}
