package app.support2;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.util7.SafetyUtil;
import campaign.CampaignListener;
import logging.Logger;
import melvalor.core.Campaign;
import melvalor.core.ClientState;
import melvalor.core.EventTask;
import melvalor.core.InAppHolder;

/**
 * The in-app SDK's campaign dispatcher. Per context id it keeps a ClientState: whether
 * dispatching is allowed, and per target name an InAppHolder with the handler and a campaign held
 * for it. Campaigns reach their handler on the main thread; one that has expired is dropped.
 */
public final class TaggedHandler {
    public HashMap<String, ClientState> clientStates;

    /** Drops every registered context, with its handlers and held campaigns. */
    public void initialize() {
        clientStates.clear();
    }

    /** Allows or stops dispatching in the context; allowing delivers the campaigns held for handlers. */
    public void setDispatchAllowed(String contextId, boolean allowed) {
        SafetyUtil.assertMainThread();
        ClientState state = contextId == null ? null : clientStates.get(contextId);
        if (state == null || state.enabled == allowed) {
            return;
        }
        state.enabled = allowed;
        Logger.log(4000, "CampaignDispatcher", null, allowed ? "Allow" : "Disallow", " dispatch, contextId ", contextId);
        if (!allowed) {
            return;
        }
        for (Map.Entry<String, InAppHolder> entry : ((HashMap<String, InAppHolder>) state.attributes).entrySet()) {
            InAppHolder holder = entry.getValue();
            if (holder.settings != null && holder.view != null) {
                Campaign campaign = holder.view;
                holder.view = null;
                Logger.log(3000, "CampaignDispatcher", null, "Dispatch campaign held for target ", entry.getKey());
                dispatchCampaign(campaign, holder.settings);
            }
        }
    }

    public void dispatchCampaign(Campaign campaign, CampaignListener handler) {
        if (campaign.expiresAt != null && campaign.expiresAt.before(new Date())) {
            Logger.log(2000, "CampaignDispatcher", null, "Dropping expired campaign: [", campaign.campaignName, ":",
                    campaign.campaignId, "]");
            return;
        }
        Logger.log(3000, "CampaignDispatcher", null, "Dispatch to target ", campaign.targetName, ", campaign: [",
                campaign.campaignName, ":", campaign.campaignId, "]");
        SafetyUtil.runOnMainThread(new EventTask(handler, campaign, false, 0));
    }

    /** Forgets the context: its handlers and held campaigns. */
    public void removeContext(String contextId) {
        SafetyUtil.assertMainThread();
        if (clientStates.remove(contextId) != null) {
            Logger.log(4000, "CampaignDispatcher", null, "Unregister contextId ", contextId);
        }
    }
}
