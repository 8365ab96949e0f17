/*
 * Builds a navigation action from a tap intent when invoked: kind 0 reads the article of an
 * OnArticleTapped, and any other kind reads the video of an OnVideoTapped.
 */
package home.screen;

import kotlin.jvm.functions.Function0;

public final class FavouritesDetailFactory implements Function0 {
    public final int kind;
    public final FavouritesAbstractState source;

    public FavouritesDetailFactory(FavouritesAbstractState onArticleTapped, int i) {
        this.kind = i;
        this.source = onArticleTapped;
    }

    @Override
    public final Object invoke() {
        // The source must match the kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return new NavigateToArticleAction(((OnArticleTapped) this.source).article);
            default:
                return new NavigateToVideoAction(((OnVideoTapped) this.source).video);
        }
    }
}
