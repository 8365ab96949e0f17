/*
 * Tracks whether one campaign context is active, registers it with the shared campaign registry,
 * attaches campaign handlers per target name and measures how long an item stays on screen.
 * onResume and onPause ask shouldBeActive whether to switch state and then go through setActive,
 * which turns dispatching on or off in the registry and, on deactivation, flushes the time-on-page
 * ping. setItem reduces an item JSON to its accepted fields in pendingItem and starts a timer on
 * the main handler. sendPing turns the elapsed time, capped at pingTimeout, into an event queued
 * on the SDK's event tracker. A pingStartTime of 0 means no timer is running, and most methods
 * assert that they run on the main thread.
 */
package melvalor.core;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import campaign.CampaignListener;
import app.util3.CommonUtils;
import app.consent2.MultiHandler;
import logging.Logger;
import app.support2.TaggedHandler;
import app.util7.PromoteUtil;
import app.util7.SafetyUtil;
import app.util7.StringUtil;
import app.util7.WeakSafeRunnable;

/**
 * Per-context state for campaigns: activation, campaign handler registration and time-on-page pings.
 */
public class CampaignContext {

    public MultiHandler settings;
    public LazyValue sdkProvider;
    public AppLifecycleManager appState;
    public TaggedHandler campaignRegistry;
    /**
     * JSON string of the last item accepted by setItem, or null when no item is being timed;
     * sendPing sends it as the ping's item.
     */
    public String pendingItem;
    /**
     * Wall-clock milliseconds at which the ping timer started; 0 means no timer is running, and
     * sendPing and onResume test for that.
     */
    public long pingStartTime = 0;
    /**
     * Timeout in milliseconds, taken from the timeOnPageTimeout setting in seconds; it also caps
     * the duration that sendPing reports.
     */
    public long pingTimeout;
    /**
     * Changed only through setActive, which returns early when the value would not change.
     */
    public volatile boolean isActive = false;

    // Fires when the time-on-page timeout elapses.
    public final WeakSafeRunnable pingRunnable;
    public final String contextId;

    /**
     * pingRunnable is built before init runs, because init removes its pending callbacks. isActive
     * starts false, so the setActive(false) inside init returns at once here and neither touches
     * the registry nor sends a ping.
     */
    public CampaignContext(String contextId2) {
        DelayedAction pingTask = new DelayedAction(this, 2);
        pingRunnable = new WeakSafeRunnable(pingTask);
        contextId = contextId2;
        init();
    }

