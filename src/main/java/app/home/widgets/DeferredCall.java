/*
 * Zero-argument callback that passes the captured ArticleEntity to a Function1 and returns Unit.
 * Both switch branches make the same call, so the mode value does not change what the callback
 * receives.
 */
package app.home.widgets;

import app.content4.ArticleEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredCall implements Function0 {
    public final Function1 callback;

    public final ArticleEntity target;

    public DeferredCall(Function1 callback, ArticleEntity target, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                callback.invoke(target);
                break;
            default:
                callback.invoke(target);
                break;
        }
        return Unit.INSTANCE;
    }
    public final int mode;
}
