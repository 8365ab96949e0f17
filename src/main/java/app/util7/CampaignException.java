/*
 * Checked exception that also logs its message under the tag Campaign when the given level is
 * positive.
 */
package app.util7;

import logging.Logger;

public final class CampaignException extends Exception {
    public CampaignException(int log, String message) {
        super(message, null);
        if (log > 0) {
            Logger.log(log, "Campaign", null, message);
        }
    }
}
