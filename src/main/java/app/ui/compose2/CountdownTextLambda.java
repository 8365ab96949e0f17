/*
 * Restart block shared by both countdown label composables. $branch 0 calls CountdownLabelWrapper
 * and any other value calls CountdownLabel, each with the captured Duration, CacheStore and
 * changed flags plus the low bit.
 */
package app.ui.compose2;

import kotlin.Unit;

import app.functions.Function2;

import app.model.Duration;

import cache.CacheStore;

import runtime.Composer;
import runtime.ComposerKt;

public final class CountdownTextLambda implements Function2 {
    public final int $branch;
    public final CacheStore $runnable1;
    public final int $stableState;
    public final Duration $stableState2;

    /**
     * The last argument is the branch selector and the third is the caller's original changed
     * value. CountdownComposables passes 0 from the wrapper and 1 from the label.
     */
    public CountdownTextLambda(Duration duration, CacheStore cacheStore, int i, int i2) {
        this.$branch = i2;
        this.$stableState2 = duration;
        this.$runnable1 = cacheStore;
        this.$stableState = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$branch;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int updateChangedFlags = ComposerKt.updateChangedFlags(this.$stableState | 1);
                CountdownComposables.CountdownLabelWrapper(this.$stableState2, this.$runnable1, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.$stableState | 1);
                CountdownComposables.CountdownLabel(this.$stableState2, this.$runnable1, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
