/*
 * Runs one of three SDK jobs chosen by kind. Kind 0 resends the push token, and kind 1 refreshes
 * settings and then tracks a launch. Any other value, which the boolean constructor sets as 2,
 * runs the stop sequence. That sequence clears the session flag and saves the event queue if a
 * session was running. It also releases views held by campaign client states. Once the SDK is
 * initialized, it handles test campaigns: it may show a centred toast and, unless the SDK is
 * disabled, discards the test data and its request client.
 */
package melvalor.core;

import android.widget.TextView;
import android.widget.Toast;
import android.content.Context;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.support2.TaggedHandler;
import logging.Logger;
import storage.FileStore;
import app.util7.SafeRunnable;
import app.util7.SafetyUtil;
import app.util7.StringUtil;

public final class StopTask extends SafeRunnable {
    public final SdkInstance owner;
    public final int kind;

    public StopTask(SdkInstance owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    public StopTask(SdkInstance owner, boolean stopped) {
        super();
        this.kind = 2;
        this.owner = owner;
    }

    @Override
    public final void doWork() {
        switch (kind) {
            case 0:
                owner.pushTokenManager.sendTokenUpdate();
                return;
            case 1:
                SdkInstance instance = owner;
                // Settings are refreshed before trackLaunch runs.
                instance.refreshSettings();
                instance.trackLaunch();
                return;
            default:
                SdkInstance instance1 = owner;
                SafetyUtil.assertMainThread();
                AtomicBoolean initializeCalled = SdkInstance.initializeCalled;
                Logger.log(2000, "a", null, "Stopping");
                // Captured before clearing so the save below still knows whether a session was
                // running.
                boolean sessionStarted = instance1.sessionStarted;
                instance1.sessionStarted = false;
                instance1.onBackgrounded();
                if (sessionStarted) {
                    EventQueue eventTracker = instance1.eventTracker;
                    if (eventTracker != null) {
                        SafetyUtil.assertMainThread();
                        // ArrayList.toString of JSONObjects yields JSON array text, which
                        // EventQueue's constructor parses back with parseJsonArray.
                        FileStore.writeToFile("Melvalor-events", eventTracker.queue
                                .toString());
                    }
                }
                TaggedHandler campaignDispatcher = instance1.campaignDispatcher;
                campaignDispatcher.getClass();
                SafetyUtil.assertMainThread();
                // Every client state's held campaigns lose their view reference; the per-context
                // count is logged only when it is non-zero.
                for (String s : (Set<String>) ((HashMap) campaignDispatcher.clientStates)
                        .keySet()) {
                    ClientState clientState = (ClientState) ((HashMap)
                            campaignDispatcher.clientStates).get(s);
                    if (clientState == null) {
                        continue;
                    }
                    int i = 0;
                    for (InAppHolder held : (Collection<InAppHolder>) clientState.attributes.values()) {
                        if (held.view == null) {
                            continue;
                        }
                        i++;
                        held.view = null;
                    }
                    if (i > 0) {
                        Logger.log(4000, "CampaignDispatcher", null, "Clear ", String.valueOf(i),
                                " campaigns held, contextId ", s);
                    }
                }
                SdkInstance d = instance1;
                SafetyUtil.assertMainThread();
                // The test-campaign handling below is skipped until the SDK has been initialized.
                if (!SdkInstance.initialized) {
                    return;
                }
                final int ALL = StringUtil.UNSET;
                boolean disabled = d.disabled;
                // A disabled SDK keeps its test data (flag 0); otherwise flag 1 makes the end of
                // this method discard it.
                byte clear_test_campaigns = (byte) (disabled ? 0 : 1);
                String message = disabled
                        ? "Ignoring test campaigns, Melvalor is currently disabled."
                        : "Not including any test campaigns";
                // Only test data that is non-null and does not report itself equal to null leads
                // to the alert.
                if (d.testMessageData != null && !d.testMessageData.equals(null)) {
                    CampaignDisplay campaignStore = d.campaignStore;
                    campaignStore.getClass();
                    SafetyUtil.assertMainThread();
                    // Without a display context nothing is cleared or shown.
                    if (campaignStore.context != null) {
                        Logger.log(3000, "Testing", null, message);
                        campaignStore.clearView();
                        Double duration = campaignStore.timer.getDouble("designerAlertTime");
                        // designerAlertTime is in seconds; a missing or non-positive value shows
                        // no alert, while 3 shows the toast and schedules the throttler for 3000
                        // ms.
                        if (duration != null && !(duration <= 0)) {
                            Toast view;
                            Context context = ServiceLocator.getContext();
                            // With no application context there is no toast, but the throttler is
                            // still scheduled.
                            if (context == null) {
                                view = null;
                            } else {
                                TextView messageView;
                                // Centred: applied to the toast and to its message text.
                                view = Toast.makeText(context, "Melvalor Testing" + "\n" + message, Toast.LENGTH_LONG);
                                view.setGravity(android.view.Gravity.CENTER, 0, 0);
                                // getView can be null for text toasts on newer Android releases,
                                // so the message gravity is set only when the view and its message
                                // TextView both exist.
                                if (view.getView() != null &&
                                        (messageView = view.getView()
                                                .findViewById(android.R.id.message)) != null) {
                                    messageView.setGravity(android.view.Gravity.CENTER);
                                }
                            }
                            campaignStore.alertView = view;
                            if (view != null) {
                                Logger.log(3000, "Alert", null, "Showing view");
                                view.show();
                            }
                            campaignStore.throttler.schedule((long) (duration * 1000.0D));
                        }
                    }
                }
                // Runs whether or not an alert was shown, cancelling the secondary request before
                // dropping it.
                if (clear_test_campaigns != 0) {
                    d.testMessageData = null;
                    if (d.secondaryRequestClient != null) {
                        d.secondaryRequestClient.cancel();
                    }
                    d.secondaryRequestClient = null;
                }
        }
    }
}
