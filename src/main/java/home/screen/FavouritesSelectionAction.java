/*
 * Zero-argument callback that sends one fixed action to a UserFavouritesViewModel and returns
 * Unit. Kind 0 sends FavouritesErrorState.secondError, kind 1 sends
 * FavouritesLoadingState.secondLoading, and any other kind sends
 * FavouritesLoadingState.firstLoading.
 */
package home.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavouritesSelectionAction implements Function0 {
    public final int kind;
    public final UserFavouritesViewModel viewModel;

    public FavouritesSelectionAction(UserFavouritesViewModel userFavouritesViewModel, int i) {
        this.kind = i;
        this.viewModel = userFavouritesViewModel;
    }

    @Override
    public final Object invoke() {
        // Negative kinds also fall into the default branch.
        switch (this.kind) {
            case 0:
                this.viewModel.sendAction(FavouritesErrorState.secondError);
                break;
            case 1:
                this.viewModel.sendAction(FavouritesLoadingState.secondLoading);
                break;
            default:
                this.viewModel.sendAction(FavouritesLoadingState.firstLoading);
                break;
        }
        return Unit.INSTANCE;
    }
}
