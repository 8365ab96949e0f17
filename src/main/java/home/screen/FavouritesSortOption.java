/*
 * Two field-less sort choices, compared only by identity against these fields.
 */
package home.screen;

public final class FavouritesSortOption extends FavouritesSortBase {
    public static final FavouritesSortOption firstOption = new FavouritesSortOption();
    public static final FavouritesSortOption secondOption = new FavouritesSortOption();
}
