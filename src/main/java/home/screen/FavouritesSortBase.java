/*
 * Abstract EventMarker base for the two FavouritesSortOption singletons.
 */
package home.screen;

import app.mvi.EventMarker;

public abstract class FavouritesSortBase implements EventMarker {
}
