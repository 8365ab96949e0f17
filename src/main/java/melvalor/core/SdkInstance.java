/*
 * Central runtime object of the SDK: it gathers the shared components from ServiceLocator, builds
 * and queues tracked events, fetches and applies remote config, and moves those components between
 * foreground and background. initializeSdk must run first, on the main thread; an instance
 * constructed before that is disabled and has null callbacks. refreshSettings rereads the config
 * store after each applied config response and ends by calling onForegrounded. onForegrounded and
 * onBackgrounded start or stop network monitoring, event sending, push tokens, campaigns and
 * screens, based on the app state, the session flag and the disabled flag. Most methods assert
 * that they run on the main thread.
 */
package melvalor.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

import app.consent2.MultiHandler;
import app.support2.TaggedHandler;
import app.util3.CommonUtils;
import app.util7.HostAppUtil;
import app.util7.NetworkUtil;
import app.util7.SafetyUtil;
import app.util7.StringUtil;
import model.PropertyValue;
import logging.Logger;
import receiver.WeakRefReceiver;
import store.ProfileStore;
import storage.FileStore;
import ui.SdkActivity;

public final class SdkInstance {
    /**
     * Only initializeSdk sets this, to true; an instance built while it is false stays disabled.
     */
    public static volatile boolean initialized;
    /**
     * Guards initializeSdk so that only its first call proceeds. The flag flips even when that
     * call then fails the thread or Application check, so a later call is refused as well.
     */
    public static final AtomicBoolean initializeCalled = new AtomicBoolean(false);
    
    /**
     * Driven by the "disable" config key. While it is true, trackAction drops events and
     * onBackgrounded clears queued events and campaign registrations.
     */
    public volatile boolean disabled;
    
    /**
     * Gates event sending, push tokens, campaigns and install/upgrade tracking in onForegrounded
     * and onBackgrounded.
     */
    public volatile boolean sessionStarted;
    
    public AppLifecycleManager appState;
    public NetworkMonitor networkMonitor;
    public TaggedHandler campaignDispatcher;
    public EventQueue eventTracker;
    public PushTokenManager pushTokenManager;
    public CampaignDisplay campaignStore;
    public ProfileStore requestClient;
    public MultiHandler configStore;
    public CampaignContext eventLogger;

    /**
     * These are created only when initialized. initializeComponents hands them to components
     * through WeakReferences, so these final fields are what keeps them reachable.
     */
    public final ClientHolder appStateCallback;
    public final StateHolder connectivityCallback;
    public final ResponseHandler campaignCallback;
    public final SendFailureHandler configResponseCallback;
    public final NoOpErrorHandler eventCallback;
    public final ConfigListener configUpdateCallback;

    public String userId;
    /**
     * Attributes collected for the next tracked action. trackAction merges them into one event and
     * then replaces this object with an empty one.
     */
    public JSONObject pendingAttributes;
    /**
     * When non-empty, this is added as ".testMessages" to each action event.
     */
    public String testMessageData;
    
    
    /**
     * Id of the config request started by fetchConfigIfStale; while it is non-null, no further
     * config request starts.
     */
    public UUID configRequestId;
    
    public ProfileStore secondaryRequestClient;
    
    /**
     * Makes trackLaunch act at most once per instance.
     */
    public boolean launchTracked;

    public SdkInstance() {
        launchTracked = false;
        pendingAttributes = new JSONObject();
        // Before initializeSdk has run, every callback stays null and initializeComponents marks
        // the instance disabled. The extra error is logged only when initialize was never
        // attempted at all.
        if (!initialized) {
            if (!initializeCalled.get()) {
                SafetyUtil.logError(Integer.MAX_VALUE, "Melvalor initialize() must called in Application onCreate() before getInstance()", null, false);
            }
            appStateCallback = null;
            configUpdateCallback = null;
            configResponseCallback = null;
            campaignCallback = null;
            eventCallback = null;
            connectivityCallback = null;
        } else {
            appStateCallback = new ClientHolder(this);
            configUpdateCallback = new ConfigListener(this);
            configResponseCallback = new SendFailureHandler(this, 0);
            campaignCallback = new ResponseHandler(this, 0);
            eventCallback = new NoOpErrorHandler();
            connectivityCallback = new StateHolder(this);
        }
        initializeComponents();
    }

    
    /**
     * Requires a single call, made on the main thread, with an Application available. Each failed
     * check logs and returns without setting initialized. The final ServiceLocator.getAppState
     * call is made only for its side effect; its result is discarded.
     */
    public static void initializeSdk() {
        if (!initializeCalled.compareAndSet(false, true)) {
            SafetyUtil.logError(Integer.MAX_VALUE, "Melvalor.initialize() can only be called once, and should be called in Application onCreate()", null, false);
            return;
        }
        if (Looper.myLooper() != SafetyUtil.MAIN_LOOPER) {
            SafetyUtil.logError(Integer.MAX_VALUE, "Melvalor.initialize() called from non-main thread.  Should be called in Application onCreate()", null, false);
            return;
        }
        if (ServiceLocator.getApplication() == null) {
            SafetyUtil.logError(Integer.MAX_VALUE, "Melvalor cannot initialize, no Application provided", null, false);
            return;
        }
        
        Logger.log(3000, "a", null, "Initializing, v", "1.4.1");
        initialized = true;
        ServiceLocator.getAppState();
    }

