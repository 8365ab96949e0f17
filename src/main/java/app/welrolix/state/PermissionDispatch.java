/*
 * Zero-argument callback that passes one fixed value, picked by kind, to the stored Function1 and
 * then returns Unit. Kinds 0 to 5 send PermissionEvents, 6 to 18 send ActionVariants, 19 to 25
 * send favourites screen values, and any other kind sends FavouritesContentState.fourthContent.
 */
package app.welrolix.state;

import app.account.ActionVariants;
import home.screen.FavouritesContentState;
import home.screen.FavouritesErrorState;
import home.screen.FavouritesIdleState;
import home.screen.FavouritesLoadingState;
import home.screen.FavouritesRefreshState;
import home.screen.PlayerItemViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionDispatch implements Function0 {
    public final Function1 action;
    /**
     * Chosen once at construction; each instance always sends the same value.
     */
    public final int kind;

    public PermissionDispatch(Function1 function1, int i) {
        this.kind = i;
        this.action = function1;
    }

    @Override
    public final Object invoke() {
        // Several kinds share a value: 0 and 1 give Denied, 4 and 5 give Revoked, and 12, 13 and
        // 15 give Fourth. No kind here sends PermissionEvent.Unknown.
        switch (this.kind) {
            case 0:
                this.action.invoke(PermissionEvent.Denied);
                break;
            case 1:
                this.action.invoke(PermissionEvent.Denied);
                break;
            case 2:
                this.action.invoke(PermissionEvent.Pending);
                break;
            case 3:
                this.action.invoke(PermissionEvent.Granted);
                break;
            case 4:
                this.action.invoke(PermissionEvent.Revoked);
                break;
            case 5:
                this.action.invoke(PermissionEvent.Revoked);
                break;
            case 6:
                this.action.invoke(ActionVariants.Eighth);
                break;
            case 7:
                this.action.invoke(ActionVariants.First);
                break;
            case 8:
                this.action.invoke(ActionVariants.Twelfth);
                break;
            case 9:
                this.action.invoke(ActionVariants.Seventh);
                break;
            case 10:
                this.action.invoke(ActionVariants.Tenth);
                break;
            case 11:
                this.action.invoke(ActionVariants.Ninth);
                break;
            case 12:
                this.action.invoke(ActionVariants.Fourth);
                break;
            case 13:
                this.action.invoke(ActionVariants.Fourth);
                break;
            case 14:
                this.action.invoke(ActionVariants.Third);
                break;
            case 15:
                this.action.invoke(ActionVariants.Fourth);
                break;
            case 16:
                this.action.invoke(ActionVariants.Second);
                break;
            case 17:
                this.action.invoke(ActionVariants.Eleventh);
                break;
            case 18:
                this.action.invoke(ActionVariants.Sixth);
                break;
            case 19:
                this.action.invoke(FavouritesLoadingState.thirdLoading);
                break;
            case 20:
                this.action.invoke(FavouritesErrorState.firstError);
                break;
            case 21:
                this.action.invoke(PlayerItemViewHolder.instance);
                break;
            case 22:
                this.action.invoke(FavouritesRefreshState.secondRefresh);
                break;
            case 23:
                this.action.invoke(FavouritesRefreshState.thirdRefresh);
                break;
            case 24:
                this.action.invoke(FavouritesIdleState.instance);
                break;
            case 25:
                this.action.invoke(FavouritesContentState.secondContent);
                break;
            // Covers every kind outside 0 to 25, negatives included: kind 26 or kind -1 both send
            // fourthContent.
            default:
                this.action.invoke(FavouritesContentState.fourthContent);
                break;
        }
        // The result of action is ignored, and Unit is returned after whichever case ran.
        return Unit.INSTANCE;
    }
}
