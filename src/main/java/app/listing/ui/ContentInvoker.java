/*
 * Captures the full argument set of UtilityBase.renderList and replays it when invoked with a
 * Composer, so the list rendering can run as a two-argument function. The constructor copies each
 * argument into a field, and invoke passes them back in constructor order, inserting the composer
 * before the three trailing ints. The first two of those ints go through
 * ComposerKt.updateChangedFlags, and the last is passed unchanged. Field names do not match their
 * types or roles, so match by position.
 */
package app.listing.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.coroutine2.EventBatch;
import app.functions.Function2;
import app.layout.LayoutOptions;
import app.layout.LayoutState;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.store.CacheStore;
import app.transition.TransitionState;
import app.ui.Modifier2;
import app.ui.Spacing;
import app.util4.UtilityBase;

public final class ContentInvoker implements Function2 {
    public final boolean activeVariant;
    public final boolean animationDuration;
    public final Modifier2 batchSize;
    public final int binder;
    public final EventBatch color;
    public final int condition;
    public final LayoutOptions controller;
    public final TransitionState element;
    public final LayoutState enabled;
    public final int grabTrigger;
    public final CacheStore item;
    public final List itemHandlers;
    public final Function1 itemListener;
    public final SpeedTracker left;
    public final List metrics;
    public final int modifier;
    public final int refreshLogic;
    public final Spacing right;
    public final boolean spacerWidth;
    public final CacheStore subject;
    public final List trackedItems;
    public final Function0 triple;
    public final boolean typing;
    public final int updateBarrier;
    public final CacheStore value;
    public final Function0 wrapper;

    /**
     * Int arguments land in modifier, refreshLogic, updateBarrier, grabTrigger, binder and
     * condition, in that order; the Modifier2 goes to batchSize and the SpeedTracker to left.
     */
    public ContentInvoker(int i, List list, Modifier2 modifier, boolean z, SpeedTracker speedTracker, boolean z2, boolean z3, int i2, int i3, TransitionState transitionState, LayoutState layoutState, LayoutOptions layoutOptions, Spacing spacing, EventBatch eventBatch, CacheStore cacheStore, CacheStore cacheStore2, Function1 function1, Function0 function0, Function0 function02, boolean z4, List list2, List list3, CacheStore cacheStore3, int i5, int i6, int i7) {
        this.modifier = i;
        this.trackedItems = list;
        this.batchSize = modifier;
        this.activeVariant = z;
        this.left = speedTracker;
        this.spacerWidth = z2;
        this.typing = z3;
        this.refreshLogic = i2;
        this.updateBarrier = i3;
        this.element = transitionState;
        this.enabled = layoutState;
        this.controller = layoutOptions;
        this.right = spacing;
        this.color = eventBatch;
        this.value = cacheStore;
        this.item = cacheStore2;
        this.itemListener = function1;
        this.wrapper = function0;
        this.triple = function02;
        this.animationDuration = z4;
        this.itemHandlers = list2;
        this.metrics = list3;
        this.subject = cacheStore3;
        this.grabTrigger = i5;
        this.binder = i6;
        this.condition = i7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument on the next line is unboxed only to check it; a null value throws
        // there, and its number is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SpeedTracker speedTracker = this.left;
        CacheStore cacheStore = this.subject;
        Function1 function1 = this.itemListener;
        TransitionState transitionState = this.element;
        LayoutState layoutState = this.enabled;
        LayoutOptions layoutOptions = this.controller;
        Spacing spacing = this.right;
        EventBatch eventBatch = this.color;
        int i2 = this.condition;
        // grabTrigger has its lowest bit set before conversion, so 6 becomes 7 and 7 stays 7,
        // while binder is converted as it is and condition is passed raw as the last argument.
        UtilityBase.renderList(this.modifier, this.trackedItems, this.batchSize, this.activeVariant, speedTracker, this.spacerWidth, this.typing, this.refreshLogic, this.updateBarrier, transitionState, layoutState, layoutOptions, spacing, eventBatch, this.value, this.item, function1, this.wrapper, this.triple, this.animationDuration, this.itemHandlers, this.metrics, cacheStore, composer, ComposerKt.updateChangedFlags(this.grabTrigger | 1), ComposerKt.updateChangedFlags(this.binder), i2);
        return Unit.INSTANCE;
    }
}
