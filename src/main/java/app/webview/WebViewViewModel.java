package app.webview;

import org.jetbrains.annotations.NotNull;

import app.bridge.StateAccessLambda;

import app.pipeline.t_2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class WebViewViewModel {
    public final MutableState stateHolder;
    public final t_2 bridgeHolder;
    public StateAccessLambda job;
    public final MutableState progressState;
    public final MutableState sessionState;
    public final MutableState refreshState;
    public final MutableState loadingState;
    public final MutableState urlState;
    public final MutableState titleState;
    public final MutableState errorState;

    /**
     * Only stateHolder takes the caller's event. Loading starts at IdleState, progress and refresh
     * start at FALSE, error, URL, title and session start null, and job stays null until assigned.
     */
    public WebViewViewModel(WebViewEvent initialEvent) {
        this.stateHolder = SnapshotStateKt.mutableStateOf(initialEvent, SnapshotStateKt.structuralEqualityPolicy());
        this.loadingState = SnapshotStateKt.mutableStateOf(IdleState.instance, SnapshotStateKt.structuralEqualityPolicy());
        this.errorState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.urlState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.titleState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.bridgeHolder = new t_2();
        this.progressState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.sessionState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.refreshState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    @NotNull
    public static final WebViewCompanion Companion = new WebViewCompanion();

    public final WebViewEvent getEvents() {
        return (WebViewEvent) stateHolder.getValue();
    }
}
