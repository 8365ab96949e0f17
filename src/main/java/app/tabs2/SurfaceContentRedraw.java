/*
 * Restart callback for TabRowKt.TabSurface. It captures the selected index, modifier, colors,
 * float and flag arguments and three CacheStore contents from one call. Each invoke passes them to
 * TabSurface again with the composer given at restart and the updated change flags.
 */
package app.tabs2;

import kotlin.Unit;

import app.functions.Function2;

import app.ui.Modifier2;

import app.runtime.Composer;
import app.runtime.ComposerKt;

import app.cache.CacheStore;

public final class SurfaceContentRedraw implements Function2 {
    public final int selectedTabIndex;
    public final Modifier2 third;
    public final long second;
    public final long contentColor;
    public final float onTabSelected;
    public final boolean first;
    public final CacheStore firstContent;
    public final CacheStore secondContent;
    public final CacheStore thirdContent;
    /**
     * changedFlags is the change word of the captured call, and defaultFlags is passed through
     * unchanged.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SurfaceContentRedraw(int selectedTabIndex, Modifier2 third, long second, long contentColor, float onTabSelected, boolean first, CacheStore firstContent, CacheStore secondContent, CacheStore thirdContent, int changedFlags, int defaultFlags) {
        this.selectedTabIndex = selectedTabIndex;
        this.third = third;
        this.second = second;
        this.contentColor = contentColor;
        this.onTabSelected = onTabSelected;
        this.first = first;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.thirdContent = thirdContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // Bit 0 is set before updateChangedFlags, so a captured value of 6 becomes 7 on the way
        // in.
        int result = ComposerKt.updateChangedFlags(this.changedFlags | 1);
        TabRowKt.TabSurface(this.selectedTabIndex, this.third, this.second, this.contentColor, this.onTabSelected, this.first, this.firstContent, this.secondContent, this.thirdContent, composer2, result, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
