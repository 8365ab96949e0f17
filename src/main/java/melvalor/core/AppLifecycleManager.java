/*
 * Tracks Activity lifecycle callbacks to derive an app state of active, inactive or background,
 * and passes each change to the SDK instance held by a weakly referenced listener. Created,
 * started and resumed counters move with the callbacks, and updateAppState chooses the state from
 * them: any resumed Activity wins, then any started one, then a confirmed background. Background
 * is confirmed only once the started count is zero and either backgroundThreshold milliseconds
 * pass through the kind 0 DelayedAction, or a memory trim of level 20 or more is seen, before or
 * after the stop, with no configuration change in progress. The same callbacks keep the
 * ActivityScreen stack current and dismiss in-app message views whose Activity is destroyed.
 */
package melvalor.core;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import app.consent2.MultiHandler;
import app.util7.SafetyUtil;
import app.util7.WeakSafeRunnable;

import com.fennovex.officialmotogp.R;


import java.lang.ref.WeakReference;
import java.util.LinkedList;

import logging.Logger;

import ui.SdkActivity;

public final class AppLifecycleManager implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /**
     * Created minus destroyed Activities; here it only feeds logCounts.
     */
    public int createdCount;
    /**
     * Activities between onStart and onStop; zero is the precondition for confirming background.
     */
    public int startedCount;
    /**
     * Activities between onResume and onPause; any positive value makes the state active.
     */
    public int resumedCount;
    /**
     * Set by confirmBackground and cleared by the next onActivityStarted; with nothing started, it
     * is what turns inactive into background.
     */
    public boolean backgroundConfirmed;
    /**
     * Set by onTrimMemory at level 20 or higher and cleared on each start; it lets the last stop
     * confirm background at once instead of waiting for the timer.
     */
    public boolean trimmed;
    /**
     * Set when a stopping Activity is changing configuration, so a trim does not confirm
     * background during a recreate; cleared on the next start.
     */
    public boolean changingConfig;
    /**
     * Wrapper around backgroundRunnable currently posted on the main handler, or null; it is
     * removed on every start and confirmation so a stale timer cannot fire later.
     */
    public WeakSafeRunnable pendingBackground;
    /**
     * Milliseconds between the last stop and confirmation; zero or less confirms synchronously.
     */
    public long backgroundThreshold;
    public boolean useTrim;
    public Application application;
    public MultiHandler settings;
    public LazyValue displayHolder;
    /**
     * Volatile weak reference to the holder whose SDK instance is told about state changes; attach
     * clears it.
     */
    public volatile WeakReference<ClientHolder> listener;
    /**
     * Starts as background, so the first change to active or inactive is handled as leaving
     * background.
     */
    public volatile String appState = "background";
    public final DelayedAction backgroundRunnable = new DelayedAction(this, 0);

    public AppLifecycleManager() {
        attach();
    }

    /**
     * Cancels any posted timer, then marks background only if it is not already confirmed and no
     * Activity is started; the source string only goes to the log.
     */
    public final void confirmBackground(String str) {
        SafetyUtil.MAIN_HANDLER.removeCallbacks(this.pendingBackground);
        this.pendingBackground = null;
        if (this.backgroundConfirmed) {
            return;
        }
        // An Activity that started after the stop keeps the app in the foreground, so confirming
        // now would report background while something is visible.
        if (this.startedCount != 0) {
            Logger.log(2000, "AppLifecycleManager", null, "Could not confirm bg, count != 0, source: ", str);
            return;
        }
        this.backgroundConfirmed = true;
        Logger.log(4000, "AppLifecycleManager", null, "Confirm bg, source: ", str);
        updateAppState();
    }

    public final void logCounts() {
        Logger.log(4000, "AppLifecycleManager", null, "Activities: ", Integer.toString(this.createdCount), "/",
                Integer.toString(this.startedCount), "/", Integer.toString(this.resumedCount));
    }

    public final void updateAppState() {
        SafetyUtil.assertMainThread();
        // Example: resumed 0 and started 1 gives inactive; resumed 0, started 0 and not yet
        // confirmed also gives inactive, so the time between the last stop and confirmation reads
        // as inactive.
        String str = this.resumedCount > 0 ? "active" : this.startedCount > 0 ? "inactive" : this.backgroundConfirmed ? "background" : "inactive";
        if (str.equals(this.appState)) {
            return;
        }
        String previousState = this.appState;
        this.appState = str;
        Logger.log(4000, "AppLifecycleManager", null, "App state ", str);
        WeakReference<ClientHolder> weakReference = this.listener;
        if (weakReference == null) {
            return;
        }
        ClientHolder clientHolder = weakReference.get();
        if (clientHolder == null) {
            return;
        }
        SdkInstance sdkInstance = clientHolder.client;
        SafetyUtil.assertMainThread();
        // Until the SDK reports initialized, appState still changes but nothing is notified.
        if (SdkInstance.initialized) {
            // When leaving background, a false trackLaunch resets the config's updated timestamp
            // before fetchConfigIfStale, and an enabled SDK tracks App Foreground if
            // trackForeground is true; a missing flag counts as false.
            if ("background".equals(previousState)) {
                if (!sdkInstance.trackLaunch()) {
                    sdkInstance.configStore.resetUpdatedTimestamp();
                    sdkInstance.fetchConfigIfStale();
                }
                if (!sdkInstance.disabled) {
                    Logger.log(4000, "a", null, "Application entered foreground");
                    Boolean b = sdkInstance.configStore.getBoolean("trackForeground");
                    if (b != null && b.booleanValue()) {
                        sdkInstance.eventLogger.trackAction("App Foreground");
                    }
                }
            }
            switch (str) {
                case "active":
                    sdkInstance.onForegrounded();
                    return;
                case "inactive":
                    // Inactive notifies onBackgrounded only while the SDK reports isActive2.
                    if (sdkInstance.isActive2()) {
                        sdkInstance.onBackgrounded();
                        return;
                    }
                    return;
                // Background tracks App Background when enabled and configured, then always calls
                // onBackgrounded.
                case "background":
                    if (!sdkInstance.disabled) {
                        Boolean b2 = sdkInstance.configStore.getBoolean("trackBackground");
                        if (b2 != null && b2.booleanValue()) {
                            sdkInstance.eventLogger.trackAction("App Background");
                        }
                    }
                    sdkInstance.onBackgrounded();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Re-reads the application, settings and config from ServiceLocator, and moves the callbacks
     * only when the Application instance changes, so repeated calls for the same Application
     * register once.
     */
    public final void attach() {
        this.listener = null;
        Application application = this.application;
        this.application = ServiceLocator.getApplication();
        this.settings = ServiceLocator.getSettings();
        this.displayHolder = new LazyValue(0);
        readConfig();
        if (application != this.application) {
            if (application != null) {
                SafetyUtil.logError(Integer.MAX_VALUE, "Application changed", null, false);
                application.unregisterActivityLifecycleCallbacks(this);
            }
            Application application2 = this.application;
            if (application2 != null) {
                application2.registerActivityLifecycleCallbacks(this);
                this.application.registerComponentCallbacks(this);
            }
        }
    }

    /**
     * With no settings, the fields keep their previous values, initially a threshold of 0 and
     * useTrim false.
     */
    public final void readConfig() {
        long j;
        MultiHandler multiHandler = this.settings;
        if (multiHandler == null) {
            return;
        }
        Object number = multiHandler.findValue("appStateThreshold", Number.class, false);
        if (number == null) {
            j = 300L;
        } else {
            // appStateThreshold is given in seconds: 0.3 gives 300 ms and 2 gives 2000 ms, while a
            // missing value leaves 300 ms; a missing appStateUseTrim means true.
            j = (long) (((Number) number).doubleValue() * 1000.0d);
        }
        this.backgroundThreshold = j;
        Object bool = this.settings.findValue("appStateUseTrim", Boolean.class, false);
        this.useTrim = bool == null ? true : ((Boolean) bool).booleanValue();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // The creation is counted even when the SDK core is inactive and no screen is made.
        this.createdCount++;
        logCounts();
        LinkedList screens = ActivityScreen.screenStack;
        SafetyUtil.assertMainThread();
        if (ServiceLocator.getSdkCore().isInactive()) {
            return;
        }
        if (activity == null) {
            Logger.log(4000, "Screen", null, "onCreateActivity, null");
            return;
        }
        // A screen already recorded for this Activity is removed and set to state 0, so the new
        // screen replaces it instead of duplicating it.
        ActivityScreen existing = ActivityScreen.find(false, activity);
        if (existing != null) {
            Logger.log(2000, "Screen", null, "onCreateActivity, removing existing screen [", existing.contextId, "]");
            screens.remove(existing);
            existing.setState(0, 0);
        }
        SafetyUtil.assertMainThread();
        // The test activity and intents with action "MelvalorTesting" skip the ignore checks and
        // always get a screen.
        if (activity.getClass() != SdkActivity.class) {
            Intent intent = activity.getIntent();
            if (intent == null || !"MelvalorTesting".equals(intent.getAction())) {
                if (activity.getWindow() == null) {
                    Logger.log(4000, "Screen", null, "isIgnorableActivity: has no window: ", activity.toString());
                    Logger.log(4000, "Screen", null, "onCreateActivity, ignorable Activity: ", activity.toString());
                    return;
                }
                // Window types of 2000 and above are system windows, which get no screen.
                if (activity.getWindow().getAttributes().type > 1999) {
                    Logger.log(4000, "Screen", null, "isIgnorableActivity: has system window: ", activity.toString());
                    Logger.log(4000, "Screen", null, "onCreateActivity, ignorable Activity: ", activity.toString());
                    return;
                }
                if (ActivityScreen.handlerSet.contains(activity.getClass().getName())) {
                    Logger.log(4000, "Screen", null, "isIgnorableActivity: ignorable class: ",
                            activity.getClass().getName());
                    Logger.log(4000, "Screen", null, "onCreateActivity, ignorable Activity: ", activity.toString());
                    return;
                }
            }
            // A screen is appended only for an Activity that passes every ignore check.
            screens.add(new ActivityScreen(activity));
            return;
        }
        Logger.log(4000, "Screen", null, "isIgnorableActivity: Melvalor Activity");
        Logger.log(4000, "Screen", null, "onCreateActivity, ignorable Activity: ", activity.toString());
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.createdCount--;
        logCounts();
        // Removes the Activity's screen, then dismisses any InAppMessageView stored as a tag on
        // its decor view.
        ActivityScreen screen = ActivityScreen.find(false, activity);
        if (screen != null) {
            Logger.log(4000, "Screen", null, "onDestroyActivity, removing screen [", screen.contextId, "]");
            ActivityScreen.screenStack.remove(screen);
            screen.setState(0, 0);
        }
        // Makes sure the campaign display instance exists
        this.displayHolder.get();
        SafetyUtil.assertMainThread();
        View view = InAppMessage.getDecorView2(activity);
        if (view != null) {
            Object tag = view.getTag(R.id.melvalor_in_app_message);
            if (tag != null) {
                // A tag of another type is logged and left in place; a view whose activityRef
                // points elsewhere has its tag cleared but is still dismissed.
                if (!(tag instanceof InAppMessageView)) {
                    Logger.log(2000, "InAppMessage", null, "Unexpectedly found as tag on Activity: " + tag);
                    return;
                }
                InAppMessageView inAppMessageView = (InAppMessageView) tag;
                if (inAppMessageView.activityRef.get() != activity) {
                    Logger.log(2000, "InAppMessage", null, "Unexpectedly found Activity mismatch on tag");
                    view.setTag(R.id.melvalor_in_app_message, null);
                }
                InAppMessageView.dismiss(inAppMessageView, false);
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        this.resumedCount--;
        logCounts();
        ActivityScreen screen = ActivityScreen.find(false, activity);
        if (screen != null) {
            // Pause and start both set screen state 1; resume sets 2, and stop sets 0.
            screen.setState(1, 0);
        }
        updateAppState();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.resumedCount++;
        logCounts();
        ActivityScreen screen = ActivityScreen.find(false, activity);
        if (screen != null) {
            screen.setState(2, 0);
            // When a tracked screen resumes, the campaign cache's current in-app message, if any,
            // is shown.
            InAppMessage current = ServiceLocator.getCampaignCache().current;
            if (current != null) {
                current.show();
            }
        }
        updateAppState();
        Intent intent = activity.getIntent();
        CampaignContext globalContext = ServiceLocator.getGlobalContext();
        // An intent with the evg-eid extra posts an EventTask with the global campaign context,
        // after the state has already been updated for this resume.
        if (intent != null && intent.hasExtra("evg-eid")) {
            SafetyUtil.runOnMainThread(new EventTask(globalContext, intent, false, 3));
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Any start cancels the pending timer and resets the trim, confirmation and config-change
        // flags, so the next stop decides background from scratch.
        this.trimmed = false;
        SafetyUtil.MAIN_HANDLER.removeCallbacks(this.pendingBackground);
        this.pendingBackground = null;
        this.backgroundConfirmed = false;
        this.changingConfig = false;
        this.startedCount++;
        logCounts();
        ActivityScreen screen = ActivityScreen.find(false, activity);
        if (screen != null) {
            screen.setState(1, 0);
        }
        updateAppState();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Recorded before the count drops, so an Activity being recreated cannot combine with an
        // earlier trim to confirm background.
        if (activity.isChangingConfigurations()) {
            this.changingConfig = true;
            Logger.log(4000, "AppLifecycleManager", null, "Activity changing config");
        }
        this.startedCount--;
        logCounts();
        ActivityScreen screen = ActivityScreen.find(true, activity);
        if (screen != null) {
            screen.setState(0, 0);
        }
        // Example: with a threshold of 300, background is confirmed 300 ms after the last stop,
        // unless another Activity starts first and removes the posted runnable.
        if (this.startedCount == 0) {
            if (this.trimmed && !this.changingConfig) {
                confirmBackground("stop-after-trim");
            } else {
                SafetyUtil.MAIN_HANDLER.removeCallbacks(this.pendingBackground);
                long j = this.backgroundThreshold;
                DelayedAction delayedAction = this.backgroundRunnable;
                // A zero or negative threshold confirms right here, before the updateAppState
                // below.
                if (j <= 0) {
                    delayedAction.run();
                } else {
                    WeakSafeRunnable weakSafeRunnable = new WeakSafeRunnable(delayedAction);
                    this.pendingBackground = weakSafeRunnable;
                    SafetyUtil.runAfterDelay(this.backgroundThreshold, SafetyUtil.MAIN_HANDLER, weakSafeRunnable);
                }
            }
        }
        // Without confirmation, the state after the last stop becomes inactive, not background.
        updateAppState();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onTrimMemory(int i) {
        // Level 20 is ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, and higher levels also count; if
        // the stop has not happened yet, the flag waits for it.
        if (this.useTrim && i >= 20) {
            this.trimmed = true;
            Logger.log(4000, "AppLifecycleManager", null, "Trim UI");
            if (this.startedCount == 0 && !this.changingConfig) {
                confirmBackground("trim-after-stop");
            }
        }
    }
}
