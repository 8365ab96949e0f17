package app.moments2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both kinds send NoOpAction through sendAction. MomentsScreen uses kind 0 for back handling and
 * kind 1 for ad signals.
 */
public final class ClearActionCallback implements Function0 {
    public final int kind;
    public final MomentsViewModel target;

    public ClearActionCallback(MomentsViewModel momentsViewModel, int kind) {
        this.kind = kind;
        this.target = momentsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.target.sendAction(NoOpAction.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.target.sendAction(NoOpAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
