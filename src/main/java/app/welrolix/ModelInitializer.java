/*
 * Runs one of several actions on an EventBarModel when invoked: building open-race-centre or
 * open-event destinations in this package or in app.home.screen, checking the current status, or
 * refreshing the model's status, destination and countdown flows from its getters.
 */
package app.welrolix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.analytics.BetweenDaysLabel;
import app.analytics.FinishedLabel;
import app.analytics.LiveSessionLabel;
import app.analytics.PreEventLabel;
import app.home.model.Countdown;
import app.home.model.Destination;
import app.home.model.EventBarModel;
import app.home.model.EventStatus;
import app.sessions.init.MutableStateFlow;
import app.sorting.UnexpectedResultException;

public final class ModelInitializer implements Function0 {
    public final int variant;
    public final EventBarModel model;

    public ModelInitializer(EventBarModel eventBarModel, int i) {
        this.variant = i;
        this.model = eventBarModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 build this package's types; 4 and the default build the
                // app.home.screen types from the same fields.
                return new OpenRaceCentre(this.model.eventTitle, this.model.eventSubtitle);
            case 1:
                return new OpenEvent(this.model.eventTitle);
            case 2:
                // Only status ordinals 0 to 3 are accepted; any other ordinal throws
                // UnexpectedResultException(11), and otherwise the result is Unit.
                int ordinal = ((EventStatus) this.model.statusState.getValue()).ordinal();
                if (ordinal == 0) {
                    String text = PreEventLabel.text;
                } else if (ordinal == 1) {
                    String text = LiveSessionLabel.text;
                } else if (ordinal == 2) {
                    String text = BetweenDaysLabel.text;
                } else if (ordinal == 3) {
                    String text = FinishedLabel.text;
                } else {
                    throw new UnexpectedResultException(11);
                }
                return Unit.INSTANCE;
            case 3:
                // Status is written before resolveCurrentDestination and getCountdown run, and
                // destination before getCountdown; keep that order if either method reads these
                // flows.
                MutableStateFlow mutableStateFlow = this.model.statusState;
                EventStatus status = this.model.getStatus();
                // getClass forces a null check on each flow, so a null flow later in the sequence
                // fails after the earlier flows were already updated.
                mutableStateFlow.getClass();
                mutableStateFlow.updateState(null, status);
                MutableStateFlow mutableStateFlow2 = this.model.currentDestination;
                Destination resolveCurrentDestination = this.model.resolveCurrentDestination();
                mutableStateFlow2.getClass();
                mutableStateFlow2.updateState(null, resolveCurrentDestination);
                MutableStateFlow mutableStateFlow3 = this.model.countdown;
                Countdown countdown = this.model.getCountdown();
                mutableStateFlow3.getClass();
                mutableStateFlow3.updateState(null, countdown);
                // Returns the same model instance after the three updates.
                return this.model;
            case 4:
                return new app.home.screen.OpenRaceCentre(this.model.eventTitle, this.model.eventSubtitle);
            default:
                return new app.home.screen.OpenEvent(this.model.eventTitle);
        }
    }
}
