/*
 * Tracks one campaign context per Android activity along with its lifecycle state: invisible,
 * visible or interactive. Static collections, used from the main thread, tie the screens together.
 * screenStack holds the screens that find looks up. runningScreens keeps weak self-references of
 * interactive screens in the order they became running. setState drives each transition: it caps
 * how many screens may run at once, moves the caller to the newest position, and calls onResume or
 * onPause. Dropping to invisible also removes the context from the campaign registry.
 * registerContext arms a one-shot campaign timeout that any later state change cancels.
 */
package melvalor.core;

import android.app.Activity;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

import logging.Logger;
import scheduling.ScheduledTask;
import app.util7.SafetyUtil;

public final class ActivityScreen extends CampaignContext {
    /**
     * Starts at -1 so the first screen's context id, taken from incrementAndGet, is "0"; being
     * atomic keeps ids unique even if screens are built on different threads.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(-1);
    public static HashSet handlerSet = new HashSet<>();

    /**
     * Holds each running screen's selfRef, never the screen itself. Insertion order is run order,
     * oldest first, so the re-add in setState moves a screen to the end, and currentActivity reads
     * from that end.
     */
    public final static LinkedHashSet runningScreens = new LinkedHashSet();
    /**
     * Searched by find; entries may be null or point at screens whose activity was collected, and
     * find removes those as it scans.
     */
    public static final LinkedList screenStack = new LinkedList<ActivityScreen>();

    /**
     * Read from any thread; written by setState on the main thread.
     */
    public volatile int state = STATE_INVISIBLE;

    /**
     * One WeakReference per screen, used as its key in runningScreens; remove and add match
     * because the same object is passed each time, as WeakReference compares by identity.
     */
    public final WeakReference selfRef = new WeakReference(this);
    /**
     * Weak so a screen does not keep its activity alive; once the activity is collected, find and
     * currentActivity treat the screen as gone.
     */
    public final WeakReference activityRef;
    public ScheduledTask campaignTimer;

    public ActivityScreen(Activity activity) {
        super(Integer.toString(idCounter.incrementAndGet()));
        activityRef = new WeakReference(activity);
        Logger.log(4000, "Screen", null,
                "[", contextId, "], Init, parent activity [",
                        activity.toString(), "]");
    }

    public static ActivityScreen find(boolean reportMissing, Activity activity) {
        // The shared lists are unsynchronized, so calls from other threads get null plus an error
        // log instead of touching them.
        if (Looper.myLooper() != SafetyUtil.MAIN_LOOPER) {
            SafetyUtil.logError(1000,
                    "getScreenForActivity() called from non-main thread", null, true);
            return null;
        }
        SdkInstance sharedInstance = ServiceLocator.getSdkCore();
        // An inactive SDK instance reports no screen at all.
        if (sharedInstance.isInactive()) {
            return null;
        }
        Iterator it = screenStack.iterator();
        while (it.hasNext()) {
            ActivityScreen screen = (ActivityScreen) it.next();
            if (screen == null) {
                it.remove();
                Logger.log(2000, "Screen", null,
                        "getScreenForActivity(): cleanup found null reference");
            } else {
                Activity activity1 = (Activity) screen.activityRef.get();
                if (activity1 == null) {
                    Logger.log(2000, "Screen", null, "forActivity: cleanup found screen [",
                            screen.contextId, "] with missing activity");
                    // Removed through the iterator to avoid ConcurrentModificationException, then
                    // dropped to invisible so its registry context is cleared; setState changes
                    // runningScreens, not screenStack, so the scan can continue.
                    it.remove();
                    screen.setState(0, 0);
                } else if (activity1.equals(activity)) {
                    return screen;
                }
            }
        }
        // Checked only after the scan so stale-entry cleanup still runs when the argument is null.
        if (activity == null) {
            Logger.log(2000, "Screen", new NullPointerException(), "forActivity: activity null");
            return null;
        }
        if (reportMissing) {
            Logger.log(2000, "Screen", null,
                    "forActivity: screen not found, called outside lifecycle or ignorable activity: ",
                    activity.toString());
        }

        return null;
    }

