/*
 * Three shared instances, DEFAULT, LOADING and EMPTY, each both a video action and a UI event,
 * compared by identity.
 */
package app.dispatch9;

import app.mvi.UiEvent;

public final class ShowAllAction extends VideoAction implements UiEvent {
    public static final ShowAllAction DEFAULT = new ShowAllAction();
    public static final ShowAllAction LOADING = new ShowAllAction();
    public static final ShowAllAction EMPTY = new ShowAllAction();
}
