/*
 * A no-argument callback that dismisses the captured navigator through the resolver; all three
 * branches make the same call and return Unit.
 */
package app.notifications;

import app.modal.feature.RouteNavigator;
import app.navigation.ArgumentResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallback implements Function0 {
    public final int variant;
    public final RouteNavigator target;

    public DismissCallback(RouteNavigator routeNavigator, int i) {
        this.variant = i;
        this.target = routeNavigator;
    }

    @Override
    public final Object invoke() {
        // Any variant value, unknown ones included, ends in the same dismissal.
        switch (this.variant) {
            case 0:
                ArgumentResolver.dismiss(this.target);
                return Unit.INSTANCE;
            case 1:
                ArgumentResolver.dismiss(this.target);
                return Unit.INSTANCE;
            default:
                ArgumentResolver.dismiss(this.target);
                return Unit.INSTANCE;
        }
    }
}
