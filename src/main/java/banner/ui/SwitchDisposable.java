/*
 * Undoes one of several kinds of registration when dispose runs, choosing a branch by the kind
 * code and casting target and arg to the types that branch expects. Most branches remove arg from
 * a listener, handler or observer collection held by target. The others remove an observer from a
 * lifecycle, release a reference-counted view attachment, flush a pending subscription to a
 * callback, or unregister a list of items from a widget registry. All three fields are fixed at
 * construction, so the creator must pair kind with matching target and arg types.
 */
package banner.ui;

import android.view.View;

import androidx.lifecycle.w0_2;
import androidx.lifecycle.y_2;

import com.lansano.otpublishers.headless.UI.TVUI.fragments.d0_2;

import effects.AppContext;
import effects.Callback;
import effects.ConfigHolder;
import effects.KeyListener;
import effects.LoadedState;
import effects.UrlBuilder;

import app.analytics3.LifecycleStateObserver;

import events.ApplyAlarmPreferencesContinuation;
import events.EventType;
import events.Subscription;

import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

import attach.AttachTracker;

import compat.ViewCompatHelper;
import compat.ViewTagStore;

import flow.CallbackRegistry;

import standings.StandingsClassification;

import runtime.Disposable;
import runtime.MutableState;
import runtime.ObservedState;

import items.ItemValue;

import widget.BlazeWidgetContext;
import widget.ItemObserver;

public final class SwitchDisposable implements Disposable {
    /**
     * Codes 0 to 11 each have their own branch. Any other value, including a negative one, takes
     * the default branch.
     */
    public final int kind;
    /**
     * A mismatch between these objects and kind is not caught at construction. It only appears as
     * a ClassCastException when dispose runs.
     */
    public final Object target;
    public final Object arg;

    public SwitchDisposable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0: {
                ((w0_2) target).j((DispatchingObserver) arg);
                break;
            }
            case 1: {
                ConfigHolder configHolder = (ConfigHolder) target;
                KeyListener keyListener = (KeyListener) arg;
                configHolder.listeners.remove(keyListener);
                break;
            }
            case 2: {
                AppContext appContext = (AppContext) target;
                AppContext other = (AppContext) arg;
                appContext.listeners.remove(other);
                break;
            }
            // The callback is looked up through the UrlBuilder's holder when dispose runs, so the
            // LoadedState current at that moment decides which callback is removed. A null value
            // removes nothing.
            case 3: {
                AppContext appContext = (AppContext) target;
                LoadedState loaded = (LoadedState) ((UrlBuilder) arg).holder.getValue();
                if (loaded != null) {
                    Callback callback = loaded.callback;
                    appContext.handlers.remove(callback);
                }
                break;
            }
            case 4: {
                AppContext appContext = (AppContext) target;
                Callback callback = (Callback) arg;
                appContext.handlers.remove(callback);
                break;
            }
            // Kinds 5 and 6 read the lifecycle owner out of arg at dispose time. Target is
            // therefore passed to c on the lifecycle of whichever owner is current then, not the
            // one present when this instance was made.
            case 5: {
                ((y_2) ((MutableState) arg).getValue()).getLifecycle().c((LifecycleStateObserver) target);
                break;
            }
            case 6: {
                ((y_2) ((MutableState) arg).getValue()).getLifecycle().c((d0_2) target);
                break;
            }
            case 7: {
                AttachTracker tracker = (AttachTracker) target;
                View view = (View) arg;
                // Several disposables can share one tracker, and only the one that brings count to
                // zero clears the view's accessibility delegate and tag and detaches the listener.
                // With count 2, the first dispose leaves 1 and touches nothing; the second reaches
                // 0 and clears the view.
                tracker.count--;
                if (tracker.count == 0) {
                    WeakHashMap tagMap = ViewTagStore.tags;
                    ViewCompatHelper.setAccessibilityDelegate(view, null);
                    ViewTagStore.setTag(view, null);
                    view.removeOnAttachStateChangeListener(tracker.listener);
                }
                break;
            }
            case 8: {
                ((StandingsClassification) target).observers.remove(arg);
                break;
            }
            // When a subscription is stored, it is wrapped in an EventType and sent to the
            // callback if one exists. The state is then cleared, even when the callback is null.
            case 9: {
                MutableState pendingQuery = (MutableState) target;
                Subscription subscription = (Subscription) pendingQuery.getValue();
                if (subscription != null) {
                    EventType result = new EventType(subscription);
                    ApplyAlarmPreferencesContinuation callback = (ApplyAlarmPreferencesContinuation) arg;
                    if (callback != null) {
                        callback.emit(result);
                    }
                    // After clearing, a repeated dispose finds null and emits nothing.
                    pendingQuery.setValue(null);
                }
                break;
            }
            case 10: {
                ((CallbackRegistry) target).listeners.remove((Function1) arg);
                break;
            }
            case 11: {
                ((ItemValue) target).observers.remove((ItemObserver) arg);
                break;
            }
            // Every code outside 0 to 11 lands here. Target must be an ObservedState whose value
            // is a list of ItemValue, and each item is unregistered from the registry of the
            // BlazeWidgetContext in arg. An empty list does nothing.
            default: {
                for (ItemValue item : (List<ItemValue>) ((ObservedState) this.target).getValue()) {
                    ((BlazeWidgetContext) arg).getWidgetRegistry().unregister(item);
                }
                break;
            }
        }
    }
}
