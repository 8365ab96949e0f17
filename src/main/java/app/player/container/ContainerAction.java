/*
 * Zero-argument callback that runs one of several container actions chosen by kind, so one class
 * serves as several different callbacks on the same container.
 */
package app.player.container;

import com.ixsafen.fenrinex.players.inline.BlazeBaseInlinePlayerContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContainerAction implements Function0 {
    public final int kind;
    public final BlazeBaseInlinePlayerContainer container;

    public ContainerAction(BlazeBaseInlinePlayerContainer container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 delegate to static helpers and return their result; any other kind, such as
        // 4 or -1, dismisses the player and returns Unit.
        switch (kind) {
            case 0:
                return BlazeBaseInlinePlayerContainer.runStartAction(container);
            case 1:
                return BlazeBaseInlinePlayerContainer.runStopAction(container);
            case 2:
                return BlazeBaseInlinePlayerContainer.runResetAction(container);
            case 3:
                return BlazeBaseInlinePlayerContainer.runRefreshAction(container);
            default:
                container.internalDismissPlayer();
                return Unit.INSTANCE;
        }
    }
}
