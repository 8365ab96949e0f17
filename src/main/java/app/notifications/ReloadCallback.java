/*
 * A no-argument callback that moves on to the next step. It reads the current session state and
 * passes that state's next step and arguments, together with the captured activity, launcher and
 * dispatcher, to the shared proceed routine.
 */
package app.notifications;

import app.modal.feature.ActivityLauncher;
import app.navigation.ArgumentResolver;
import app.analytics3.EventDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import r1.l2_2;

public final class ReloadCallback implements Function0 {
    public final int variant;
    public final f.o launcher;
    public final ActivityLauncher config;
    public final EventDispatcher navigator;
    public final l2_2 sessionState;

    public ReloadCallback(f.o activity, ActivityLauncher activityLauncher, EventDispatcher eventDispatcher, l2_2 observedState, int i) {
        this.variant = i;
        this.launcher = activity;
        this.config = activityLauncher;
        this.navigator = eventDispatcher;
        this.sessionState = observedState;
    }

    @Override
    public final Object invoke() {
        // Variant 0 expects a Circuit state; any other value expects a
        // NotificationPermissionsScreenState, and a value of the wrong type fails with
        // ClassCastException at the cast.
        switch (this.variant) {
            case 0:
                ArgumentResolver.proceed(((Circuit) this.sessionState.getValue()).nextStep, ((Circuit) this.sessionState.getValue()).nextStepArgs, this.launcher, this.config, this.navigator);
                return Unit.INSTANCE;
            default:
                ArgumentResolver.proceed(((NotificationPermissionsScreenState) this.sessionState.getValue()).nextStep, ((NotificationPermissionsScreenState) this.sessionState.getValue()).nextStepArgs, this.launcher, this.config, this.navigator);
                return Unit.INSTANCE;
        }
    }
}
