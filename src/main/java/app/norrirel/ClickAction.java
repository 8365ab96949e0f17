/*
 * Four shared instances, each both a UiIntent through SelriTiaAction and a UiEvent, so one value
 * can travel as either.
 */
package app.norrirel;

import app.mvi.UiEvent;

// Distinct actions told apart by identity
public final class ClickAction extends SelriTiaAction implements UiEvent {
    public static final ClickAction FIRST = new ClickAction();
    public static final ClickAction SECOND = new ClickAction();
    public static final ClickAction THIRD = new ClickAction();
    public static final ClickAction FOURTH = new ClickAction();
}
