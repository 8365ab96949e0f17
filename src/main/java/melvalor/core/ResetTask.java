/*
 * Runs on the main thread and returns the SDK to its starting state while keeping the anonymous
 * id. doWork posts a StopTask, clears launch and config-request state (with clearAll also the user
 * id, pending attributes and log level), replaces settings layers 1 to 4, deletes the stored
 * config and saves only the anonymous id. It then rebinds each existing component, from network
 * monitor and profile store to campaign display, campaign context and push token manager, to
 * current ServiceLocator objects or its own reset method. It ends by disposing activity screens
 * and calling initializeComponents.
 */
package melvalor.core;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import app.util3.CommonUtils;
import app.consent2.MultiHandler;
import logging.Logger;
import receiver.WeakRefReceiver;
import store.ProfileStore;
import storage.FileStore;
import app.support2.TaggedHandler;
import app.util7.HostAppUtil;
import app.util7.PromoteUtil;
import app.util7.SafeRunnable;
import app.util7.SafetyUtil;

/**
 * Reset SDK.
 */
public final class ResetTask extends SafeRunnable {

    public final SdkInstance sdkCore;

    public final boolean clearAll;

    public ResetTask(SdkInstance sdk, boolean resetAll) {
        sdkCore = sdk;
        clearAll = resetAll;
    }

    @Override
    public final void doWork() {
        SafetyUtil.assertMainThread();

        SdkInstance sdk = this.sdkCore;
        boolean resetAll = clearAll;
        // StopTask receives the same clearAll flag as this task.
        SafetyUtil.runOnMainThread(new StopTask(sdk, resetAll));
        AtomicBoolean stateFlag = SdkInstance.initializeCalled;
        String[] message = {"Resetting"};
        int logLevel = 2000;
        ConnectivityManager noManager = null;
        Logger.log(2000, "a", null, message);

        SdkInstance sdk2 = this.sdkCore;
        sdk2.launchTracked = false;
        sdk2.configRequestId = null;
        Set seenApps = PromoteUtil.REQUIRED_FIELDS_DEFAULT;
        if (clearAll) {
            sdk2.userId = null;
            sdk2.pendingAttributes = new JSONObject();
            // With clearAll the log level becomes 0 in non-debuggable apps and 2000 in debuggable
            // ones.
            Logger.level = !HostAppUtil.isDebuggable() ? 0 : logLevel;
        }

        // Reset settings, keeping only the anonymous id
        MultiHandler configStore = this.sdkCore.configStore;
        SafetyUtil.assertMainThread();
        JSONObject[] system = configStore.layers;
        // Layers are replaced with new objects, so settings from layers 1 to 4 are dropped; layer
        // 0 is left as it is.
        system[4] = new JSONObject();
        system[3] = new JSONObject();
        system[2] = new JSONObject();
        system[1] = new JSONObject();
        SafetyUtil.assertMainThread();
        FileStore.deleteFile("Melvalor-config");
        // The anonymous id is written into the fresh layer 2 before saving, so it is the one value
        // that survives the reset.
        CommonUtils.putSafe(system[2], "__anonId", configStore.anonymousId);
        configStore.saveConfig();

        AppLifecycleManager appState = this.sdkCore.appState;
        if (appState != null) {
            appState.attach();
        }

        NetworkMonitor monitor = this.sdkCore.networkMonitor;
        if (monitor != null) {
            Context monitorContext = monitor.context;
            if (monitorContext != null) {
                // The receiver is unregistered only when both context and callback are set.
                // Nulling callback afterwards keeps a later reset from unregistering it twice,
                // which Android rejects with an exception.
                WeakRefReceiver receiver = monitor.callback;
                if (receiver != null) {
                    monitorContext.unregisterReceiver(receiver);
                    monitor.callback = null;
                    monitor.refreshConnectivity(null);
                }
            }
            monitor.targetRef = null;
            Context context = ServiceLocator.getContext();
            monitor.context = context;
            // With no application context, connectivityManager is left null.
            monitor.connectivityManager = context != null ? (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE) : noManager;
        }

        ProfileStore requests = this.sdkCore.requestClient;
        if (requests != null) {
            // The profile store gets the current settings and then reloads its data.
            requests.settings = ServiceLocator.getSettings();
            requests.load();
        }

        EventQueue tracker = this.sdkCore.eventTracker;
        if (tracker != null) {
            tracker.reset();
        }

        CampaignDisplay campaignStore = this.sdkCore.campaignStore;
        if (campaignStore != null) {
            SafetyUtil.assertMainThread();
            campaignStore.stopIfInactive();
            // The campaign display gets a new lazy value and is rebound to the current context,
            // settings and global campaign context.
            campaignStore.queue = new LazyValue(1);
            campaignStore.context = ServiceLocator.getContext();
            campaignStore.timer = ServiceLocator.getSettings();
            campaignStore.messenger = ServiceLocator.getGlobalContext();
        }

        CampaignContext eventLogger = this.sdkCore.eventLogger;
        if (eventLogger != null) {
            // init stops the ping timer, deactivates the context and rebinds its collaborators.
            eventLogger.init();
        }

        PushTokenManager pushTokenManager = this.sdkCore.pushTokenManager;
        if (pushTokenManager != null) {
            SafetyUtil.assertMainThread();
            pushTokenManager.settings = ServiceLocator.getSettings();
            pushTokenManager.session = ServiceLocator.getSession();
        }

        TaggedHandler campaignRegistry = this.sdkCore.campaignDispatcher;
        if (campaignRegistry != null) {
            campaignRegistry.initialize();
        }

        ActivityScreen.disposeAll();

        // Called last, after every component has been rebound.
        this.sdkCore.initializeComponents();
    }
}
