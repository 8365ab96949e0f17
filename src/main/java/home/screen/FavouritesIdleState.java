/*
 * Single identity-only FavouritesAbstractState intent with no fields.
 */
package home.screen;

public final class FavouritesIdleState extends FavouritesAbstractState {
    public static final FavouritesIdleState instance = new FavouritesIdleState();
}
