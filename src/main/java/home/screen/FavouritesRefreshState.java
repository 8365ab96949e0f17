/*
 * Three identity-only intents that are also UiEvents; FavouritesRetryAction sends firstRefresh to
 * HomeViewModel for every kind.
 */
package home.screen;

import app.mvi.UiEvent;

public final class FavouritesRefreshState extends FavouritesStateBase implements UiEvent {
    public static final FavouritesRefreshState firstRefresh = new FavouritesRefreshState();
    public static final FavouritesRefreshState secondRefresh = new FavouritesRefreshState();
    public static final FavouritesRefreshState thirdRefresh = new FavouritesRefreshState();
}
