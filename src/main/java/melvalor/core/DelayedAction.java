/*
 * Runs one of several deferred jobs through SafeRunnable's doWork, chosen by kind, against target:
 * kind 0 confirms background on an AppLifecycleManager, 1 saves a MultiHandler's config, 2 pings a
 * CampaignContext and restarts its ping timer, 3 flushes an EventQueue, 4 settles a screen's
 * campaign timer, and any other kind clears a CampaignDisplay view. doWork casts target without
 * checking, so it must have the type its kind expects.
 */
package melvalor.core;

import app.consent2.MultiHandler;
import app.util7.SafeRunnable;
import app.util7.SafetyUtil;

import logging.Logger;

import scheduling.ScheduledTask;

public final class DelayedAction extends SafeRunnable {
    public final int kind;
    public final Object target;

    @Override
    public final void doWork() {
        switch (this.kind) {
            case 0:
                ((AppLifecycleManager) this.target).confirmBackground("timer");
                return;
            case 1:
                ((MultiHandler) this.target).saveConfig();
                return;
            case 2: {
                SafetyUtil.assertMainThread();
                CampaignContext campaignContext = (CampaignContext) this.target;
                campaignContext.sendPing();
                campaignContext.startPingTimer();
                return;
            }
            case 3: {
                EventQueue eventQueue = (EventQueue) this.target;
                ScheduledTask throttleTimer = eventQueue.throttleTimer;
                // The batch is sent only while the throttle timer still has a pending run; that
                // run is cancelled and the batch is sent now instead.
                if (throttleTimer.pending != null) {
                    throttleTimer.cancel();
                    eventQueue.sendBatch();
                }
                return;
            }
            case 4: {
                SafetyUtil.assertMainThread();
                ActivityScreen activityScreen = (ActivityScreen) this.target;
                ScheduledTask visibilityTimer = activityScreen.campaignTimer;
                // Acts only while the campaign timer is set; if the screen's state is still below
                // 1, every handler and held campaign for its context is removed.
                if (visibilityTimer != null) {
                    visibilityTimer.cancel();
                    activityScreen.campaignTimer = null;
                    if (activityScreen.state < 1) {
                        Logger.log(2000, "Screen", null, "[", activityScreen.contextId,
                                "] Clearing all handlers and held campaigns, screen still not visible");
                        activityScreen.campaignRegistry.removeContext(activityScreen.contextId);
                    }
                }
                return;
            }
            default: {
                CampaignDisplay campaignDisplay = (CampaignDisplay) this.target;
                // Clears the view only while the throttler still has a pending run.
                if (campaignDisplay.throttler.pending != null) {
                    campaignDisplay.clearView();
                }
                return;
            }
        }
    }

    public DelayedAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
