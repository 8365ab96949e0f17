package app.webview;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.orientation.mode.ErrorInfo;

public final class WebViewViewModel {
    public final MutableState<Object> stateHolder;
    public final SnapshotStateList<WebViewError> bridgeHolder;
    public final MutableState<Object> progressState;
    public final MutableState<Object> sessionState;
    public final MutableState<Object> refreshState;
    public final MutableState<Object> loadingState;
    public final MutableState<Object> urlState;
    public final MutableState<Object> titleState;
    public final MutableState<Object> errorState;

    /**
     * Only stateHolder takes the caller's event. Loading starts at IdleState, progress and refresh
     * start at FALSE, error, URL, title and session start null.
     */
    public WebViewViewModel(WebViewEvent initialEvent) {
        this.stateHolder = SnapshotStateKt.<Object>mutableStateOf(initialEvent, SnapshotStateKt.structuralEqualityPolicy());
        this.loadingState = SnapshotStateKt.<Object>mutableStateOf(IdleState.instance, SnapshotStateKt.structuralEqualityPolicy());
        this.errorState = SnapshotStateKt.<Object>mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.urlState = SnapshotStateKt.<Object>mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.titleState = SnapshotStateKt.<Object>mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.bridgeHolder = new SnapshotStateList<>();
        this.progressState = SnapshotStateKt.<Object>mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.sessionState = SnapshotStateKt.<Object>mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.refreshState = SnapshotStateKt.<Object>mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    @NotNull
    public static final WebViewCompanion Companion = new WebViewCompanion();

    public final WebViewEvent getEvents() {
        return (WebViewEvent) stateHolder.getValue();
    }

    /** Whether the screen asked for a reload (WebContentKt's WebViewPane reloads while it is true). */
    public final boolean getRefreshRequested() {
        return Boolean.TRUE.equals(refreshState.getValue());
    }

    /** The page to show (an address or HTML), which the screen loads into its web view. */
    public final WebViewEvent getContent() {
        return getEvents();
    }

    /** The errors of the page now loading. */
    public final SnapshotStateList<WebViewError> getErrors() {
        return bridgeHolder;
    }

    /** The error shown over the page: a main frame's HTTP error, until the next navigation. */
    public final ErrorInfo getError() {
        return (ErrorInfo) sessionState.getValue();
    }

    /** The page's title, as the chrome client received it. */
    public final String getPageTitle() {
        return (String) urlState.getValue();
    }
}