    /**
     * With bool true, answers whether the context should become active: the SDK must be active
     * and, if the app-state check is on, the app state must be "active". With bool false, answers
     * whether it should become inactive: yes when the SDK is not active, or when the check is on
     * and the app state is null or "background". For example, with the SDK active, the check on
     * and any other state, both questions give false and the context stays as it is.
     */
    public boolean shouldBeActive(boolean bool) {
        if (bool) {
            if (((SdkInstance) sdkProvider.get()).isActive2()) {
                if (!isAppStateCheckEnabled()) {
                    return true;
                }
                if (appState != null && "active".equals(appState.appState)) {
                    return true;
                }
            }
        } else {
            if (!((SdkInstance) sdkProvider.get()).isActive2()) {
                return true;
            }
            if (!isAppStateCheckEnabled()) {
                return false;
            }
            if (appState == null) {
                return true;
            }
            if ("background".equals(appState.appState)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A missing contextChecksAppState setting counts as off.
     */
    public final boolean isAppStateCheckEnabled() {
        Boolean bool = settings.getBoolean("contextChecksAppState");
        return bool != null && bool;
    }

    /**
     * Adds a ClientState for contextId only if none exists yet, so repeated calls leave an
     * existing entry and its handlers untouched. Nothing is registered while the SDK is inactive
     * or when contextId is null.
     */
    public void registerContext() {
        SafetyUtil.assertMainThread();
        SdkInstance instance = (SdkInstance) sdkProvider.get();
        if (instance.isInactive()) {
            return;
        }
        HashMap states = (HashMap) campaignRegistry.clientStates;
        SafetyUtil.assertMainThread();
        String contextId2 = contextId;
        if (contextId2 == null) {
            Logger.log(1000, "CampaignDispatcher", null, "Register contextId fail, null");
            return;
        }
        // already registered?
        if (states.get(contextId2) == null) {
            Logger.log(4000, "CampaignDispatcher", null, "Register contextId ", contextId2);
            ClientState state = new ClientState();
            // New entries start with enabled false, so setCampaignHandler holds back any waiting
            // campaign until dispatching is allowed.
            state.enabled = false;
            state.attributes = new HashMap<>();
            states.put(contextId2, state);
        }
    }

    /**
     * Also used by ResetTask to rebind the context after a reset. pingStartTime is cleared first,
     * so the sendPing reached through setActive(false) finds no running timer and sends nothing.
     * Deactivation happens before the collaborators are fetched again, so it still goes through
     * the previous registry.
     */
    public void init() {
        pingStartTime = 0;
        SafetyUtil.MAIN_HANDLER.removeCallbacks(pingRunnable);
        setActive(false);

        settings = ServiceLocator.getSettings();
        sdkProvider = new LazyValue(1);
        appState = ServiceLocator.getAppState();
        campaignRegistry = ServiceLocator.getCampaignRegistry();
    }

    /**
     * Activation registers the context before allowing dispatch, so the registry has an entry for
     * contextId. Deactivation blocks dispatch and then flushes any running ping.
     */
    public final void setActive(boolean bool) {
        if (bool == isActive) {
            return;
        }
        if (bool) {
            isActive = true;
            Logger.log(3000, "Context", null, "[", contextId, "] ACTIVE");
            registerContext();
            campaignRegistry.setDispatchAllowed(contextId, true);
            return;
        }
        isActive = false;
        Logger.log(3000, "Context", null, "[", contextId, "] Not active");
        campaignRegistry.setDispatchAllowed(contextId, false);
        sendPing();
    }

    /**
     * Registers a campaign handler for the given target name in this context.
     * A campaign already held for the target is dispatched to the new handler once dispatching is allowed.
     */
    public final void setCampaignHandler(CampaignListener settings, String targetName, boolean throwError) {
        SafetyUtil.assertMainThread();
        SdkInstance instance = (SdkInstance) sdkProvider.get();
        if (instance.isInactive()) {
            return;
        }

        registerContext();

        // throwError turns on the reserved-prefix check; when it is false any target name is
        // accepted.
        if (throwError) {
            // targets with this prefix are reserved
            String reservedName = "evg";
            // The name is lower-cased with a fixed locale first, so "EvgPromo" is rejected just
            // like "evgPromo".
            if (targetName.toLowerCase(Constants.EN_US_POSIX).startsWith(reservedName)) {
                Logger.log(1000, "Context", null, "[", contextId, "] Ignoring setCampaignHandler for target [",
                        targetName, "], prefix '", reservedName, "' is reserved");
                return;
            }
        }

        TaggedHandler dispatcher = this.campaignRegistry;
        SafetyUtil.assertMainThread();
        String contextId2 = contextId;
        // Both the context id and the target name must be non-empty before the registry is looked
        // up.
        if (!StringUtil.isNotEmpty(contextId2) || !StringUtil.isNotEmpty(targetName)) {
            Logger.log(1000, "CampaignDispatcher", null, "Set handler fail, incomplete: target ",
                    targetName, " contextId ", contextId2);
            return;
        }
        ClientState clientData = (ClientState) ((HashMap) dispatcher.clientStates).get(contextId2);
        if (clientData == null) {
            Logger.log(1000, "CampaignDispatcher", null, "Set handler fail, target ",
                    targetName, ", contextId ", contextId2, " not found");
            return;
        }

        HashMap perClientMap = clientData.attributes;
        // One InAppHolder per target name within this context, created the first time that target
        // is seen.
        InAppHolder holder = (InAppHolder) perClientMap.get(targetName);
        if (holder == null) {
            holder = new InAppHolder();
            perClientMap.put(targetName, holder);
        }
        // Only used to choose the log wording: "Set" for a first handler, "Replaced" for a later
        // one.
        boolean hadHandler = holder.settings != null;

        // A null listener clears the handler; a campaign held in holder.view stays there. Clearing
        // a target that had no handler logs nothing.
        holder.settings = settings;
        if (settings == null) {
            if (hadHandler) {
                Logger.log(3000, "CampaignDispatcher", null,
                        "Cleared handler for target ", targetName, ", contextId ", contextId2);
                return;
            }
        } else {
            Logger.log(3000, "CampaignDispatcher", null,
                    (hadHandler ? "Replaced" : "Set"), " handler for target ", targetName, ", contextId ", contextId2);

            // campaign that arrived before its handler was set
            Campaign campaign = holder.view;
            if (campaign != null) {
                // When dispatching is not allowed, the campaign stays in holder.view and is
                // dispatched by a later call made once dispatching is allowed.
                if (!clientData.enabled) {
                    Logger.log(3000, "CampaignDispatcher", null,
                            "Ignoring campaign held for handler, dispatching not yet allowed for contextId ",
                            contextId2, ", campaign: [", campaign.campaignName, ":", campaign.campaignId, "]");
                    return;
                }

                Logger.log(3000, "CampaignDispatcher", null, "Dispatch campaign held for handler");
                // The held campaign is removed before dispatch, so it is delivered to a handler
                // only once.
                holder.view = null;
                dispatcher.dispatchCampaign(campaign, settings);
            }
        }
    }

    /**
     * Sets the item viewed in this context and restarts the time-on-page ping for it.
     * @param jsonObject The item reference
     */
    public final void setItem(JSONObject jsonObject) {
        SafetyUtil.assertMainThread();
        // The ping of the previous item is sent first, because sendPing reads pendingItem and this
        // method overwrites it.
        if (pendingItem != null) {
            sendPing();  // left-over ping of the previous item
        }
        JSONObject validItem = null;
        // Cleared before validation, so a null or rejected item stops time tracking and no timer
        // is started below.
        pendingItem = null;

        if (jsonObject != null) {
            // Keeps only the supported item, category and tag fields; any invalid part discards the item.
            filter:
            {
                // A true result from checkType rejects the value. Here and below, any rejected
                // part leaves validItem null and so discards the whole item.
                if (!PromoteUtil.checkType(jsonObject, JSONObject.class, "item")) {
                    // sparseItem is the copy that copyFields returns for the product field set;
                    // the original jsonObject is never changed.
                    JSONObject sparseItem = PromoteUtil.copyFields(jsonObject, PromoteUtil.REQUIRED_FIELDS_PRODUCT);
                    if (PromoteUtil.validateRequiredFields("sparseItem", sparseItem)) {
                        Object categoriesValue = null;
                        try {
                            categoriesValue = sparseItem.get("categories");
                        } catch (Exception e) {
                            // no categories
                        }
                        // A missing key makes get throw, which leaves the value null; checkType
                        // then decides whether that value is acceptable.
                        JSONArray categories = categoriesValue instanceof JSONArray ? (JSONArray) categoriesValue : null;
                        if (!PromoteUtil.checkType(categoriesValue, JSONArray.class, "categories")) {
                            // The original categories are removed and only rebuilt copies are put
                            // back; an empty result, for example from an empty array, leaves the
                            // item with no categories key.
                            sparseItem.remove("categories");
                            // Declared here but used only as the loop index of the tags loop
                            // below.
                            int tagIndex = 0;
                            if (categories != null) {
                                JSONArray sparseCategories = new JSONArray();
                                for (int i = 0; i < categories.length(); i++) {
                                    JSONObject obj = null;
                                    try {
                                        obj = categories.getJSONObject(i);
                                    } catch (Exception e) {
                                        // not an object
                                    }
                                    // A single category that is not an object, or that fails the
                                    // required-field check, discards the whole item rather than
                                    // just that entry.
                                    if (PromoteUtil.checkType(obj, JSONObject.class, "category")) {
                                        break filter;
                                    }
                                    JSONObject sparseCategory = PromoteUtil.copyFields(obj, PromoteUtil.REQUIRED_FIELDS_COMMON);
                                    if (!PromoteUtil.validateRequiredFields("sparseCategory", sparseCategory)) {
                                        break filter;
                                    }
                                    PromoteUtil.validateItemType(sparseCategory);
                                    CommonUtils.addJsonToArray(sparseCategories, sparseCategory);
                                }
                                if (sparseCategories.length() > 0) {
                                    CommonUtils.putSafe(sparseItem, "categories", sparseCategories);
                                }
                            }

                            Object tagsValue = null;
                            try {
                                tagsValue = sparseItem.get("tags");
                            } catch (Exception ex) {
                                // no tags
                            }
                            JSONArray tags = tagsValue instanceof JSONArray ? (JSONArray) tagsValue : null;
                            // Tags go through the same checks as categories, and again one bad
                            // entry discards the whole item.
                            if (!PromoteUtil.checkType(tagsValue, JSONArray.class, "tags")) {
                                sparseItem.remove("tags");
                                if (tags != null) {
                                    JSONArray sparseTags = new JSONArray();
                                    for (; tagIndex < tags.length(); tagIndex++) {
                                        JSONObject t = null;
                                        try {
                                            t = tags.getJSONObject(tagIndex);
                                        } catch (Exception e) {
                                            // not an object
                                        }
                                        if (PromoteUtil.checkType(t, JSONObject.class, "tag")) {
                                            break filter;
                                        }
                                        JSONObject sparseTag = PromoteUtil.copyFields(t, PromoteUtil.REQUIRED_FIELDS_TAG);
                                        if (!PromoteUtil.validateRequiredFields("sparseTag", sparseTag)) {
                                            break filter;
                                        }
                                        PromoteUtil.validateItemType(sparseTag);
                                        CommonUtils.addJsonToArray(sparseTags, sparseTag);
                                    }
                                    if (sparseTags.length() > 0) {
                                        CommonUtils.putSafe(sparseItem, "tags", sparseTags);
                                    }
                                }
                                // Reached only when the item, all categories and all tags passed.
                                validItem = sparseItem;
                            }
                        }
                    }
                }
            }

            if (validItem != null) {
                // Stored as a string, the form in which sendPing adds it to the event.
                pendingItem = validItem.toString();
            }
        }

        if (pendingItem != null) {
            startPingTimer();
        }
    }

    public final void startPingTimer() {
        // The setting is given in seconds: a value of 2.5 becomes 2500.0 ms, and longValue later
        // turns it into 2500.
        Double pingTimeoutSecondsValue = settings.getDouble("timeOnPageTimeout");
        Double pingTimeoutAndroidValue = pingTimeoutSecondsValue != null ? pingTimeoutSecondsValue * 1000 : null;

        boolean startTimer = isActive;
        // A missing item, app state not "active", a missing or non-positive timeout or an inactive
        // context all stop and clear the timer instead of starting it.
        if (pendingItem == null || appState == null || !"active".equals(appState.appState) || pingTimeoutAndroidValue == null || pingTimeoutAndroidValue <= 0 || !startTimer) {
            pingStartTime = 0;
            SafetyUtil.MAIN_HANDLER.removeCallbacks(pingRunnable);
            return;
        }

        pingTimeout = pingTimeoutAndroidValue.longValue();
        // Start of the measured span; sendPing subtracts this from the current time.
        pingStartTime = System.currentTimeMillis();
        SafetyUtil.runAfterDelay(pingTimeout, SafetyUtil.MAIN_HANDLER, pingRunnable);
    }

    /**
     * Activates the context when shouldBeActive(true) allows it, then, while active, allows
     * dispatch again on every resume, even if the context was already active. The ping timer
     * restarts only when none is running, so a running timer keeps its start time.
     */
    public final void onResume() {
        SafetyUtil.assertMainThread();

        if (!isActive && shouldBeActive(true)) {
            setActive(true);
        }

        if (isActive) {
            if (isAppStateCheckEnabled()) {
                if (appState != null && "active".equals(appState.appState)) {
                    registerContext();
                    campaignRegistry.setDispatchAllowed(contextId, true);
                }
            } else {
                registerContext();
                campaignRegistry.setDispatchAllowed(contextId, true);
            }

            if (pingStartTime == 0) {
                startPingTimer();
            }
        }
    }

    /**
     * Deactivates when shouldBeActive(false) says so, and clears the item, flushing its ping, when
     * the SDK is disabled. If the context stays active, dispatch is blocked while the app state is
     * not "active" (with the app-state check on), and the ping is flushed whenever the app state
     * is not "active".
     */
    public void onPause() {
        SafetyUtil.assertMainThread();

        if (isActive) {
            boolean shouldBeActive = shouldBeActive(false);
            if (shouldBeActive) {
                setActive(false);
            }
        }

        SdkInstance instance = (SdkInstance) sdkProvider.get();
        if (instance.disabled) {
            setItem(null);
        }

        if (isActive) {
            if (isAppStateCheckEnabled()) {
                if (appState == null || !"active".equals(appState.appState)) {
                    campaignRegistry.setDispatchAllowed(contextId, false);
                }
            }

            if (appState == null || !("active".equals(appState.appState))) {
                sendPing();
            }
        }
    }

    /**
     * Sends the time-on-page ping for the pending item, if one is running, and stops the ping timer.
     */
    public final void sendPing() {
        SafetyUtil.assertMainThread();

        if (pingStartTime != 0 && pendingItem != null) {
            // The reported time never exceeds the timeout: started at 1000, now 9000 and timeout
            // 5000 gives min(8000, 5000) = 5000 ms.
            long pingDuration = Math.min(System.currentTimeMillis() - pingStartTime, pingTimeout);
            SdkInstance instance = (SdkInstance) sdkProvider.get();
            String item = pendingItem;
            SafetyUtil.assertMainThread();
            if (!instance.isInactive()) {
                // A duration of 0, for example when the ping is sent in the same millisecond it
                // started, is logged as invalid and not sent.
                if (StringUtil.isNotEmpty(item) && pingDuration > 0L) {
                    // Without a started session the ping is only logged; the timer is still
                    // cleared below.
                    if (!instance.sessionStarted) {
                        Logger.log(2000, "a", null, "Ping: Ignoring, Melvalor not started or in design mode",
                                Long.toString(pingDuration), "ms ", item);
                    } else {
                        JSONObject event = instance.buildBaseEvent();
                        if (event != null) {
                            CommonUtils.putSafe(event, ".item", item);
                            CommonUtils.putSafe(event, ".top", pingDuration);
                            CommonUtils.putSafe(event, ".se", "p");
                            Logger.log(3000, "a", null, "Ping: sending ", Long.toString(pingDuration), "ms ", item);
                            instance.eventTracker.enqueue(event);
                        }
                    }
                } else {
                    Logger.log(2000, "a", null, "Ping: Ignoring, invalid", Long.toString(pingDuration), "ms ", item);
                }
            }
        }
        // Reset in every case, so a ping is reported at most once per timer start.
        pingStartTime = 0;
        SafetyUtil.MAIN_HANDLER.removeCallbacks(this.pingRunnable);
    }

    /**
     * Posts the work to the main thread, so callers on other threads can use it.
     */
    public final void trackAction(String productActionType) {
        SafetyUtil.runOnMainThread(new EventTask(this, productActionType, false, 1));
    }

    /**
     * Registers the context before building the event, then queues the statistics array as a JSON
     * string, with a test flag when isTest is true. Nothing is queued while the SDK is inactive or
     * when the serialized array is empty.
     */
    public final void trackStats(JSONArray statistics, boolean isTest) {
        String temp = statistics.toString();

        String note = isTest ? "test" : "";

        Logger.log(3000, "Context", null, "[", contextId, "] Tracking ", note, " stats: ", temp);

        registerContext();

        SdkInstance client = (SdkInstance) sdkProvider.get();
        SafetyUtil.assertMainThread();
        if (!client.isInactive() && StringUtil.isNotEmpty(temp)) {
            JSONObject event = client.buildBaseEvent();
            if (event != null) {
                CommonUtils.putSafe(event, ".cStat", temp);
                CommonUtils.putSafe(event, ".se", "m");
                if (isTest) {
                    CommonUtils.putSafe(event, ".test", "true");
                }
                client.eventTracker.enqueue(event);
            }
        }
    }
}
