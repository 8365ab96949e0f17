/*
 * No-argument function that sends one fixed navigation target to a WelroLixViewModel. Kind 0
 * dispatches Route.DETAIL_ROUTE, kind 1 dispatches Tab.SEARCH, and any other kind dispatches
 * Tab.HOME; each returns Unit.
 */
package app.welrolix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationActionLambda implements Function0 {
    public final int kind;
    public final WelroLixViewModel viewModel;

    public NavigationActionLambda(WelroLixViewModel welroLixViewModel, int kind) {
        this.kind = kind;
        this.viewModel = welroLixViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.dispatch(Route.DETAIL_ROUTE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.dispatch(Tab.SEARCH);
                return Unit.INSTANCE;
            // Negative or unknown kinds land here too, so they go to the home tab.
            default:
                this.viewModel.dispatch(Tab.HOME);
                return Unit.INSTANCE;
        }
    }
}
