/*
 * Three field-less FavouritesItemBase singletons that sit beside the header and footer items and
 * are told apart only by reference.
 */
package home.screen;

public final class FavouritesEmptyItem extends FavouritesItemBase {
    public static final FavouritesEmptyItem firstEmptyItem = new FavouritesEmptyItem();
    public static final FavouritesEmptyItem secondEmptyItem = new FavouritesEmptyItem();
    public static final FavouritesEmptyItem thirdEmptyItem = new FavouritesEmptyItem();
}
