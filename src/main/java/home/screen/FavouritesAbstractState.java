/*
 * Abstract UiIntent base; FavouritesDetailFactory casts its instances to OnArticleTapped or
 * OnVideoTapped.
 */
package home.screen;

import app.mvi.UiIntent;

public abstract class FavouritesAbstractState implements UiIntent {
}
