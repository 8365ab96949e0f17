/*
 * Runs one of several deferred SDK jobs, chosen by an integer type: campaign handler dispatch,
 * action tracking, notification click tracking, item view tracking, starting with a client
 * configuration, push token lookup and in-app message display. A caller builds the task with a
 * type plus payload and owner objects whose runtime classes depend on that type, then runs it, and
 * doWork casts both once it has branched. Most branches assert the main thread and read or update
 * shared objects such as CampaignContext, SdkInstance and CampaignDisplay. Several branches return
 * early when the SDK is inactive, not initialized or the display not started, and then nothing is
 * tracked or shown.
 */
package melvalor.core;

import android.content.Intent;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util3.CommonUtils;
import campaign.CampaignListener;
import logging.Logger;
import app.util7.PromoteUtil;
import app.util7.SafeRunnable;
import app.util7.SafetyUtil;
import app.util7.StringUtil;
import app.value.StringHolder;

public final class EventTask extends SafeRunnable {
    /**
     * Selects the branch in doWork: 0 to 6 have their own case and any other value falls to the
     * in-app display branch.
     */
    public final int type;
    /**
     * Cast to a different class per type (Campaign, String, CampaignContext, Intent, StringHolder,
     * JSONObject or Method), so a mismatched type and payload pair throws ClassCastException.
     */
    public final Object payload;
    public final Object owner;

