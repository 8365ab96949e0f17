/*
 * Plain holder pairing a CampaignListener as settings with a Campaign as view.
 */
package melvalor.core;

import campaign.CampaignListener;

public final class InAppHolder {
    public CampaignListener settings;
    public Campaign view;
}
