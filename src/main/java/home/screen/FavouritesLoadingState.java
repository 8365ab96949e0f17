/*
 * Three identity-only actions; FavouritesSelectionAction sends secondLoading for kind 1 and
 * firstLoading for any other kind above 0.
 */
package home.screen;

public final class FavouritesLoadingState extends FavouritesAction {
    public static final FavouritesLoadingState firstLoading = new FavouritesLoadingState();
    public static final FavouritesLoadingState secondLoading = new FavouritesLoadingState();
    public static final FavouritesLoadingState thirdLoading = new FavouritesLoadingState();
}
