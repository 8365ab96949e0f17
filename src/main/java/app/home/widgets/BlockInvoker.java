/*
 * Function2 adapter holding a content item, a style store, three long values and a completion
 * callback, passed unchanged to HomeSectionsKt.articleCard with the supplied composer on each
 * invoke.
 */
package app.home.widgets;

import app.content4.ContentEntity;

import app.functions.Function2;

import cache.CacheStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.Composer;
import runtime.RecomposeScopeImpl;

public final class BlockInvoker implements Function2 {
    public final long minValue;
    public final long maxValue;
    public final long stepValue;
    public final ContentEntity source;
    public final Function0 onComplete;
    public final CacheStore style;

    /**
     * The trailing int is ignored.
     */
    public BlockInvoker(ContentEntity source, CacheStore style, long minValue, long maxValue, long stepValue, Function0 onComplete, int i) {
        this.source = source;
        this.style = style;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.stepValue = stepValue;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The incoming flag is only type-checked by the cast above; the changed flags come from
        // the constant 57 instead.
        int changed = RecomposeScopeImpl.updateChangedFlags(57);
        HomeSectionsKt.articleCard(this.source, this.style, this.minValue, this.maxValue, this.stepValue, this.onComplete, composer, changed);
        return Unit.INSTANCE;
    }
}
