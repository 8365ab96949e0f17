/*
 * Click handler for a modal navigator: kinds 0 to 3 all open the default modal route, and any
 * other kind navigates up.
 */
package app.events.ui;

import app.modal.feature.ModalNavigator;
import app.nav.modal.ModalRoutes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogCallback implements Function0 {
    public final int kind;
    public final ModalNavigator dispatcher;

    public DialogCallback(ModalNavigator dispatcher, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.dispatcher.navigateModal(ModalRoutes.DEFAULT);
                break;
            case 1:
                this.dispatcher.navigateModal(ModalRoutes.DEFAULT);
                break;
            case 2:
                this.dispatcher.navigateModal(ModalRoutes.DEFAULT);
                break;
            case 3:
                this.dispatcher.navigateModal(ModalRoutes.DEFAULT);
                break;
            default:
                // Goes up through the navigator's modalNav field instead of navigateModal;
                // negative kinds also land here.
                this.dispatcher.modalNav.navigateUp();
                break;
        }
        return Unit.INSTANCE;
    }
}
