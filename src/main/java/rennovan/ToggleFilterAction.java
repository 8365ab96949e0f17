package rennovan;

import app.mvi.UiEvent;

/**
 * Six field-less instances. No equals is declared here or in DraneRenAction, so actions are told
 * apart by identity.
 */
public final class ToggleFilterAction extends DraneRenAction implements UiEvent {
    public static final ToggleFilterAction applyFilters;
    public static final ToggleFilterAction clearFilters;
    public static final ToggleFilterAction closeFilters;
    public static final ToggleFilterAction loadMore;
    public static final ToggleFilterAction openFilters;
    public static final ToggleFilterAction retryLoad;

    static {
        retryLoad = new ToggleFilterAction();
        loadMore = new ToggleFilterAction();
        clearFilters = new ToggleFilterAction();
        applyFilters = new ToggleFilterAction();
        openFilters = new ToggleFilterAction();
        closeFilters = new ToggleFilterAction();
    }
}
