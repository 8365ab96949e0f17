/*
 * Sends one fixed value to a callback when invoked, with variant choosing the value: tabs, routes,
 * account actions, a web view default, register steps, loading statuses, playback and control
 * events, or connection events. Apart from one variant that delegates, every branch calls the
 * callback exactly once and returns Unit. Because the values differ in type, the callback must
 * accept all of them.
 */
package app.welrolix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.account.ActionVariants;
import app.account.CancelAction;
import app.account.DismissErrorDialogAction;
import app.effects.ConnectionEvent;
import app.effects.ControlEvent;
import app.effects.LoadingStatus;
import app.effects.PlaybackEvent;
import app.effects.RegisterStep;
import app.webview.WebViewDefault;

public final class EventDispatcher implements Function0 {
    public final int variant;
    public final Function1 callback;

    /**
     * Argument order is callback then variant; the variant is fixed for the life of the object.
     */
    public EventDispatcher(Function1 function1, int i) {
        this.variant = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Several variants share a value: 2 and 3 send DismissErrorDialogAction, 5 and 6 send
        // Fifth, 16 through 19 send Success, 23 and 24 send Next, and 25 through 27 send Enabled.
        switch (this.variant) {
            case 0:
                // Variant 0 sends Tab.PROFILE and variant 1 sends Route.HOME_ROUTE, both declared
                // in this package.
                this.callback.invoke(Tab.PROFILE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Route.HOME_ROUTE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(DismissErrorDialogAction.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(DismissErrorDialogAction.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(CancelAction.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(ActionVariants.Fifth);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(ActionVariants.Fifth);
                return Unit.INSTANCE;
            case 7:
                // Variant 7 does not call the callback here; it passes it to another helper and
                // returns whatever that call returns rather than Unit.
                return com.onesignal.common.threading.b_2.b(this.callback);
            case 8:
                this.callback.invoke(WebViewDefault.EMPTY);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(RegisterStep.CONFIRMATION);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(RegisterStep.COMPLETE);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(RegisterStep.EMAIL_FORM);
                return Unit.INSTANCE;
            case 12:
                // Variants 12 to 19 send loading statuses in the order Retry, Offline, Closed,
                // Cancelled, then Success four times.
                this.callback.invoke(LoadingStatus.Retry);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(LoadingStatus.Offline);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(LoadingStatus.Closed);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(LoadingStatus.Cancelled);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(LoadingStatus.Success);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(LoadingStatus.Success);
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(LoadingStatus.Success);
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(LoadingStatus.Success);
                return Unit.INSTANCE;
            case 20:
                // Variant 22 is the only one that sends a ControlEvent; 20, 21, 23 and 24 send
                // PlaybackEvent values.
                this.callback.invoke(PlaybackEvent.Done);
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(PlaybackEvent.Skip);
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke(ControlEvent.Play);
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke(PlaybackEvent.Next);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(PlaybackEvent.Next);
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke(ConnectionEvent.Enabled);
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke(ConnectionEvent.Enabled);
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke(ConnectionEvent.Enabled);
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke(ConnectionEvent.Pending);
                return Unit.INSTANCE;
            default:
                // Variant 28 and every value not listed, including negatives and anything above
                // 28, send Pending.
                this.callback.invoke(ConnectionEvent.Pending);
                return Unit.INSTANCE;
        }
    }
}
