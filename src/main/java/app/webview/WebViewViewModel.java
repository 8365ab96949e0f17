package app.webview;

import org.jetbrains.annotations.NotNull;

import app.bridge.StateAccessLambda;

import app.pipeline.t_2;

import r1.e1_2;
import r1.f_2;

public final class WebViewViewModel {
    public final e1_2 stateHolder;
    public final t_2 bridgeHolder;
    public StateAccessLambda job;
    public final e1_2 progressState;
    public final e1_2 sessionState;
    public final e1_2 refreshState;
    public final e1_2 loadingState;
    public final e1_2 urlState;
    public final e1_2 titleState;
    public final e1_2 errorState;

    /**
     * Only stateHolder takes the caller's event. Loading starts at IdleState, progress and refresh
     * start at FALSE, error, URL, title and session start null, and job stays null until assigned.
     */
    public WebViewViewModel(WebViewEvent initialEvent) {
        this.stateHolder = f_2.x(initialEvent);
        this.loadingState = f_2.x(IdleState.instance);
        this.errorState = f_2.x(null);
        this.urlState = f_2.x(null);
        this.titleState = f_2.x(null);
        this.bridgeHolder = new t_2();
        this.progressState = f_2.x(Boolean.FALSE);
        this.sessionState = f_2.x(null);
        this.refreshState = f_2.x(Boolean.FALSE);
    }

    @NotNull
    public static final WebViewCompanion Companion = new WebViewCompanion();

    public final WebViewEvent getEvents() {
        return (WebViewEvent) stateHolder.getValue();
    }
}
