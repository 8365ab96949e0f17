/*
 * Records one campaign event, picked by eventType: 0 is an impression, 1 is a clickthrough, and
 * any other value is a dismissal. Each branch does nothing if the SDK instance from the context's
 * provider is inactive. Otherwise it builds an event array from the campaign with a one-letter
 * code ("i", "c" or "d"), logs it, registers the context, and passes the array to trackStats with
 * the campaign's test flag. Clickthroughs and dismissals are dropped for control-group campaigns,
 * but impressions are tracked for every campaign.
 */
package melvalor.core;

import app.util7.SafeRunnable;

import logging.Logger;

import org.json.JSONArray;

public final class CampaignEventTask extends SafeRunnable {
    public final CampaignContext campaignContext;
    public final Campaign campaign;
    /**
     * Picks the event kind: 0 is an impression, 1 is a clickthrough, and anything else (for
     * example 2 or -1) is a dismissal.
     */
    public final int eventType;

    public CampaignEventTask(CampaignContext campaignContext, Campaign campaign, int i) {
        this.eventType = i;
        this.campaignContext = campaignContext;
        this.campaign = campaign;
    }

    @Override
    public final void doWork() {
        switch (this.eventType) {
            case 0:
                CampaignContext campaignContext = this.campaignContext;
                // The SDK instance is read from the provider each time the task runs, so it is
                // checked against the state at run time rather than at construction.
                if (!((SdkInstance) campaignContext.sdkProvider.get()).isInactive()) {
                    Campaign campaign = this.campaign;
                    JSONArray i = Campaign.buildEventArray(campaign, "i");
                    Logger.log(3000, "Context", null, new String[]{"[", campaignContext.contextId, "] Tracking impression for campaign [", campaign.campaignName, ":", campaign.campaignId, "]"});
                    // registerContext runs before trackStats in all three branches, so the context
                    // is registered before any stats from this task are sent.
                    campaignContext.registerContext();
                    campaignContext.trackStats(i, campaign.isTest);
                    return;
                }
                return;
            case 1:
                CampaignContext campaignContext2 = this.campaignContext;
                if (!((SdkInstance) campaignContext2.sdkProvider.get()).isInactive()) {
                    Campaign campaign2 = this.campaign;
                    // Users in the control group get no clickthrough record; this is logged at
                    // level 1000 instead of 3000.
                    if (campaign2.isControl) {
                        Logger.log(1000, "Context", null, new String[]{"[", campaignContext2.contextId, "] Ignoring invalid clickthrough for user in control group on campaign [", campaign2.campaignName, ":", campaign2.campaignId, "]"});
                        return;
                    }
                    JSONArray i2 = Campaign.buildEventArray(campaign2, "c");
                    Logger.log(3000, "Context", null, new String[]{"[", campaignContext2.contextId, "] Tracking clickthrough for campaign [", campaign2.campaignName, ":", campaign2.campaignId, "]"});
                    campaignContext2.registerContext();
                    campaignContext2.trackStats(i2, campaign2.isTest);
                    return;
                }
                return;
            // Any eventType other than 0 or 1 reaches this dismissal branch; no value is rejected.
            default:
                CampaignContext campaignContext3 = this.campaignContext;
                if (!((SdkInstance) campaignContext3.sdkProvider.get()).isInactive()) {
                    Campaign campaign3 = this.campaign;
                    // As with clickthroughs, a dismissal in a control-group campaign is logged and
                    // never passed to trackStats.
                    if (campaign3.isControl) {
                        Logger.log(1000, "Context", null, new String[]{"[", campaignContext3.contextId, "] Ignoring invalid dismissal for user in control group on campaign [", campaign3.campaignName, ":", campaign3.campaignId, "]"});
                        return;
                    }
                    JSONArray i3 = Campaign.buildEventArray(campaign3, "d");
                    Logger.log(3000, "Context", null, new String[]{"[", campaignContext3.contextId, "] Tracking dismissal for campaign [", campaign3.campaignName, ":", campaign3.campaignId, "]"});
                    campaignContext3.registerContext();
                    campaignContext3.trackStats(i3, campaign3.isTest);
                    return;
                }
                return;
        }
    }
}
