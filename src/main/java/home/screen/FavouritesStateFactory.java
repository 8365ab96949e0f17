/*
 * Builds a navigation result from a tap intent when invoked. Kind 0 wraps an ArticleTapped's
 * article in NavigateToArticle, and any other kind wraps a VideoTapped's video in NavigateToVideo;
 * a mismatched source throws ClassCastException.
 */
package home.screen;

import kotlin.jvm.functions.Function0;

public final class FavouritesStateFactory implements Function0 {
    public final int kind;
    public final FavouritesStateBase source;

    public FavouritesStateFactory(FavouritesStateBase videoTapped, int i) {
        this.kind = i;
        this.source = videoTapped;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new NavigateToArticle(((ArticleTapped) this.source).article);
            default:
                return new NavigateToVideo(((VideoTapped) this.source).video);
        }
    }
}
