/*
 * Abstract EventMarker base for the header, footer and empty list items.
 */
package home.screen;

import app.mvi.EventMarker;

public abstract class FavouritesItemBase implements EventMarker {
}
