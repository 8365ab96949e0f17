/*
 * State reducer for UserFavouritesViewModel that returns a copy of the view model's current
 * HomeScreenState with the captured UserStatus applied, through copyWith with false, three nulls
 * and 27.
 */
package home.screen;

import com.fennovex.officialmotogp.sso_domain.entity.UserStatus;

import kotlin.jvm.functions.Function1;

public final class FavouritesUpdateFunction implements Function1 {
    public final int kind;
    public final UserFavouritesViewModel owner;
    public final UserStatus entity;

    public FavouritesUpdateFunction(UserFavouritesViewModel userFavouritesViewModel, UserStatus userStatus, int i) {
        this.kind = i;
        this.owner = userFavouritesViewModel;
        this.entity = userStatus;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument is cast but not read, and for either kind the copy is based on
        // owner.getState().
        HomeScreenState homeScreenState = (HomeScreenState) obj;
        switch (i) {
            case 0:
                return HomeScreenState.copyWith((HomeScreenState) this.owner.getState(), false, null, this.entity, null, null, 27);
            default:
                return HomeScreenState.copyWith((HomeScreenState) this.owner.getState(), false, null, this.entity, null, null, 27);
        }
    }
}
