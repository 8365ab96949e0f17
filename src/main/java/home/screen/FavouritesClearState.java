/*
 * Single shared FavouritesStateBase intent with no fields, compared by identity.
 */
package home.screen;

public final class FavouritesClearState extends FavouritesStateBase {
    public static final FavouritesClearState instance = new FavouritesClearState();
}