    /**
     * Stores the branch selector with the two objects it will cast when run.
     */
    public EventTask(int type, Object payload, Object owner) {
        this.type = type;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Stores owner, payload and type just as the first constructor does, with the arguments in
     * another order.
     */
    public EventTask(Object owner, Object payload, boolean marker, int type) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void doWork() {
        switch (this.type) {
            case 0:
                // Builds the campaign description in errorMessage before the handler is called, so
                // it is already set if handleCampaign throws.
                errorMessage = "Exception in campaign handler for target [" + ((Campaign) this.payload).targetName + "] campaignId [" + ((Campaign) this.payload).campaignId + "] experienceId [" + ((Campaign) this.payload).experienceId + "] messageId [" + ((Campaign) this.payload).messageId + "] data: " + ((Campaign) this.payload).content;
                ((CampaignListener) this.owner).handleCampaign((Campaign) this.payload);
                return;
            case 1:
                SafetyUtil.assertMainThread();
                // The owner is the context, and the payload is the action name passed as the
                // second argument of trackAction.
                final CampaignContext context = (CampaignContext) this.owner;
                if (((SdkInstance) context.sdkProvider.get()).isInactive()) {
                    return;
                }
                // Registration runs first, so the contextId read on the next line is the value
                // after registerContext.
                context.registerContext();
                ((SdkInstance) context.sdkProvider.get()).trackAction(null, (String) this.payload, context.contextId);
                return;
            case 2:
                ((CampaignContext) this.payload).setCampaignHandler((CampaignListener) this.owner, "Videos Tab", true);
                return;
            case 3:
                final CampaignContext clickContext = (CampaignContext) this.owner;
                final Intent intent = (Intent) this.payload;
                // The experience id is required for tracking; piks is optional and the presence of
                // evg-t alone marks a test click.
                String experienceId = intent.getStringExtra("evg-eid");
                String piks = intent.getStringExtra("evg-piks");
                boolean isTest = intent.hasExtra("evg-t");
                SafetyUtil.assertMainThread();
                if (StringUtil.isNotEmpty(experienceId)) {
                    JSONObject stat = new JSONObject();
                    CommonUtils.put(stat, "id", experienceId);
                    CommonUtils.put(stat, "type", "e");
                    // Piks is attached only when it parses to a non-empty array, so an unparsable
                    // or empty value still tracks the click without it.
                    if (StringUtil.isNotEmpty(piks)) {
                        JSONArray piksArray = CommonUtils.parseArray(piks);
                        if (piksArray != null && piksArray.length() > 0) {
                            CommonUtils.put(stat, "piks", piksArray);
                        }
                    }
                    CommonUtils.put(stat, "stat", "c");
                    JSONArray stats = new JSONArray();
                    stats.put(stat);
                    Logger.log(3000, "Notification", null, "Found ", isTest ? "test" : "", " experience [", experienceId, "], tracking click");
                    clickContext.trackStats(stats, isTest);
                }
                // Removing the id means the same intent handled again fails the isNotEmpty check
                // and tracks no second click.
                intent.removeExtra("evg-eid");
                return;
            case 4:
                SafetyUtil.assertMainThread();
                final CampaignContext itemContext = (CampaignContext) this.owner;
                if (((SdkInstance) itemContext.sdkProvider.get()).isInactive()) {
                    return;
                }
                // Builds an item JSON holding only type "b" and the id, with every other field
                // passed as null; an empty id yields no item at all.
                final String itemId = ((StringHolder) this.payload).text;
                JSONObject itemJson;
                if (!StringUtil.isNotEmpty(itemId)) {
                    Logger.log(1000, "a", null, "Dropping ", StringHolder.class.getSimpleName(), " before sending to server: id is null or empty.");
                    itemJson = null;
                } else {
                    itemJson = new JSONObject();
                    CommonUtils.put(itemJson, "type", "b");
                    CommonUtils.put(itemJson, "_id", itemId);
                    CommonUtils.put(itemJson, "name", null);
                    CommonUtils.put(itemJson, "description", null);
                    CommonUtils.put(itemJson, "url", null);
                    CommonUtils.put(itemJson, "imageUrl", null);
                    CommonUtils.put(itemJson, "rating", null);
                    CommonUtils.put(itemJson, "numRatings", null);
                }
                if (itemJson == null) {
                    itemJson = null;
                } else {
                    CommonUtils.put(itemJson, "modifiedDate", null);
                    CommonUtils.put(itemJson, "subtitle", null);
                }
                // A missing or invalid item clears the context's item and tracks nothing, so a
                // stale item does not stay set.
                if (itemJson == null || !PromoteUtil.validateRequiredFields("item", itemJson)) {
                    itemContext.setItem(null);
                    return;
                }
                PromoteUtil.validateItemType(itemJson);
                itemContext.setItem(itemJson);
                JSONObject viewParams = new JSONObject();
                CommonUtils.put(viewParams, ".item", itemJson.toString());
                // Captured before registerContext, so the View Item action is tracked against the
                // id the context held before registration, unlike type 1, which reads it
                // afterwards.
                final String currentContextId = itemContext.contextId;
                itemContext.registerContext();
                ((SdkInstance) itemContext.sdkProvider.get()).trackAction(viewParams, "View Item", currentContextId);
                return;
            case 5:
                SafetyUtil.assertMainThread();
                // Start is refused before SDK initialization and ignored once a session has
                // started.
                if (!SdkInstance.initialized) {
                    return;
                }
                final SdkInstance sdk = (SdkInstance) this.owner;
                if (sdk.sessionStarted) {
                    Logger.log(2000, "a", null, "Ignoring start request, already started");
                    return;
                }
                final JSONObject clientConfig = (JSONObject) this.payload;
                // Optional keys are only invalid when present with a wrong value
                ArrayList<String> invalidKeys = new ArrayList<>();
                // account and dataset are required and must be non-empty strings.
                if (!StringUtil.isNotEmpty((String) CommonUtils.getValue(String.class, "account", clientConfig))) {
                    invalidKeys.add("account");
                }
                if (!StringUtil.isNotEmpty((String) CommonUtils.getValue(String.class, "dataset", clientConfig))) {
                    invalidKeys.add("dataset");
                }
                String protocol = (String) CommonUtils.getValue(String.class, "protocol", clientConfig);
                Object protocolValue = null;
                try {
                    // JSONObject.get throws when the key is absent, so a null raw value means the
                    // optional key was not given and is not checked.
                    protocolValue = clientConfig.get("protocol");
                } catch (Exception e) {
                    // key absent
                }
                // When present, protocol must be exactly "https" or "http"; for example "HTTPS" or
                // "ftp" is rejected.
                if (protocolValue != null && !"https".equals(protocol) && !"http".equals(protocol)) {
                    invalidKeys.add("protocol");
                }
                String domain = (String) CommonUtils.getValue(String.class, "domain", clientConfig);
                Object domainValue = null;
                try {
                    domainValue = clientConfig.get("domain");
                } catch (Exception e) {
                    // key absent
                }
                if (domainValue != null && !StringUtil.isNotEmpty(domain)) {
                    invalidKeys.add("domain");
                }
                Integer port = (Integer) CommonUtils.getValue(Integer.class, "port", clientConfig);
                Object portValue = null;
                try {
                    portValue = clientConfig.get("port");
                } catch (Exception e) {
                    // key absent
                }
                // A present key is flagged when the typed read returns null, for example a port
                // whose raw value getValue does not return as an Integer.
                if (portValue != null && port == null) {
                    invalidKeys.add("port");
                }
                Boolean useCdn = (Boolean) CommonUtils.getValue(Boolean.class, "useCDN", clientConfig);
                Object useCdnValue = null;
                try {
                    useCdnValue = clientConfig.get("useCDN");
                } catch (Exception e) {
                    // key absent
                }
                if (useCdnValue != null && useCdn == null) {
                    invalidKeys.add("useCDN");
                }
                Boolean usePush = (Boolean) CommonUtils.getValue(Boolean.class, "usePushNotifications", clientConfig);
                Object usePushValue = null;
                try {
                    usePushValue = clientConfig.get("usePushNotifications");
                } catch (Exception e) {
                    // key absent
                }
                if (usePushValue != null && usePush == null) {
                    invalidKeys.add("usePushNotifications");
                }
                // Any invalid key aborts the start and lists every bad key in a single log line.
                if (!invalidKeys.isEmpty()) {
                    Logger.log(1000, "Config", null, "Invalid keys: ", invalidKeys.toString());
                    Logger.log(1000, "a", null, "Cannot start, invalid client configuration: ", clientConfig.toString());
                    return;
                }
                sdk.sessionStarted = true;
                // Layer 1 is the layer replaced with the new configuration below, so it still
                // holds the previously stored client configuration.
                JSONObject storedConfig = sdk.configStore.layers[1];
                String dataset = (String) CommonUtils.getValue(String.class, "dataset", clientConfig);
                String account = (String) CommonUtils.getValue(String.class, "account", clientConfig);
                String storedDataset = (String) CommonUtils.getValue(String.class, "dataset", storedConfig);
                String storedAccount = (String) CommonUtils.getValue(String.class, "account", storedConfig);
                // Groups as (dataset mismatch) || (account mismatch); a stored value of null never
                // triggers. Example: stored dataset "a" and new "b" queues a ResetTask.
                if (storedDataset != null && !storedDataset.equals(dataset) || storedAccount != null && !storedAccount.equals(account)) {
                    Logger.log(2000, "Config", null, "Will require reset to update from old client configuration: ", storedConfig.toString());
                    SafetyUtil.runOnMainThread(new ResetTask(sdk, false));
                    sdk.sessionStarted = true;
                }
                Logger.log(3000, "a", null, "Starting with client configuration: ", clientConfig.toString());
                // The new configuration replaces layer 1 only after the reset check, which needs
                // the old values.
                sdk.configStore.replaceLayer(clientConfig, 1);
                // Runs inline on the current thread rather than being posted.
                new StopTask(sdk, 1).run();
                return;
            case 6:
                try {
                    // The payload is a static no-argument method whose result is the receiver for
                    // the owner method, which returns the token string.
                    Object invoke = ((Method) this.payload).invoke(null, null);
                    String nativeSetFirebaseToken = (String) ((Method) this.owner).invoke(invoke, null);
                    ServiceLocator.getSdkCore().logPushTokenPrefix(nativeSetFirebaseToken);
                    return;
                } catch (Exception e) {
                    // Any failure of either reflective call is logged and ends the task; no token
                    // is reported.
                    Logger.log(2000, "p0", null, "Unable to fetch Firebase token via FirebaseInstanceId.getInstance().getToken(). Please see Melvalor.setFirebaseToken method doc on when to additionally call the method to ensure timely token updates.");
                    return;
                }
            default:
                final CampaignDisplay display = (CampaignDisplay) this.owner;
                final Campaign campaign = (Campaign) this.payload;
                // Only InAppCampaign instances are displayed; any other campaign is logged and
                // dropped.
                if (!(campaign instanceof InAppCampaign)) {
                    Logger.log(2000, "UIManager", null, "Ignoring unexpected campaign: ", campaign.campaignJson.toString());
                    return;
                }
                InAppCampaign inAppCampaign = (InAppCampaign) campaign;
                SafetyUtil.assertMainThread();
                InAppMessage current = display.current;
                // A campaign equal to the one already held as current is dropped, so repeated
                // delivery does not show it twice.
                if (inAppCampaign.equals(current == null ? null : current.campaign)) {
                    Logger.log(4000, "UIManager", null, "Ignoring equivalent InAppMessage [", inAppCampaign.campaignId, ":", inAppCampaign.experienceId, ":", inAppCampaign.messageId, "], already showing or will show");
                    return;
                }
                final InAppMessage message = new InAppMessage(inAppCampaign);
                final Campaign messageCampaign = message.campaign;
                SafetyUtil.assertMainThread();
                // Nothing is tracked or shown when the display has no context or has not been
                // started.
                if (display.context == null || !display.started) {
                    return;
                }
                // Control group campaigns are not rendered and do not replace the current message;
                // they are passed to CampaignEventTask with event 0 on the main thread.
                if (messageCampaign.isControl) {
                    Logger.log(3000, "UIManager", null, "Tracking impression but not rendering, control group, InAppMessage [", messageCampaign.campaignId, ":", messageCampaign.experienceId, ":", messageCampaign.messageId, "]");
                    final CampaignContext messenger = display.messenger;
                    SafetyUtil.runOnMainThread(new CampaignEventTask(messenger, messageCampaign, 0));
                    return;
                }
                // The previous message's view is dismissed and the current slot cleared before the
                // new message is set, so only one message is held and shown at a time.
                InAppMessage previous = display.current;
                if (previous != null) {
                    SafetyUtil.assertMainThread();
                    InAppMessageView previousView = previous.view;
                    if (previousView != null) {
                        InAppMessageView.dismiss(previousView, true);
                        previous.view = null;
                    }
                    display.current = null;
                }
                display.current = message;
                message.show();
                return;
        }
    }
}