    public static void disposeAll() {
        SafetyUtil.assertMainThread();
        // Runs init on every tracked screen, including any left behind by collected activities, on
        // the main thread.
        Iterator it = screenStack.iterator();
        while (it.hasNext()) {
            ((ActivityScreen) it.next()).init();
        }
    }

    /**
     * Used for log text; values other than the three states give the empty string.
     */
    public static String stateName(int state) {
        if (state == STATE_INVISIBLE) {
            return "Invisible";
        }
        if (state == STATE_VISIBLE) {
            return "Visible";
        }
        if (state == STATE_INTERACTIVE) {
            return "Running";
        }
        return "";
    }

    @Override
    public final boolean shouldBeActive(boolean clearPending) {
        if (clearPending) {
            return super.shouldBeActive(true) && (this.state == STATE_INTERACTIVE);
        }
        return super.shouldBeActive(false) || (this.state != STATE_INTERACTIVE);
    }

    @Override
    public final void registerContext() {
        ActivityScreen activityScreen;
        Double double1;
        super.registerContext();
        // The timeout is armed only while the screen is still invisible; a visible or interactive
        // screen keeps no timer.
        if (this.state >= STATE_VISIBLE) {
            return;
        }
        // Cancelled first so registering twice never leaves two timers running.
        if (this.campaignTimer != null) {
            this.campaignTimer.cancel();
        }
        activityScreen = this;
        // Setting is in seconds; missing, zero or negative disables the timeout entirely.
        double1 = activityScreen.settings.getDouble("campaignDispatchTimeout");
        if ((double1 == null) || (double1 <= 0.0)) {
            activityScreen.campaignTimer = null;
            return;
        }
        // Runs DelayedAction kind 4 on the main handler; a setting of 2.5 seconds becomes a 2500
        // ms delay.
        activityScreen.campaignTimer = new ScheduledTask(SafetyUtil.MAIN_HANDLER,
                new DelayedAction(this, 4));
        activityScreen.campaignTimer.schedule((long) (double1.doubleValue() * 1000.0d));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // An inactive SDK sends the screen straight to invisible; flag 0x1 stops setState from
        // calling onPause, which would otherwise re-enter this method.
        if (((SdkInstance) sdkProvider.get()).isInactive()) {
            setState(0, STATE_VISIBLE_2);
        }
    }

    public static Activity currentActivity() {
        SafetyUtil.assertMainThread();
        // Iterates a copy, newest running screen first, and returns the first interactive screen
        // whose activity is alive and has a window; null when none qualifies.
        Iterator it = new LinkedList<>(runningScreens).descendingIterator();
        while (it.hasNext()) {
            ActivityScreen activityScreen = (ActivityScreen) ((WeakReference) it.next()).get();
            if ((activityScreen == null) || (activityScreen.state != STATE_INTERACTIVE)) {
                continue;
            }
            Activity activity = (Activity) activityScreen.activityRef.get();
            if (activity != null && (activity.getWindow() != null)) {
                return activity;
            }
        }
        return null;
    }

