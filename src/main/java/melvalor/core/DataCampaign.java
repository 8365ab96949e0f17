/*
 * Campaign subclass that keeps the base parsing and rejects any campaign whose target name starts
 * with evg, ignoring letter case.
 */
package melvalor.core;

import androidx.annotation.NonNull;

import app.util7.CampaignException;

import org.json.JSONObject;

public final class DataCampaign extends Campaign {

    public DataCampaign(@NonNull final JSONObject rawJson, @NonNull final JSONObject campaignJson, @NonNull final JSONObject content) throws CampaignException {
        super(rawJson, campaignJson, content);

        // Drop campaign if it's intended for an internal target
        if (targetName.toLowerCase(Constants.EN_US_POSIX).startsWith("evg")) {
            // Reached only after super succeeds, so missing-key errors take precedence; code 2000
            // differs from the base class's 1000.
            throw new CampaignException(2000, "Dropping Data Campaign intended for internal target: " + targetName);
        }
    }
}
