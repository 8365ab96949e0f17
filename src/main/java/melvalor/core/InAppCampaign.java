package melvalor.core;

import androidx.annotation.NonNull;

import app.util7.CampaignException;

import org.json.JSONObject;

/**
 * Accepts only targets starting with "evg" in any case, and routingId exactly "Global". The same
 * JSON serves as both message and content.
 */
public final class InAppCampaign extends Campaign {

    public InAppCampaign(@NonNull final JSONObject rawJson, @NonNull final JSONObject messageJson) throws CampaignException {
        super(rawJson, messageJson, messageJson);

        // Drop campaign if it's not intended for an internal target
        if (!targetName.toLowerCase(Constants.EN_US_POSIX).startsWith("evg")) {
            throw new CampaignException(2000, "Dropping In-App Message for external target: " + targetName);
        }

        // Drop campaign if it isn't a global message
        if (!"Global".equals(routingId)) {
            throw new CampaignException(2000, "Dropping In-App Message for non-global contextId: " + routingId);
        }
    }

}