    public final void setState(int newState, int stateChangeFlags) {
        SafetyUtil.assertMainThread();
        int oldState = this.state;
        // Same-state calls return before the timer or collections are touched.
        if (oldState == newState) {
            return;
        }
        // Any real transition cancels the pending campaign timeout.
        if (this.campaignTimer != null) {
            this.campaignTimer.cancel();
        }
        this.campaignTimer = null;
        // These are bit flags, not states: 0x1 skips onPause on a downward move, and 0x2 means the
        // caller is iterating runningScreens, so this call must not change that set.
        boolean modalOverlay = (stateChangeFlags & STATE_VISIBLE_2) != 0;
        boolean notRunning = (stateChangeFlags & STATE_INTERACTIVE_2) != 0;
        if (newState == STATE_INTERACTIVE) {
            // Only visible to interactive is expected; other starting states are logged but still
            // allowed.
            if (oldState != STATE_VISIBLE) {
                Logger.log(2000, "Screen", null,
                        "[", contextId,
                        "] Unexpected attempt to transition state from ", stateName(oldState),
                        " to ", stateName(newState)
                );
            }
            if (notRunning) {
                Logger.log(2000, "Screen", null,
                        "[", contextId,
                        "] Ignoring attempt to set running, cannot modify collection");
                return;
            }

            SafetyUtil.assertMainThread();
            // Cap on screens running at once; 50 when the setting is absent.
            Integer maxScreens = settings.getInteger("maxScreens");
            if (maxScreens == null) {
                maxScreens = DEFAULT_MAX_SCREENS;
            }
            AbstractCollection running = runningScreens;
            // Leaves one slot for this screen: with maxScreens 3 and four running, toDrop is 4 -
            // max(0, 2) = 2; with maxScreens 0 or below, every running screen is dropped.
            int toDrop = running.size() - Math.max(0, maxScreens - 1);
            if (toDrop > 0) {
                Logger.log(2000, "Screen", null, "Setting ", Integer.toString(toDrop), "/",
                        Integer.toString(running.size()), " screens to not running due to ",
                        Integer.toString(maxScreens), " max screens");
                // Insertion order puts the longest-running screens first, so they are the ones
                // demoted.
                Iterator iterator = running.iterator();
                while (iterator.hasNext()) {
                    // Each pass uses one unit of toDrop whether the entry was stale or live, so
                    // exactly toDrop entries are removed, or all of them if fewer exist.
                    int toDrop1 = toDrop - 1;
                    if (toDrop <= 0) {
                        break;
                    }
                    WeakReference ref = (WeakReference) iterator.next();
                    if (ref == null) {
                        iterator.remove();
                        Logger.log(2000, "Screen", null, "maxScreens found null element");
                    } else {
                        ActivityScreen screen = (ActivityScreen) ref.get();
                        if (screen == null) {
                            iterator.remove();
                            Logger.log(2000, "Screen", null, "maxScreens found missing strong reference");
                        } else {
                            // Removed through the iterator, then demoted with flag 0x2 so the
                            // nested setState leaves runningScreens alone and this iteration stays
                            // valid; onPause still runs for it.
                            iterator.remove();
                            if (screen.state == STATE_INTERACTIVE) {
                                screen.setState(STATE_VISIBLE, STATE_INTERACTIVE_2);
                            } else {
                                SafetyUtil.logError(2000, "Screen [" + screen.contextId + "] Already not running", null, false);
                            }
                        }
                    }
                    toDrop = toDrop1;
                }
            }
            // With no slots at all, the other screens have been demoted but this one stays in its
            // current state.
            if (maxScreens <= 0) {
                Logger.log(2000, "Screen", null,
                        "[", contextId,
                                "] Ignoring attempt to set running, ", Integer.toString(maxScreens),
                                " max screens");
                return;
            }
        }
        this.state = newState;

        Activity activity = (Activity) activityRef.get();
        Logger.log(3000, "Screen", null,
                "[", contextId, "] ",
                stateName(state), ", activity: [",
                activity != null ? activity.toString() : null, "]");

        // Upward moves resume; becoming interactive removes and re-adds selfRef so this screen is
        // newest in runningScreens.
        if (state >= oldState) {
            if (state == STATE_INTERACTIVE) {
                runningScreens.remove(selfRef);
                runningScreens.add(selfRef);
            }
            onResume();
            return;
        }
        // On a downward move, leave runningScreens unless the caller is already iterating it.
        if (!notRunning) {
            runningScreens.remove(selfRef);
        }
        if (!modalOverlay) {
            onPause();
        }
        // A fully hidden screen drops its registry context, clearing its handlers and held
        // campaigns.
        if (state == STATE_INVISIBLE) {
            Logger.log(3000, "Screen", null,
                    "[", contextId,
                    "] Clearing all handlers and held campaigns, screen no longer visible");

            campaignRegistry.removeContext(contextId);
        }
    }

    /**
     * STATE_VISIBLE_2 and STATE_INTERACTIVE_2 share values with the states but serve as bit flags
     * for setState's second argument.
     */
    final static int STATE_INVISIBLE = 0,
            STATE_VISIBLE = 1,
            STATE_INTERACTIVE = 2,
            STATE_VISIBLE_2 = 0x1,
            STATE_INTERACTIVE_2 = 0x2,
            DEFAULT_MAX_SCREENS = 50;

}
