/*
 * Empty abstract base that makes this screen's actions UiIntents; DismissAction and VideoClick
 * extend it.
 */
package rennovan;

import app.mvi.UiIntent;

public abstract class DraneRenAction implements UiIntent {
}
