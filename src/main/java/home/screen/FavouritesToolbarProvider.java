/*
 * Zero-argument toolbar callback on a NewsListViewModel. Kinds 0, 1 and 2 send firstContent,
 * secondContent or thirdContent and return Unit, while any other kind sends nothing and returns an
 * OpenMyAccount.
 */
package home.screen;

import app.network2.AppUrls;

import com.fennovex.officialmotogp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavouritesToolbarProvider implements Function0 {
    public final int kind;
    public final NewsListViewModel owner;

    public FavouritesToolbarProvider(NewsListViewModel newsListViewModel, int i) {
        this.kind = i;
        this.owner = newsListViewModel;
    }

    @Override
    public final Object invoke() {
        Object result = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.owner.sendAction(FavouritesContentState.firstContent);
                break;
            case 1:
                this.owner.sendAction(FavouritesContentState.secondContent);
                break;
            case 2:
                this.owner.sendAction(FavouritesContentState.thirdContent);
                break;
            default:
                NewsListViewModel newsListViewModel = this.owner;
                // The account overview URL comes from urlProvider, which must be an AppUrls or the
                // cast throws. The label comes from the toolbar-action string resource.
                result = new OpenMyAccount(((AppUrls) newsListViewModel.urlProvider).getAccountOverviewUrl(),
                        newsListViewModel.resourceProvider.context.getString(R.string.home_favourites_toolbar_action));
                break;
        }
        return result;
    }
}
