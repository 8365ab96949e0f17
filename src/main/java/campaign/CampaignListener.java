package campaign;

import melvalor.core.Campaign;

/**
 * Receives the campaigns the in-app SDK dispatches to the target it was registered for, on the
 * main thread.
 */
public interface CampaignListener {
    void handleCampaign(Campaign campaign);
}
