/*
 * Holds one action of an in-app message, parsed from JSON, and performs it against the owning
 * InAppMessageView. The constructor reads hide, trackDismissal, link and trackAction, and keeps
 * each default when the key is missing or cannot be read as the needed type. perform queues
 * campaign events, may hide the view and clear the display's current message, tracks a named
 * action, and either opens the link at once or leaves it in the view's label, which
 * OverlayAnimatorListener kind 1 opens when its animation ends.
 */
package melvalor.core;

import app.collections.StringFormatter;
import app.util7.NetworkUtil;
import app.util7.SafetyUtil;
import app.util7.StringUtil;

import logging.Logger;

import org.json.JSONObject;

public final class InAppAction {
    public String link;
    public final String logPrefix;
    public final InAppMessageView owner;
    /**
     * Defaults when the JSON omits a key: hide on, dismissal tracking on, no tracked action and no
     * link.
     */
    public boolean hideOnAction = true;
    public boolean trackDismissal = true;
    public String trackAction = null;

    public InAppAction(InAppMessageView inAppMessageView, JSONObject jSONObject, String str) {
        this.owner = inAppMessageView;
        this.logPrefix = StringFormatter.concat("Action [", str, "]: ");
        Boolean bool = null;
        try {
            // JSONObject.getBoolean throws for a missing key or a value that is not a boolean or
            // the text true or false; the catch then keeps the default.
            bool = Boolean.valueOf(jSONObject.getBoolean("hide"));
        } catch (Exception unused) {
        }
        if (bool != null) {
            this.hideOnAction = bool.booleanValue();
        }
        Boolean bool2 = null;
        try {
            bool2 = Boolean.valueOf(jSONObject.getBoolean("trackDismissal"));
        } catch (Exception unused2) {
        }
        if (bool2 != null) {
            this.trackDismissal = bool2.booleanValue();
        }
        String str2 = null;
        try {
            str2 = jSONObject.getString("link");
        } catch (Exception unused3) {
        }
        if (str2 != null) {
            this.link = str2;
        }
        String str3 = null;
        try {
            str3 = jSONObject.getString("trackAction");
        } catch (Exception unused4) {
        }
        if (str3 != null) {
            this.trackAction = str3;
        }
    }

    /**
     * Must run on the main thread.
     */
    public static void perform(InAppAction inAppAction) {
        String str = inAppAction.trackAction;
        InAppMessageView inAppMessageView = inAppAction.owner;
        InAppMessage settings = inAppMessageView.settings;
        SafetyUtil.assertMainThread();
        Logger.log(3000, "InAppMessage", null, inAppAction.logPrefix, "Performing");
        String link = inAppAction.link;
        // A non-empty link queues campaign event 1 and dismissal tracking queues event 2, both
        // posted to the main thread in that order.
        if (StringUtil.isNotEmpty(link)) {
            CampaignContext campaignContext = settings.campaignTracker;
            InAppCampaign inAppCampaign = settings.campaign;
            SafetyUtil.runOnMainThread(new CampaignEventTask(campaignContext, inAppCampaign, 1));
        }
        if (inAppAction.trackDismissal) {
            CampaignContext campaignContext = settings.campaignTracker;
            InAppCampaign inAppCampaign = settings.campaign;
            SafetyUtil.runOnMainThread(new CampaignEventTask(campaignContext, inAppCampaign, 2));
        }
        // The link is stored on the view before hiding, so an animation-end handler can open it if
        // the view is still dismissing.
        inAppMessageView.label = link;
        CampaignDisplay campaignDisplay = settings.viewManager;
        if (inAppAction.hideOnAction) {
            inAppMessageView.animateOut();
            SafetyUtil.assertMainThread();
            // The shown view is dismissed and current cleared only when this message is the
            // display's current one, so a newer message is not removed.
            if (campaignDisplay.current == settings) {
                SafetyUtil.assertMainThread();
                InAppMessage current = campaignDisplay.current;
                if (current != null) {
                    SafetyUtil.assertMainThread();
                    InAppMessageView shownView = current.view;
                    if (shownView != null) {
                        InAppMessageView.dismiss(shownView, true);
                        current.view = null;
                    }
                    campaignDisplay.current = null;
                }
            }
        }
        if (StringUtil.isNotEmpty(str)) {
            settings.campaignTracker.trackAction(str);
        }
        // Open the link right away unless the view is still attached and animating out
        if (StringUtil.isNotEmpty(link) && (inAppMessageView.getParent() == null || !inAppMessageView.dismissing)) {
            NetworkUtil.openUrl(inAppMessageView.getContext(), link);
            // Clearing label stops an animation-end handler from opening the same link again.
            inAppMessageView.label = null;
        }
    }
}
