/*
 * Stateless action that is both a UiIntent, through ActionBase, and a UiEvent.
 */
package app.actions;

import app.mvi.UiEvent;

public final class MarkerAction extends ActionBase implements UiEvent {
    /**
     * The two shared instances compare unequal, since equality stays identity-based.
     */
    public static final MarkerAction INSTANCE_A = new MarkerAction();    public static final MarkerAction INSTANCE_B = new MarkerAction();
}
