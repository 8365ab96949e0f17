/*
 * Turns a fixed kind code into a no-argument function that reports one screen to an
 * EventDispatcher when invoked. The constructor stores the dispatcher and the code. invoke looks
 * the code up in a switch, passes the matching route or onboarding singleton to dispatchScreen,
 * and returns Unit. No other state is kept, so every call on one instance passes the same
 * singleton.
 */
package app.welrolix;

import app.analytics.CalendarRoute;
import app.analytics.HighlightsRoute;
import app.analytics.IdleState;
import app.analytics.LoginRoute;
import app.analytics.NotificationsRoute;
import app.analytics.OnboardingItemAlpha;
import app.analytics.OnboardingItemDelta;
import app.analytics.OnboardingItemEpsilon;
import app.analytics.OnboardingItemEta;
import app.analytics.OnboardingItemGamma;
import app.analytics.OnboardingItemKappa;
import app.analytics.OnboardingItemNu;
import app.analytics.OnboardingItemTheta;
import app.analytics.OnboardingRoute;
import app.analytics.RecapRoute;
import app.analytics.ReminderSheetRoute;
import app.analytics.ReplayLoginRoute;
import app.analytics.ReplayRoute;
import app.analytics.ScheduleRoute;
import app.analytics.ScheduleSheetRoute;
import app.analytics.SignUpRoute;
import app.analytics.SignUpSheetRoute;
import app.analytics.SsoLoginRoute;
import app.analytics.ThirdPartyRoute;
import app.analytics3.EventDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventDispatchLambda implements Function0 {
    /**
     * Selects the screen: values 0 to 24 have their own cases, and 25 or any other value,
     * negatives included, falls to CalendarRoute.
     */
    public final int kind;
    /**
     * Shared dispatcher; besides dispatchScreen, kind 4 reaches its provider field directly.
     */
    public final EventDispatcher eventSink;

    public EventDispatchLambda(EventDispatcher eventDispatcher, int kind) {
        this.kind = kind;
        this.eventSink = eventDispatcher;
    }

    @Override
    public final Object invoke() {
        // For example, a kind of 17 matches case 17 and dispatches ScheduleRoute.instance, while
        // 30 reaches the default and dispatches CalendarRoute.instance.
        switch (this.kind) {
            case 0:
                this.eventSink.dispatchScreen(LoginRoute.instance);
                return Unit.INSTANCE;
            case 1:
                // Onboarding items go through the same dispatchScreen call as full routes; only
                // the singleton differs.
                this.eventSink.dispatchScreen(OnboardingItemEta.instance);
                return Unit.INSTANCE;
            case 2:
                this.eventSink.dispatchScreen(NotificationsRoute.instance);
                return Unit.INSTANCE;
            case 3:
                this.eventSink.dispatchScreen(OnboardingItemNu.instance);
                return Unit.INSTANCE;
            case 4:
                // Unlike the other cases, this one skips dispatchScreen and hands null to the
                // dispatcher's provider, so no screen object is sent.
                this.eventSink.provider.dispatch(null);
                return Unit.INSTANCE;
            case 5:
                this.eventSink.dispatchScreen(OnboardingItemDelta.instance);
                return Unit.INSTANCE;
            case 6:
                // IdleState names its singleton Instance with a capital I, unlike the other types
                // here.
                this.eventSink.dispatchScreen(IdleState.Instance);
                return Unit.INSTANCE;
            case 7:
                this.eventSink.dispatchScreen(OnboardingItemAlpha.instance);
                return Unit.INSTANCE;
            case 8:
                this.eventSink.dispatchScreen(OnboardingItemGamma.instance);
                return Unit.INSTANCE;
            case 9:
                this.eventSink.dispatchScreen(OnboardingItemEpsilon.instance);
                return Unit.INSTANCE;
            case 10:
                this.eventSink.dispatchScreen(OnboardingItemKappa.instance);
                return Unit.INSTANCE;
            case 11:
                this.eventSink.dispatchScreen(SignUpSheetRoute.instance);
                return Unit.INSTANCE;
            case 12:
                this.eventSink.dispatchScreen(OnboardingRoute.instance);
                return Unit.INSTANCE;
            case 13:
                this.eventSink.dispatchScreen(ReplayLoginRoute.instance);
                return Unit.INSTANCE;
            case 14:
                this.eventSink.dispatchScreen(ReminderSheetRoute.instance);
                return Unit.INSTANCE;
            case 15:
                this.eventSink.dispatchScreen(HighlightsRoute.instance);
                return Unit.INSTANCE;
            case 16:
                this.eventSink.dispatchScreen(ReplayRoute.instance);
                return Unit.INSTANCE;
            case 17:
                this.eventSink.dispatchScreen(ScheduleRoute.instance);
                return Unit.INSTANCE;
            case 18:
                this.eventSink.dispatchScreen(ScheduleSheetRoute.instance);
                return Unit.INSTANCE;
            case 19:
                this.eventSink.dispatchScreen(ThirdPartyRoute.instance);
                return Unit.INSTANCE;
            case 20:
                // Kinds 20 and 21 both send SsoLoginRoute, so either code produces the same screen
                // event.
                this.eventSink.dispatchScreen(SsoLoginRoute.instance);
                return Unit.INSTANCE;
            case 21:
                this.eventSink.dispatchScreen(SsoLoginRoute.instance);
                return Unit.INSTANCE;
            case 22:
                this.eventSink.dispatchScreen(OnboardingItemTheta.instance);
                return Unit.INSTANCE;
            case 23:
                this.eventSink.dispatchScreen(SignUpRoute.instance);
                return Unit.INSTANCE;
            case 24:
                this.eventSink.dispatchScreen(RecapRoute.instance);
                return Unit.INSTANCE;
            default:
                // Also reached by any out-of-range code, so an unexpected kind reports the
                // calendar screen rather than failing.
                this.eventSink.dispatchScreen(CalendarRoute.instance);
                return Unit.INSTANCE;
        }
    }
}
