/*
 * A two-argument suspending block that reacts to the current location permission state. create
 * copies the captured references onto a new continuation, and invoke runs that copy's body. The
 * body reads the view state once: if all permissions are granted it reports that to the view
 * model, dispatches a proceed item and moves to the session's next step; otherwise, when the
 * stated conditions hold, it asks the location services result's callback for a request. It has no
 * suspension point, so each run completes in one pass and returns Unit.
 */
package app.notifications;

import app.analytics.ProceedItem;
import app.fonts.ActionHolder;
import app.fonts.FontSettings;
import app.fonts.LocationEnabledState;
import app.fonts.LocationSettingsResult;
import app.fonts.LocationServicesRequest;
import app.fonts.RequestMode;
import app.modal.feature.ActivityLauncher;
import app.navigation.ArgumentResolver;
import app.analytics3.EventDispatcher;
import app.util.ParcelUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import r1.l2_2;

public final class PermissionEffect extends ef0.j_2 implements nf0.n {
    public final r1.v0_2 viewState;
    public final GetStartedViewModel viewModel;
    public final EventDispatcher navigator;
    public final f.o launcher;
    public final ActivityLauncher config;
    public final l2_2 sessionState;

    public PermissionEffect(r1.v0_2 mutableState, GetStartedViewModel getStartedViewModel, EventDispatcher eventDispatcher, f.o activity, ActivityLauncher activityLauncher, l2_2 observedState, cf0.d_2 continuation) {
        super(2, continuation);
        this.viewState = mutableState;
        this.viewModel = getStartedViewModel;
        this.navigator = eventDispatcher;
        this.launcher = activity;
        this.config = activityLauncher;
        this.sessionState = observedState;
    }

    /**
     * The first argument is ignored; only the continuation differs from this instance.
     */
    @Override
    public final cf0.d_2 create(Object obj, cf0.d_2 continuation) {
        return new PermissionEffect(this.viewState, this.viewModel, this.navigator, this.launcher, this.config, this.sessionState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy, so runs never share progress; the first argument is cast
        // only for the call.
        return ((PermissionEffect) create((zf0.d0_2) obj, (cf0.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        df0.a_2 coroutineSingletons = df0.a_2.COROUTINE_SUSPENDED;
        aw.i_2.Y(obj);
        p2.c0_2 background = ScheduleTiming.background;
        LocationEnabledState locationEnabledState = (LocationEnabledState) this.viewState.getValue();
        // All permissions granted: move on; otherwise ask to turn on location services if that is still possible.
        if (locationEnabledState.allGranted) {
            PermissionsGranted permissionsGranted = PermissionsGranted.instance;
            this.viewModel.getRequestCountUseCase(permissionsGranted);
            this.navigator.dispatchEvent(ProceedItem.instance);
            // Both the step and its arguments are read from the session state's value at this
            // moment.
            ArgumentResolver.proceed(((GetStartedState) this.sessionState.getValue()).nextStep, ((GetStartedState) this.sessionState.getValue()).nextStepArgs, this.launcher, this.config, this.navigator);
        } else if (!locationEnabledState.hasNoResults && (locationEnabledState.permissionsResult instanceof FontSettings) && ParcelUtils.nullToFalse(locationEnabledState.permissionsDisabledPreviously)) {
            ActionHolder actionHolder = locationEnabledState.servicesResult;
            // Without a LocationSettingsResult there is no callback to call, so nothing further
            // happens.
            if (actionHolder instanceof LocationSettingsResult) {
                RequestMode requestMode = RequestMode.REQUEST;
                LocationSettingsResult locationSettingsResult = (LocationSettingsResult) actionHolder;
                LocationServicesRequest locationServicesRequest = new LocationServicesRequest(requestMode, null, 6);
                Function1 function1 = locationSettingsResult.callback;
                function1.invoke(locationServicesRequest);
            }
        }
        return Unit.INSTANCE;
    }
}
