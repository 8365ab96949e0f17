/*
 * Single identity-only FavouritesItemBase list item, the counterpart of FavouritesFooterItem.
 */
package home.screen;

public final class FavouritesHeaderItem extends FavouritesItemBase {
    public static final FavouritesHeaderItem instance = new FavouritesHeaderItem();
}
