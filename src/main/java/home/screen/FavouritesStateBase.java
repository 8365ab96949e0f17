/*
 * Abstract UiIntent base for the tap, clear and refresh intents.
 */
package home.screen;

import app.mvi.UiIntent;

public abstract class FavouritesStateBase implements UiIntent {
}
