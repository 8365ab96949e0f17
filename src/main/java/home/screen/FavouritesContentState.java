/*
 * Four identity-only intents that are also UiEvents. FavouritesToolbarProvider sends firstContent,
 * secondContent and thirdContent from its kinds 0, 1 and 2.
 */
package home.screen;

import app.mvi.UiEvent;

public final class FavouritesContentState extends FavouritesAbstractState implements UiEvent {
    public static final FavouritesContentState firstContent = new FavouritesContentState();
    public static final FavouritesContentState secondContent = new FavouritesContentState();
    public static final FavouritesContentState thirdContent = new FavouritesContentState();
    public static final FavouritesContentState fourthContent = new FavouritesContentState();
}
