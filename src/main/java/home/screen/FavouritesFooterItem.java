/*
 * Single identity-only FavouritesItemBase list item, the counterpart of FavouritesHeaderItem.
 */
package home.screen;

public final class FavouritesFooterItem extends FavouritesItemBase {
    public static final FavouritesFooterItem instance = new FavouritesFooterItem();
}
