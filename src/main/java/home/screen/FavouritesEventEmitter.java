/*
 * Wraps one content entity in a tap event, hands that event to a callback when invoked, then
 * returns Unit. Kind picks the event: 0 gives VideoTapped, 1 gives ArticleTapped, 2 gives
 * OnVideoTapped, and anything else gives OnArticleTapped.
 */
package home.screen;

import app.content4.ArticleEntity;
import app.content4.ContentEntity;
import app.content4.VideoEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FavouritesEventEmitter implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final ContentEntity source;

    public FavouritesEventEmitter(Function1 function1, ContentEntity videoEntity, int i) {
        this.kind = i;
        this.callback = function1;
        this.source = videoEntity;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 need a VideoEntity source and the rest need an ArticleEntity; a mismatch
        // throws ClassCastException before the callback runs.
        switch (this.kind) {
            case 0:
                this.callback.invoke(new VideoTapped((VideoEntity) this.source));
                break;
            case 1:
                this.callback.invoke(new ArticleTapped((ArticleEntity) this.source));
                break;
            case 2:
                this.callback.invoke(new OnVideoTapped((VideoEntity) this.source));
                break;
            default:
                this.callback.invoke(new OnArticleTapped((ArticleEntity) this.source));
                break;
        }
        return Unit.INSTANCE;
    }
}
