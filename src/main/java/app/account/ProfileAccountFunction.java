/*
 * No-argument action bound to a MyPassesViewModel; index 0 sends SettingsActionFactory.instance to
 * the view model and returns Unit, while any other index returns a new GoToMyAccount built from
 * two localized strings.
 */
package app.account;

import com.fennovex.officialmotogp.R;

import app.network2.LokaliseResourcesHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileAccountFunction implements Function0 {
    public final int index;
    public final MyPassesViewModel viewModel;

    public ProfileAccountFunction(MyPassesViewModel myPassesViewModel, int n) {
        this.index = n;
        this.viewModel = myPassesViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                this.viewModel.send(SettingsActionFactory.instance);
                return Unit.INSTANCE;
            }
            default: {
                // Both strings come from the view model's resourcesHolder, read once into a local:
                // the my-account title first, then the manage-account URL.
                LokaliseResourcesHolder lokaliseResourcesHolder;
                return new GoToMyAccount(
                        (lokaliseResourcesHolder = this.viewModel.resourcesHolder).resources.getString(R.string.profile_my_account),
                        lokaliseResourcesHolder.resources.getString(R.string.profile_manage_account_url));
            }
        }
    }
}
