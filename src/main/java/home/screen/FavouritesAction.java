/*
 * Abstract UiIntent base whose subclasses FavouritesModelFactory casts by kind to build effects.
 */
package home.screen;

import app.mvi.UiIntent;

public abstract class FavouritesAction implements UiIntent {
}
