/*
 * Two identity-only action events; FavouritesSelectionAction kind 0 sends secondError to the
 * favourites view model.
 */
package home.screen;

import app.mvi.UiEvent;

public final class FavouritesErrorState extends FavouritesAction implements UiEvent {
    public static final FavouritesErrorState firstError = new FavouritesErrorState();
    public static final FavouritesErrorState secondError = new FavouritesErrorState();
}
