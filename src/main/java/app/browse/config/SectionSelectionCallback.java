/*
 * Zero-argument action that forwards one fixed event to a Function1 callback, with the event
 * chosen by the kind given at construction. Each case calls the callback once and returns Unit,
 * except kind 25, which returns whatever ParserDslKt.a gives for the callback. So one class serves
 * many handlers: panel and list content, login and session states, navigation and click events,
 * player events and show-all actions. Both fields are final, so an instance always sends the same
 * event.
 */
package app.browse.config;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.dispatch9.DismissAction;
import app.dispatch9.ShowAllAction;
import app.paywall.LoginAction;
import app.paywall.SessionLoggedOut;
import app.paywall.SessionRefresh;
import app.paywall.SessionTimeout;
import app.player4.ClickEvent;
import app.player4.NavigationEvent;
import app.player4.PlayerLoadEvent;
import app.player4.PlayerRetryEvent;
import app.player4.DraneRenEvent;

import io.ktor.http.parsing.ParserDslKt;

public final class SectionSelectionCallback implements Function0 {
    public final int kind;
    public final Function1 callback;

    /**
     * kind should match one of the cases below, and any value outside 0 to 28 falls to
     * ShowAllAction.DEFAULT.
     */
    public SectionSelectionCallback(Function1 function1, int kind) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public Object invoke() {
        // kind selects the event handed to the callback
        switch (kind) {

            // Kinds 0 to 2 send browse content values: PanelContentKind first, then
            // PanelContentKind third, then the ListContentKind instance.
            case 0:
                this.callback.invoke(PanelContentKind.first);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(PanelContentKind.third);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(ListContentKind.instance);
                return Unit.INSTANCE;
            // Kinds 3 to 6 send LoginAction values, and kinds 4 and 5 both send logout, so they
            // behave the same.
            case 3:
                this.callback.invoke(LoginAction.loginClicked);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(LoginAction.logout);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(LoginAction.logout);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(LoginAction.doLogout);
                return Unit.INSTANCE;
            // Kinds 7 to 12 send session state: a timeout, the four SessionLoggedOut states, then
            // a refresh.
            case 7:
                this.callback.invoke(SessionTimeout.timedOut);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(SessionLoggedOut.success);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(SessionLoggedOut.failure);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(SessionLoggedOut.loading);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(SessionLoggedOut.idle);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(SessionRefresh.refreshing);
                return Unit.INSTANCE;
            // Kinds 13 to 18 send navigation and click events, and kinds 16 and 17 both send
            // ClickEvent.Back.
            case 13:
                this.callback.invoke(NavigationEvent.Back);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(NavigationEvent.Retry);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(NavigationEvent.Refresh);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(ClickEvent.Back);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(ClickEvent.Back);
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(ClickEvent.Close);
                return Unit.INSTANCE;
            // Kinds 19 to 24 send player retry, load and error, then DraneRenEvent stop, pause and
            // resume.
            case 19:
                this.callback.invoke(PlayerRetryEvent.Retry);
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(PlayerLoadEvent.Load);
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(PlayerLoadEvent.Error);
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke(DraneRenEvent.Stop);
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke(DraneRenEvent.Pause);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(DraneRenEvent.Resume);
                return Unit.INSTANCE;
            // The callback itself goes to ParserDslKt.a, and that result is returned in place of
            // Unit.
            case 25:
                return ParserDslKt.a(this.callback);
            case 26:
                // Kinds 26 to 28 send ShowAllAction.EMPTY, DismissAction.INSTANCE and
                // ShowAllAction.LOADING.
                this.callback.invoke(ShowAllAction.EMPTY);
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke(DismissAction.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke(ShowAllAction.LOADING);
                return Unit.INSTANCE;
            default:
                // For example, kind 29, kind 40 or kind -1 all send ShowAllAction.DEFAULT.
                this.callback.invoke(ShowAllAction.DEFAULT);
                return Unit.INSTANCE;
        }
    }
}
