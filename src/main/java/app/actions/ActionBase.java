/*
 * Abstract base that makes each subclass a UiIntent; it holds no state.
 */
package app.actions;

import app.mvi.UiIntent;

public abstract class ActionBase implements UiIntent {
    public ActionBase() {
    }
}
