/*
 * Function object that renders PlatformHelpers.PullRefreshBox from five values captured at
 * construction and the composer it is given.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.cache.CacheStore;

import app.functions.Function2;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerKt;
import app.compat.PlatformHelpers;

public final class ToggleLambda implements Function2 {
    public final boolean $gesturesEnabled;
    public final long $borderColor;
    public final boolean $checked;
    /**
     * $callBack is the Function0 and $callback is the CacheStore; their names differ only in case.
     */
    public final Function0 $callBack;
    public final CacheStore $callback;

    public ToggleLambda(boolean gesturesEnabled, long borderColor, boolean checked, Function0 callBack, CacheStore callback, int flags) {
        this.$gesturesEnabled = gesturesEnabled;
        this.$borderColor = borderColor;
        this.$checked = checked;
        this.$callBack = callBack;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags are always updateChangedFlags(24577), whatever changed holds, and the values
        // are passed in the order they were captured.
        PlatformHelpers.PullRefreshBox(this.$gesturesEnabled, this.$borderColor, this.$checked, this.$callBack, this.$callback, (Composer) composer, ComposerKt.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}
