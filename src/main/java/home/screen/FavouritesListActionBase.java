/*
 * Abstract EventMarker base whose shown subclass is FavouritesListAction.
 */
package home.screen;

import app.mvi.EventMarker;

public abstract class FavouritesListActionBase implements EventMarker {
}
