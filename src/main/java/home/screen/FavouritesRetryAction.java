/*
 * Zero-argument callback that asks a HomeViewModel to refresh by sending
 * FavouritesRefreshState.firstRefresh, then returns Unit.
 */
package home.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavouritesRetryAction implements Function0 {
    public final int kind;
    public final HomeViewModel viewModel;

    public FavouritesRetryAction(HomeViewModel homeViewModel, int i) {
        this.kind = i;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke() {
        // Both branches send the same refresh, so the kind passed in does not change what is sent.
        switch (this.kind) {
            case 0:
                this.viewModel.sendAction(FavouritesRefreshState.firstRefresh);
                break;
            default:
                this.viewModel.sendAction(FavouritesRefreshState.firstRefresh);
                break;
        }
        return Unit.INSTANCE;
    }
}
