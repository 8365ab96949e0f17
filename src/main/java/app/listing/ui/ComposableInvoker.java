/*
 * Captures every argument needed by WidgetRefresher.render and replays them when invoked with a
 * Composer, so the render call can be used as a two-argument function. The constructor stores its
 * arguments in fields, and invoke passes those fields to render in the same order, followed by the
 * composer and a fixed changed-flags value. Field names do not describe their types or roles, so
 * match arguments by position rather than by name.
 */
package app.listing.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.coroutine2.EventBatch;
import app.functions.Function2;
import app.layout.LayoutExtras;
import app.layout.LayoutOptions;
import app.layout.LayoutState;
import app.lazy.LazyBinding;
import app.lazy.LazyConfig;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.store.CacheStore;
import app.ui.Modifier2;
import app.widgets.WidgetRefresher;

public final class ComposableInvoker implements Function2 {
    public final LazyBinding binder;
    public final int color;
    public final LazyConfig condition;
    public final boolean dialogResId;
    public final boolean enabled;
    public final SpeedTracker handlers;
    public final LayoutExtras holder;
    public final CacheStore item;
    public final List items;
    public final LayoutState layoutState;
    public final int leftPadding;
    public final Modifier2 listener;
    public final LayoutOptions localMediaFile;
    public final EventBatch metadata;
    public final Function0 onDismiss;
    public final Function0 onRefresh;
    public final CacheStore payload;
    public final CacheStore source;
    public final int userInfo;
    public final boolean wrapper;

    /**
     * Arguments map to fields by position: the Modifier2 goes to listener, the first int to
     * leftPadding, the two booleans to wrapper and dialogResId, and the next two ints to userInfo
     * and color.
     */
    public ComposableInvoker(Modifier2 modifier, int i, List list, LazyBinding lazyBinding, LayoutState layoutState, SpeedTracker speedTracker, boolean z, boolean z2, int i2, int i3, LazyConfig lazyConfig, LayoutOptions layoutOptions, LayoutExtras layoutExtras, EventBatch eventBatch, CacheStore cacheStore, CacheStore cacheStore2, Function0 function0, Function0 function02, boolean z3, CacheStore cacheStore3, int i4) {
        this.listener = modifier;
        this.leftPadding = i;
        this.items = list;
        this.binder = lazyBinding;
        this.layoutState = layoutState;
        this.handlers = speedTracker;
        this.wrapper = z;
        this.dialogResId = z2;
        this.userInfo = i2;
        this.color = i3;
        this.condition = lazyConfig;
        this.localMediaFile = layoutOptions;
        this.holder = layoutExtras;
        this.metadata = eventBatch;
        this.item = cacheStore;
        this.source = cacheStore2;
        this.onDismiss = function0;
        this.onRefresh = function02;
        this.enabled = z3;
        this.payload = cacheStore3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; the second is only cast to Integer and checked,
        // so a null or non-Integer second argument fails here, and its value is otherwise not
        // used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags passed to render are always updateChangedFlags(24577), whatever the Integer
        // argument was.
        WidgetRefresher.render(this.listener, this.leftPadding, this.items, this.binder, this.layoutState, this.handlers, this.wrapper, this.dialogResId, this.userInfo, this.color, this.condition, this.localMediaFile, this.holder, this.metadata, this.item, this.source, this.onDismiss, this.onRefresh, this.enabled, this.payload, composer, ComposerKt.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}