     /**
      * Builds the fields shared by every event. Without an anonymous id in the config store it
      * logs and returns null, so callers must skip sending. It sets ".mbv" to the SDK version and
      * ".on" to the OS name, then ".anonId", ".aaId" when an affinity id exists, and either
      * "userId" or "_anon" "true". "timestamp" is added only when the clock reads above zero, and
      * ".av" only when the package name ".an" is known.
      */
     public final JSONObject buildBaseEvent() {
        SafetyUtil.assertMainThread();
        JSONObject event = new JSONObject();
        CommonUtils.putJsonValue(event, ".mbv", "1.4.1");
        CommonUtils.putJsonValue(event, ".on", "Android");
        String anonId = configStore.anonymousId;
        if (StringUtil.isNotEmpty(anonId)) {
            CommonUtils.putJsonValue(event, ".anonId", anonId);
            String affinityId = configStore.findValue("__visitorAffinityId", String.class, true);
            if (StringUtil.isNotEmpty(affinityId)) {
                CommonUtils.putJsonValue(event, ".aaId", affinityId);
            }
            String str = this.userId;
            if (StringUtil.isNotEmpty(str)) {
                CommonUtils.putJsonValue(event, "userId", str);
            } else {
                CommonUtils.putJsonValue(event, "_anon", "true");
            }
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis > 0) {
                CommonUtils.putJsonValue(event, "timestamp", currentTimeMillis);
            }
            str = Build.FINGERPRINT;
            // A build fingerprint containing "generic" or "vbox" is reported as an emulator.
            // Otherwise manufacturer and model are joined with one space, so maker "Foo" and model
            // "Bar" give "Foo Bar".
            if (str.contains("generic") || str.contains("vbox")) {
                str = "Android emulator";
            } else {
                str = Build.MANUFACTURER + " " + Build.MODEL;
            }
            if (StringUtil.isNotEmpty(str)) {
                CommonUtils.putJsonValue(event, ".d", str);
            }
            str = Build.VERSION.RELEASE;
            if (StringUtil.isNotEmpty(str)) {
                CommonUtils.putJsonValue(event, ".ov", str);
            }
            String packageName = HostAppUtil.getAppPackageName();
            String versionName = HostAppUtil.getAppVersionName();
            if (StringUtil.isNotEmpty(packageName)) {
                CommonUtils.putJsonValue(event, ".an", packageName);
                if (StringUtil.isNotEmpty(versionName)) {
                    CommonUtils.putJsonValue(event, ".av", versionName);
                }
            }
            return event;
        }
        Logger.log(1000, "a", null, "Cannot build event, no anonId");
        return null;
    }

    
    /**
     * True before initializeSdk has run or while disabled. trackAction ignores calls in this
     * state, and onBackgrounded then empties the screen stack.
     */
    public final boolean isInactive() {
        return !initialized || disabled;
    }

    
    /**
     * Needs a started session and a non-disabled SDK. It does not check initialization, because
     * initializeComponents already marks uninitialized instances disabled.
     */
    public final boolean isActive2() {
        return sessionStarted && !disabled;
    }

    
    /**
     * Reapplies the config store to every component; handleConfigResponse calls it after replacing
     * the fetched layer. A change of "disable" runs onBackgrounded when turning off and
     * onForegrounded when turning back on; an unchanged value does nothing here. It then reloads
     * app state, request client and throttle config, the ignorable classes, push state and the
     * bundled activity's enabled state, in that order.
     */
    public final void refreshSettings() {
        SafetyUtil.assertMainThread();
        int newState = 0;
        Integer logLevel = configStore.getInteger("logLevel");
        if (logLevel != null) {
            Logger.level = logLevel;
        }
        Boolean disableMelvalor = configStore.getBoolean("disable");
        if (disableMelvalor != null) {
            if (disableMelvalor) {
                SafetyUtil.assertMainThread();
                if (!disabled) {
                    disabled = true;
                    Logger.log(2000, "a", null, "Melvalor is disabled.");
                    onBackgrounded();
                }
            } else {
                SafetyUtil.assertMainThread();
                if (disabled) {
                    disabled = false;
                    Logger.log(2000, "a", null, "Melvalor has been re-enabled. May need to re-navigate", " to screens or relaunch app for full Melvalor functionality after being disabled.");
                    onForegrounded();
                }
            }
        }
        if (appState != null) {
            appState.readConfig();
        }
        if (requestClient != null) {
            requestClient.load();
        }
        if (eventTracker != null) {
            eventTracker.loadThrottleConfig();
        }
        JSONArray ignorableClassNames = configStore.findValue("ignorableClasses", JSONArray.class, true);
        AtomicInteger atomicInteger = ActivityScreen.idCounter;
        SafetyUtil.assertMainThread();
        HashSet<String> hashSet = new HashSet<>();
        // The ignore set is rebuilt from scratch on each refresh. Entries that cannot be read as
        // strings are skipped, and a missing or empty array yields an empty set.
        if (ignorableClassNames != null && ignorableClassNames.length() > 0) {
            int i = 0;
            while (i < ignorableClassNames.length()) {
                String string;
                try {
                    string = ignorableClassNames.getString(i);
                } catch (Exception e) {
                    string = null;
                }
                if (string != null) {
                    hashSet.add(string);
                }
                i++;
            }
        }
        // Replaces the shared set wholesale instead of adding to the old one.
        ActivityScreen.handlerSet = hashSet;
        if (pushTokenManager != null) {
            PushTokenManager pushStore = pushTokenManager;
            SafetyUtil.assertMainThread();
            // A push manager that was enabled, but whose push is no longer enabled, is reset.
            if (pushStore.enabled && !pushStore.isPushEnabled()) {
                pushStore.reset(true);
            }
        }
        // The bundled activity is enabled by config or in debuggable builds, otherwise reset to its default state.
        Boolean nullableEnable = configStore.getBoolean("enableManifestComponents");
        boolean enableComponents = (nullableEnable != null && nullableEnable) || HostAppUtil.isDebuggable();
        if (enableComponents) {
            // 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED. The starting 0 is
            // COMPONENT_ENABLED_STATE_DEFAULT, which leaves the manifest's own setting in force.
            newState = 1;
        }
        Context appContext = ServiceLocator.getContext();
         if (appContext == null) {
             Logger.log(4000, "HostAppUtil", null, "App Context null, unable to update manifest components");
        } else {
            try {
                String[] strArr = new String[6];
                strArr[0] = "Updating/refreshing MelvalorActivity state, desired: ";
                PackageManager pm = appContext.getPackageManager();
                ComponentName componentName = new ComponentName(appContext, SdkActivity.class);
                int currentState = pm.getComponentEnabledSetting(componentName);
                String value = HostAppUtil.getActivityState(pm);
                strArr[1] = String.valueOf(newState);
                strArr[2] = ", current: ";
                strArr[3] = String.valueOf(currentState);
                strArr[4] = ", default: ";
                strArr[5] = value;
                Logger.log(4000, "HostAppUtil", null, strArr);
                // The flag 1 is PackageManager.DONT_KILL_APP, so changing the component does not
                // stop the app process.
                pm.setComponentEnabledSetting(componentName, newState, 1);
            } catch (IllegalArgumentException e2) {
                Logger.log(4000, "HostAppUtil", null, "MelvalorActivity not found. May have been optionally removed by manifest merge.");
            } catch (Exception e3) {
                Logger.log(2000, "HostAppUtil", e3, "Unable to update/refresh MelvalorActivity state.");
            }
        }
        // Restarts foreground work under the new settings, including the config freshness check
        // and event sending.
        onForegrounded();
    }

    
    /**
     * Tracks the launch at most once per instance, and only outside the "background" app state;
     * returns true when this call handled it. It resets the config's updated timestamp before
     * calling fetchConfigIfStale. "App Launch" is sent only when the "trackLaunch" config value is
     * true.
     */
    public final boolean trackLaunch() {
        SafetyUtil.assertMainThread();
        if (initialized && !launchTracked && !"background".equals(appState.appState)) {
            launchTracked = true;
            configStore.resetUpdatedTimestamp();
            fetchConfigIfStale();
            Boolean track = configStore.getBoolean("trackLaunch");
            if (track != null) {
                if (track) {
                    eventLogger.trackAction("App Launch");
                }
            }
            return true;
        }
        return false;
    }

    
    /**
     * Queues one action event. Both action and contextId must be non-empty; otherwise the call
     * only logs. The base event gets "action", ".ri" set to the contextId, any pending attributes
     * and then cartData. If buildBaseEvent returns null, nothing is queued and the pending
     * attributes are kept for a later action.
     */
    public final void trackAction(JSONObject cartData, String action, String contextId) {
        SafetyUtil.assertMainThread();
        if (!isInactive()) {
            if (StringUtil.isNotEmpty(action) && StringUtil.isNotEmpty(contextId)) {
                Logger.log(3000, "Action", null, "[", action, "] contextId [", contextId, "]");
                SafetyUtil.assertMainThread();
                JSONObject event = buildBaseEvent();
                if (event != null) {
                    String testMessageData = this.testMessageData;
                    if (StringUtil.isNotEmpty(testMessageData)) {
                        CommonUtils.putJsonValue(event, ".testMessages", testMessageData);
                    }
                }
                JSONObject data = event;
                if (data != null) {
                    CommonUtils.putJsonValue(data, "action", action);
                    CommonUtils.putJsonValue(data, ".ri", contextId);
                    // Pending attributes are merged only once: the object is then replaced, so the
                    // next action starts without them.
                    if (pendingAttributes.length() > 0) {
                        CommonUtils.putAllJson(data, pendingAttributes);
                        pendingAttributes = new JSONObject();
                    }
                    if (cartData != null) {
                        CommonUtils.putAllJson(data, cartData);
                    }
                    eventTracker.enqueue(data);
                }
            } else {
                Logger.log(1000, "a", null, "Action: Ignoring since incomplete: action ", action, " contextId ", contextId);
            }
        }
    }

    /**
     * Starts a config request when the fetched config is older than "configMaxAge" seconds and no
     * request is outstanding. Nothing happens before initialization or while config layer 1 is
     * empty.
     */
    public final void fetchConfigIfStale() {
        SafetyUtil.assertMainThread();
        if (!initialized) {
            return;
        }
        if (!configStore.isLayerEmpty(1)) {
            UUID uuid = null;
            MultiHandler gradients = configStore;
            Integer num = gradients.getInteger("configMaxAge");
	        // A missing, zero or negative max age falls back to 120 seconds. For example, config
	        // updated at 1,000,000 ms with a 120 s max age is refetched once now reaches 1,120,000
	        // ms.
	        if (num == null || num <= 0) {
		        num = 120;
	        }
	        int timeoutSeconds = num;
            long now = System.currentTimeMillis();
            long lastUpdated = 0;
            SafetyUtil.assertMainThread();
            JSONObject[] layers = (JSONObject[]) gradients.layers;
            Long lastUpdatedLong = null;
            // Layer 3 holds the fetched config and its "__updated" time. When that time is absent,
            // lastUpdated stays 0, so any current clock passes the age check.
            if (3 < layers.length) {
                lastUpdatedLong = (Long) CommonUtils.getJsonValue(Long.class, "__updated", layers[3]);
            }
            if (lastUpdatedLong != null) {
	            lastUpdated = lastUpdatedLong;
            }
            if (now >= lastUpdated + (((long)timeoutSeconds)) * 1000) {
	            // configRequestId blocks overlapping requests. Below it is set to the new
	            // request's id, even when building the request failed.
	            if (configRequestId == null) {
		            Logger.log(3000, "a", null, "Config: update attempt");
		            Long webEtag = (Long)configStore.getValueAt(Long.class, "__lastModified", 3, true);
		            // Path parts are added in the order OS name, package name, app version, SDK
		            // version. A missing part is left out and only logged, and the request is
		            // still sent.
		            List<String> requiredParams = new ArrayList();
		            List<String> errorParams = new ArrayList();
		            if (StringUtil.isNotEmpty("Android")) {
			            requiredParams.add("Android");
		            } else {
			            errorParams.add("os name");
		            }
		            String appPackageName = HostAppUtil.getAppPackageName();
		            if (StringUtil.isNotEmpty(appPackageName)) {
			            requiredParams.add(appPackageName);
		            } else {
			            errorParams.add("bundle id");
		            }
		            String appVersionName = HostAppUtil.getAppVersionName();
		            if (StringUtil.isNotEmpty(appVersionName)) {
			            requiredParams.add(appVersionName);
		            } else {
			            errorParams.add("bundle version");
		            }
		            requiredParams.add("1.4.1");
		            if (!errorParams.isEmpty()) {
			            Logger.log(1000, "a", null, "Missing params for config request: ", errorParams.toString());
		            }
		            ProfileStore requestHelper = requestClient;
		            // Both callbacks are passed weakly; the final callback fields of this instance
		            // keep them alive while the request runs.
		            WeakReference weakRef = new WeakReference(configUpdateCallback);
		            WeakReference responseCallbackRef = new WeakReference(configResponseCallback);
		            com.lansano.otpublishers.headless.UI.TVUI.datautils.ServerRequest request = new com.lansano.otpublishers.headless.UI.TVUI.datautils.ServerRequest("config", requestHelper.baseUri, requiredParams, null, null, responseCallbackRef);
		            uuid = request.a_5;
		            Exception exception = request.g;
		            // A request that failed while being built is reported through notifyFailure
		            // and is never executed.
		            if (exception != null) {
			            requestHelper.notifyFailure(request, null, exception);
		            } else {
			            // The "__lastModified" value saved by handleConfigResponse is sent back as
			            // If-Modified-Since, which lets the server answer 304 when nothing has
			            // changed.
			            if (webEtag != null) {
				            String eTagStr = NetworkUtil.HTTP_DATE_FORMAT.format(new Date(webEtag));
				            ((HashMap) request.e).put("If-Modified-Since", eTagStr);
			            }
			            requestHelper.execute(request, new ResponseParser(requestHelper, request, weakRef, 1));
		            }
		            configRequestId = uuid;
	            }
            }
        }
    }

     // Applies a config response: 304 only refreshes the timestamp, 400/404 disables the SDK.
     public static void handleConfigResponse(SdkInstance core, PropertyValue config, JSONObject configJson, Exception exception) {
         // A null response is treated as status 0. So an exception or a null response keeps the
         // stored config and skips refreshSettings. A successful body replaces layer 3 and is
         // applied by refreshSettings.
         int statusCode = config == null ? 0 : config.statusCode;
         if (statusCode == 304) {
	         Logger.log(4000, "a", null, "Config: not modified, setting updated timestamp only");
	         core.configStore.setLayer(new JSONObject(), 3);
	         return;
         }
         if (statusCode != 400 && statusCode != 404) {
	         if (exception != null || config == null) {
		         Logger.log(1000, "a", exception, "Config: update error, keeping existing config");
		         return;
	         }
	         Logger.log(3000, "a", null, "Config: update success");
	         // A missing body still replaces layer 3, with an empty object, which drops the values
	         // fetched earlier.
	         if (configJson == null) {
		         configJson = new JSONObject();
	         }
	         Map headers = (Map) config.headers;
	         // Only the first Last-Modified value is used. It is parsed into epoch milliseconds
	         // and stored as "__lastModified" for the next If-Modified-Since header. A date that
	         // cannot be parsed is logged and not stored.
	         List<String> etagHeaderValues = headers == null ? null : (List) headers.get("Last-Modified");
	         Long etag = null;
	         if (etagHeaderValues != null) {
		         if (!etagHeaderValues.isEmpty()) {
			         String etagStr = etagHeaderValues.get(0);
			         if (StringUtil.isNotEmpty(etagStr)) {
				         try {
					         etag = NetworkUtil.HTTP_DATE_FORMAT.parse(etagStr).getTime();
				         } catch (Exception e) {
					         Logger.log(2000, "NetworkingUtil", e, "Error parsing httpDateString");
				         }
			         }
			         if (etag != null) {
				         CommonUtils.putJsonValue(configJson, "__lastModified", etag);
			         }
		         }
	         }
         } else {
	         Logger.log(1000, "a", exception, "Config: not found, disabling");
	         // The body is discarded. A layer holding only "disable" true makes refreshSettings
	         // set disabled and run onBackgrounded.
	         configJson = new JSONObject();
	         CommonUtils.putJsonValue(configJson, "disable", Boolean.TRUE);
         }
         core.configStore.replaceLayer(configJson, 3);
         core.refreshSettings();
    }

    
    /**
     * Hands the token, a shortened form of it and the push manager to AttributeOrTokenTask on the
     * main thread; an empty token returns early.
     */
    public final void logPushTokenPrefix(String token) {
        PushTokenManager pushStore = pushTokenManager;
        String prefix;
        // For example, "abcdef12" becomes "abcd...", and a two-character "ab" becomes "ab...".
        if (StringUtil.isNotEmpty(token)) {
            // Only the first few characters are shown.
            prefix = token.substring(0, Math.min(token.length(), 4)) + "...";
        } else {
            return;
        }
        SafetyUtil.runOnMainThread(new AttributeOrTokenTask(token, prefix, 1, pushStore));
    }

    
    /**
     * Resumes foreground work. Network monitoring starts whenever the app state is "active", even
     * while disabled; everything after that needs an enabled, started session. The steps then run
     * in order: install/upgrade detection, event logger and screen resume, push token handling,
     * campaign start, and finally either a config fetch or event sending.
     */
    public final void onForegrounded() {
        SafetyUtil.assertMainThread();
        if (!initialized) {
            return;
        }
	    if ("active".equals(appState.appState)) {
		    NetworkMonitor networkStore = networkMonitor;
		    networkStore.getClass();
		    SafetyUtil.assertMainThread();
		    // The connectivity receiver is registered only once, since a non-null callback means
		    // it is already registered. The receiver holds the monitor weakly, and connectivity is
		    // read right away instead of waiting for the first broadcast.
		    if (networkStore.context != null && networkStore.callback == null) {
			    IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
			    WeakRefReceiver receiver = new WeakRefReceiver(new WeakReference(networkStore));
			    networkStore.callback = receiver;
			    networkStore.context.registerReceiver(receiver, intentFilter);
			    networkStore.refreshConnectivity(networkStore.connectivityManager);
		    }
	    }
        if (disabled || !sessionStarted) {
	        return;
        }
        SafetyUtil.assertMainThread();
        if (isActive2()) {
            Context appContext = ServiceLocator.getContext();
            Integer currentVersionCode;
            if (appContext == null) {
                Logger.log(4000, "HostAppUtil", null, "App Context null, unable to get app version code");
                currentVersionCode = null;
            } else {
                try {
                    currentVersionCode = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    Logger.log(4000, "HostAppUtil", e, "Unable to get app version code");
                    currentVersionCode = null;
                }
            }
            if (currentVersionCode == null) {
	            Logger.log(2000, "a", null, "Could not determine app version");
            } else {
                // The current version code is compared with "__lastAppVersionCode". Only a
                // difference leads to install or upgrade tracking, and that includes the first
                // run, when nothing is stored.
                if (!currentVersionCode.equals(this.configStore.getInteger("__lastAppVersionCode"))) {
                    Context appContext2 = ServiceLocator.getContext();
                    Long lastUpdateDate;
                    if (appContext2 == null) {
                        Logger.log(4000, "HostAppUtil", null, "App Context null, unable to get app upgraded date");
                        lastUpdateDate = null;
                    } else {
                        PackageManager packageManager = appContext2.getPackageManager();
                        try {
                            lastUpdateDate = packageManager.getPackageInfo(HostAppUtil.getAppPackageName(), 0).lastUpdateTime;
                        } catch (PackageManager.NameNotFoundException e) {
                            Logger.log(1000, "HostAppUtil", null, "Unable to get app upgraded date, package not found : ", HostAppUtil.getAppPackageName());
                            lastUpdateDate = null;
                        }
                    }
	                if (lastUpdateDate != null) {
		                Context appContext3 = ServiceLocator.getContext();
		                Long firstInstallDate;
		                if (appContext3 == null) {
		                    Logger.log(4000, "HostAppUtil", null, "App Context null, unable to get app install date");
		                    firstInstallDate = null;
		                } else {
		                    PackageManager packageManager = appContext3.getPackageManager();
		                    try {
		                        firstInstallDate = packageManager.getPackageInfo(HostAppUtil.getAppPackageName(), 0).firstInstallTime;
		                    } catch (PackageManager.NameNotFoundException e) {
		                        Logger.log(1000, "HostAppUtil", null, "Unable to get app install date, package not found : ", HostAppUtil.getAppPackageName());
		                        firstInstallDate = null;
		                    }
		                }
		                // The new version code is stored in layer 2 only after both package dates
		                // were read, so a failed lookup is retried on the next foreground.
		                if (firstInstallDate != null) {
			                JSONObject lastAppVersionLayer = new JSONObject();
			                CommonUtils.putJsonValue(lastAppVersionLayer, "__lastAppVersionCode", currentVersionCode);
			                configStore.setLayer(lastAppVersionLayer, 2);
			                // Tracking happens only when "trackInstallUpgrade" is true. For
			                // example, first install at 10,000 ms with last update at 10,500 ms
			                // counts as an install, while a last update at 12,000 ms counts as an
			                // upgrade.
			                Boolean trackInstallUpgrade = configStore.getBoolean("trackInstallUpgrade");
			                if (trackInstallUpgrade != null) {
				                if (trackInstallUpgrade) {
					                // An update more than a second after the first install counts as an upgrade.
					                if (lastUpdateDate > firstInstallDate + 1000L) {
						                eventLogger.trackAction("App Upgrade");
					                } else {
						                eventLogger.trackAction("App Install");
					                }
				                }
			                }
		                }
	                }
                }
            }
        }
        eventLogger.onResume();
        AtomicInteger atomicInteger = ActivityScreen.idCounter;
        SafetyUtil.assertMainThread();
        // Every screen on the shared stack is resumed.
        Iterator it = ActivityScreen.screenStack.iterator();
        while (it.hasNext()) {
            ((ActivityScreen) it.next()).onResume();
        }
        PushTokenManager pushStore = pushTokenManager;
        pushStore.getClass();
        SafetyUtil.assertMainThread();
        // When push is not enabled, the manager is reset with true. When it is enabled, a token
        // update is sent if push has just become enabled or a previous token is pending.
        if (!pushStore.isPushEnabled()) {
            pushStore.reset(true);
        } else {
            boolean wasEnabled = pushStore.enabled; 
            pushStore.enabled = true;
            if (!wasEnabled || pushStore.previousToken != null) {
                pushStore.sendTokenUpdate();
            }
            // While there is no token and "allowPushTokenFetch" is true, the fetch task runs on
            // every foreground.
            if (pushStore.token == null) {
                Boolean allowPushTokenFetch = ServiceLocator.getSettings().getBoolean("allowPushTokenFetch");
                if (allowPushTokenFetch != null && allowPushTokenFetch) {
                    FirebaseTokenFetcher firebaseTokenFetcher = PushTokenManager.fetcher;
                    Object obj = firebaseTokenFetcher.tokenSource;
                    Object obj2 = ServiceLocator.lock;
                    // Lazily creates the fetch task once.
                    if (obj == obj2) {
                        // ServiceLocator.lock acts as the marker for a task not yet created. The
                        // second check inside the lock keeps two threads from both creating the
                        // task. A null task means nothing runs.
                        synchronized (firebaseTokenFetcher) {
                            if (firebaseTokenFetcher.tokenSource == obj2) {
                                firebaseTokenFetcher.tokenSource = FirebaseTokenFetcher.fetchToken();
                            }
                        }
                    }
                    Runnable runnable = (Runnable) firebaseTokenFetcher.tokenSource;
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            }
        }
        CampaignDisplay campaignDisplay = campaignStore;
        campaignDisplay.getClass();
        SafetyUtil.assertMainThread();
        // Campaign handling is registered once per campaign store, and only while the SdkInstance
        // the store refers to is active.
        if (!campaignDisplay.started && ((SdkInstance) campaignDisplay.queue.get()).isActive2()) {
            campaignDisplay.started = true;
            campaignDisplay.messenger.setCampaignHandler(campaignDisplay, "evg_mn", false);
        }
        if (!"active".equals(appState.appState)) {
	        return;
        }
        // An empty layer 3 means no config has been fetched yet; a fetch is attempted and sending
        // is not enabled on this pass. Otherwise sending is allowed from the resume delay, and a
        // send is scheduled unless one is already in flight.
        boolean configRefreshNeeded = configStore.isLayerEmpty(3);
        if (!configRefreshNeeded) {
	        EventQueue sessionStore = eventTracker;
	        sessionStore.getClass();
	        SafetyUtil.assertMainThread();
	        if (!sessionStore.sendReady) {
		        Logger.log(4000, "Events", null, "Allowing sending/attempting");
		        sessionStore.lastAttempt = sessionStore.resumeDelay;
		        sessionStore.sendReady = true;
	        }
	        if (sessionStore.inFlight == null && sessionStore.sendReady) {
		        sessionStore.throttleTimer.schedule(sessionStore.lastAttempt);
	        }
        } else {
	        fetchConfigIfStale();
        }
        
    }

    
    /**
     * Stops work for the background, for a missing session or for the disabled state; what stops
     * depends on which of these holds. The network receiver is removed only in the "background"
     * app state.
     */
    public final void onBackgrounded() {
        SafetyUtil.assertMainThread();
        if (!initialized) {
	        return;
        }
        if ("background".equals(appState.appState)) {
            NetworkMonitor networkStore = networkMonitor;
            if (networkStore.context != null && networkStore.callback != null) {
                networkStore.context.unregisterReceiver(networkStore.callback);
                networkStore.callback = null;
                networkStore.refreshConnectivity(null);
            }
        }
        EventQueue eventStore;
        // Sending stops, and the queue is saved to "Melvalor-events", whenever there is no
        // session, the SDK is disabled, or the app is backgrounded. The queue is written only when
        // a session had started.
        if (!sessionStarted || disabled || "background".equals(appState.appState)) {
	        eventStore = eventTracker;
            eventStore.getClass();
            SafetyUtil.assertMainThread();
            // The throttle timer is cancelled as sending is disallowed, so no scheduled send fires
            // afterwards.
            eventStore.throttleTimer.cancel();
            if (eventStore.sendReady) {
	            Logger.log(4000, "Events", null, "Disallowing sending/attempting");
            }
            eventStore.sendReady = false;
            if (sessionStarted) {
                eventStore = eventTracker;
                eventStore.getClass();
                SafetyUtil.assertMainThread();
                FileStore.writeToFile("Melvalor-events", eventStore.queue.toString());
            }
        }
        // Without a session, or while disabled, the shown in-app message view is cleared, and the
        // current message is dismissed and dropped.
        if (!sessionStarted || disabled) {
	        CampaignDisplay messageStore = campaignStore;
            messageStore.getClass();
            SafetyUtil.assertMainThread();
            messageStore.clearView();
            SafetyUtil.assertMainThread();
            InAppMessage current = messageStore.current;
            if (current != null) {
                SafetyUtil.assertMainThread();
                if (current.view != null) {
                    InAppMessageView.dismiss(current.view, true);
                    current.view = null;
                }
                messageStore.current = null;
            }
        }
        // Disabling discards everything pending: the in-flight request, the queue and its size and
        // window counters, the saved events file, and every campaign client registration.
        if (disabled) {
	        eventStore = eventTracker;
            eventStore.requestId = null;
            eventStore.inFlight = null;
            eventStore.queue.clear();
            eventStore.queuedBytes = 0;
            eventStore.windowStart = 0;
            eventStore.windowCount = 0;
            FileStore.deleteFile("Melvalor-events");
            TaggedHandler campaignRegistry = campaignDispatcher;
            campaignRegistry.getClass();
            SafetyUtil.assertMainThread();
            if (((Map) campaignRegistry.clientStates).size() > 0) {
	            Logger.log(4000, "CampaignDispatcher", null, "Unregister all");
            }
            ((Map) campaignRegistry.clientStates).clear();
        }
        campaignStore.stopIfInactive();
        // The push reset depends on the core returned by ServiceLocator.getSdkCore: if it is
        // disabled the reset uses true, if no session has started it uses false, and otherwise no
        // reset happens.
        PushTokenManager pushStore = pushTokenManager;
        pushStore.getClass();
        SafetyUtil.assertMainThread();
        SdkInstance core = ServiceLocator.getSdkCore();
        if (core.disabled) {
            pushStore.reset(true);
        } else if (!core.sessionStarted) {
            pushStore.reset(false);
        }
        AtomicInteger atomicInteger = ActivityScreen.idCounter;
        SafetyUtil.assertMainThread();
        LinkedList linkedList = ActivityScreen.screenStack;
        Iterator it = linkedList.iterator();
        while (it.hasNext()) {
            ((ActivityScreen) it.next()).onPause();
        }
        // Screens are paused first. The stack is emptied only when the core is inactive, which
        // drops every tracked screen.
        if (ServiceLocator.getSdkCore().isInactive()) {
            linkedList.clear();
        }
        eventLogger.onPause();
    }

    /**
     * Called from the constructor, so it sees callbacks that are either already created or null.
     * An uninitialized instance gets only the config store and is marked disabled. Otherwise it
     * reads "disable" and "logLevel", takes shared components from ServiceLocator and attaches
     * this instance's callbacks to them.
     */
    public final void initializeComponents() {
        configStore = ServiceLocator.getSettings();
        if (!initialized) {
            disabled = true;
            return;
        }
        Boolean disable = (Boolean)configStore.findValue("disable", Boolean.class, false);
        if (disable != null) {
            disabled = disable;
        }
        Object logLevel = configStore.findValue("logLevel", Number.class, false);
        if (logLevel != null) {
            Logger.level = ((Number)logLevel).intValue();
        }
        appState = ServiceLocator.getAppState();
        eventLogger = ServiceLocator.getGlobalContext();
        requestClient = ServiceLocator.getProfileStore();
        NetworkMonitor monitor;
        // The network monitor and the push manager are created lazily under the ServiceLocator
        // class lock, so every instance shares one of each.
        synchronized (ServiceLocator.class) {
            if (ServiceLocator.networkMonitor == null) {
                NetworkMonitor created = new NetworkMonitor();
                Context previousContext = created.context;
                if (previousContext != null) {
                    WeakRefReceiver previousReceiver = created.callback;
                    if (previousReceiver != null) {
                        previousContext.unregisterReceiver(previousReceiver);
                        created.callback = null;
                        created.refreshConnectivity(null);
                    }
                }
                // A new monitor starts with no target; the connectivity callback is attached near
                // the end of this method.
                created.targetRef = null;
                Context context = ServiceLocator.getContext();
                created.context = context;
                // With a null context the monitor gets no ConnectivityManager, and onForegrounded
                // then skips registering its receiver.
                created.connectivityManager = context != null ? (ConnectivityManager) context.getSystemService("connectivity") : null;
                ServiceLocator.networkMonitor = created;
            }
            monitor = ServiceLocator.networkMonitor;
        }
        networkMonitor = monitor;
        campaignDispatcher = ServiceLocator.getCampaignRegistry();
        eventTracker = ServiceLocator.getSession();
        PushTokenManager pushManager;
        synchronized (ServiceLocator.class) {
            if (ServiceLocator.pushTokenManager == null) {
                PushTokenManager created = new PushTokenManager();
                created.settings = ServiceLocator.getSettings();
                created.session = ServiceLocator.getSession();
                ServiceLocator.pushTokenManager = created;
            }
            pushManager = ServiceLocator.pushTokenManager;
        }
        pushTokenManager = pushManager;
        campaignStore = ServiceLocator.getCampaignCache();
        // The components are shared, so a later instance overwrites these listener references, and
        // the most recently built instance is the one that receives the callbacks.
        appState.listener = new WeakReference(appStateCallback);
        networkMonitor.targetRef = new WeakReference(connectivityCallback);
        eventTracker.successRef = new WeakReference(campaignCallback);
        eventTracker.failureRef = new WeakReference(eventCallback);
        // StopTask is queued through runOnMainThread as the last step, after every component has
        // been wired.
        SafetyUtil.runOnMainThread(new StopTask(this, 1));
    }
}
