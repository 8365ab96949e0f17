/*
 * Turns a stored integer kind into one fixed event value and passes it to a single-argument
 * callback, so a zero-argument click handler can be built from one shared callback plus a number.
 * The kind is set at construction, and each invoke call runs exactly one switch branch, calls
 * action once and returns Unit. Kinds 0 through 28 each map to a constant or a newly built object,
 * and any other number, negatives included, falls to the default branch. Several kinds share a
 * value, for example 0 and 1 both pass LoginStep.PIN, and 5 and 6 both pass
 * DismissErrorDialog.INSTANCE.
 */
package app.effects;

import app.events.ui.DismissErrorDialog;
import app.events.ui.DismissLoginRequiredDialog;
import app.events.ui.OnCalendarSyncClick;
import app.events.ui.OpenLoginSSO;
import app.events.ui.ShareDialogState;
import app.norrirel.ClickAction;
import app.norrirel.PlaybackAction;
import app.norrirel.RenriTraClick;
import app.notifications.LocationPermissionCheck;
import app.notifications.PermissionCheck;
import app.notifications.SkipEvent;
import app.notifications.StatusEvent;
import app.webview3.PageAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import draneren.DraneRenEvent;
import webview.WebViewEvent;

public final class ActionCallback implements Function0 {

    /**
     * Chooses the branch in invoke and never changes after construction, so one instance always
     * emits the same event.
     */
    public final int kind;
    /**
     * Receives the chosen event; whatever it returns is discarded, because invoke returns Unit in
     * every case.
     */
    public final Function1 action;

    /**
     * The kind is not range-checked here; a value outside 0 to 28 is accepted and later handled by
     * the default branch.
     */
    public ActionCallback(Function1 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    action.invoke(LoginStep.PIN);
                    break;
                }
            case 1:
                {
                    action.invoke(LoginStep.PIN);
                    break;
                }
            case 2:
                {
                    // The same VisibilityState.Hidden value that NavigateAction sends to its view
                    // model goes to the callback here.
                    action.invoke(VisibilityState.Hidden);
                    break;
                }
            case 3:
                {
                    action.invoke(DismissLoginRequiredDialog.INSTANCE);
                    break;
                }
            case 4:
                {
                    action.invoke(OnCalendarSyncClick.INSTANCE);
                    break;
                }
            case 5:
                {
                    action.invoke(DismissErrorDialog.INSTANCE);
                    break;
                }
            case 6:
                {
                    action.invoke(DismissErrorDialog.INSTANCE);
                    break;
                }
            case 7:
                {
                    action.invoke(OpenLoginSSO.INSTANCE);
                    break;
                }
            case 8:
                {
                    action.invoke(DismissLoginRequiredDialog.INSTANCE);
                    break;
                }
            case 9:
                {
                    // Kinds 9 and 10 both send the ShareDialogState singleton, so either number
                    // gives the same effect.
                    action.invoke(ShareDialogState.INSTANCE);
                    break;
                }
            case 10:
                {
                    action.invoke(ShareDialogState.INSTANCE);
                    break;
                }
            case 11:
                {
                    action.invoke(WebViewEvent.Forward);
                    break;
                }
            case 12:
                {
                    action.invoke(WebViewEvent.Back);
                    break;
                }
            case 13:
                {
                    action.invoke(PermissionCheck.INSTANCE);
                    break;
                }
            case 14:
                {
                    action.invoke(LocationPermissionCheck.INSTANCE);
                    break;
                }
            case 15:
                {
                    action.invoke(SkipEvent.instance);
                    break;
                }
            case 16:
                {
                    // Kinds 16 through 19 each pick a different StatusEvent field, so these four
                    // numbers are not interchangeable.
                    action.invoke(StatusEvent.unavailable);
                    break;
                }
            case 17:
                {
                    action.invoke(StatusEvent.disabled);
                    break;
                }
            case 18:
                {
                    action.invoke(StatusEvent.instance);
                    break;
                }
            case 19:
                {
                    action.invoke(StatusEvent.enabled);
                    break;
                }
            case 20:
                {
                    action.invoke(PageAction.primary);
                    break;
                }
            case 21:
                {
                    action.invoke(PageAction.secondary);
                    break;
                }
            case 22:
                {
                    // Kinds 22 and 23 both send DraneRenEvent.refresh.
                    action.invoke(DraneRenEvent.refresh);
                    break;
                }
            case 23:
                {
                    action.invoke(DraneRenEvent.refresh);
                    break;
                }
            case 24:
                {
                    // A new RenriTraClick is built on each call. Kind 24 passes false and kind
                    // 27 passes true.
                    RenriTraClick renriTraClick = new RenriTraClick(false);
                    action.invoke(renriTraClick);
                    break;
                }
            case 25:
                {
                    action.invoke(ClickAction.primary);
                    break;
                }
            case 26:
                {
                    action.invoke(PlaybackAction.play);
                    break;
                }
            case 27:
                {
                    RenriTraClick renriTraClick = new RenriTraClick(true);
                    action.invoke(renriTraClick);
                    break;
                }
            case 28:
                {
                    action.invoke(PlaybackAction.stop);
                    break;
                }
            // Catches every kind outside 0 to 28, for example 29 or -1, and sends
            // ClickAction.secondary; a new kind needs its own case above, or it will silently emit
            // this value.
            default:
                {
                    action.invoke(ClickAction.secondary);
                    break;
                }
        }
        // Every branch reaches this return, matching the Function0 contract that callers expect.
        return Unit.INSTANCE;
    }
}
