/*
 * Parses a campaign's JSON into immutable public fields and builds the event JSON that reports a
 * status for it. The constructor reads campaign-level keys from rawJson and message-level keys
 * from messageJson. It notes each required key that is absent or rejected by
 * StringUtil.isNotEmpty, assigns every final field anyway, and only then throws one
 * CampaignException naming all of them. DataCampaign and InAppCampaign call it first and then drop
 * campaigns by target. buildEventArray pairs an experience-level event and a message-level event
 * from buildEventJson, and equality compares the raw JSON.
 */
package melvalor.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util3.CommonUtils;
import logging.Logger;
import app.util7.CampaignException;
import app.util7.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class Campaign {
    public final JSONObject campaignJson;// Raw JSON used for campaign creation
    public final String campaignId;
    public final String campaignName;
    public final String routingId;
    public final String experienceId;
    public final String experienceName;
    @Nullable public final String contentHash;// May be null
    public final boolean isControl;
    public final boolean isTest;
    /**
     * Null when neither the message ttl nor the campaignTTL setting gives a positive number of
     * seconds.
     */
    public final Date expiresAt;
    /**
     * messageId, targetName, contentHash and promotedItemKeys come from messageJson; the other
     * parsed fields come from rawJson.
     */
    public final String messageId;
    public final String targetName;
    /**
     * Null rather than empty, and holds only the entries of promotedItemKeys that are JSON
     * objects.
     */
    @Nullable public final JSONArray promotedItemKeys;// May be null
    public final JSONObject content;

    public Campaign(@NonNull final JSONObject rawJson, @NonNull final JSONObject messageJson, @NonNull final JSONObject contentJson)
            throws CampaignException {
        campaignJson = rawJson;

        // Names of required keys that are absent or empty, gathered so that one exception can
        // report all of them.
        List<String> missingJson = new ArrayList<>();

        String stringData;

        // stringData is reset before each read so that a failed getString leaves null instead of
        // the previous key's value.
        stringData = null;
        try {
            stringData = rawJson.getString("campaignName");
        } catch (Exception e) { /* Ignore */ }
        // A missing key becomes an empty string, so the required String fields are never null even
        // though the constructor then throws.
        campaignName = stringData == null ? "" : stringData;
        if (!StringUtil.isNotEmpty(campaignName)) missingJson.add("campaignName");

        stringData = null;
        try {
            stringData = rawJson.getString("campaignId");
        } catch (Exception e) { /* Ignore */ }
        campaignId = stringData == null ? "" : stringData;
        if (!StringUtil.isNotEmpty(campaignId)) missingJson.add("campaignId");

        Logger.log(3000, "Campaign", null, "Received [", campaignName, ":", campaignId, "]");

        stringData = null;
        try {
            stringData = rawJson.getString("routingId");
        } catch (Exception e) { /* Ignore */ }
        routingId = stringData == null ? "" : stringData;
        if (!StringUtil.isNotEmpty(routingId)) missingJson.add("routingId");

        stringData = null;
        try {
            stringData = rawJson.getString("experienceId");
        } catch (Exception e) { /* Ignore */ }
        experienceId = stringData == null ? "" : stringData;
        if (!StringUtil.isNotEmpty(experienceId)) missingJson.add("experienceId");

        stringData = null;
        try {
            stringData = rawJson.getString("experienceName");
        } catch (Exception e) { /* Ignore */ }
        experienceName = stringData == null ? "" : stringData;
        if (!StringUtil.isNotEmpty(experienceName)) missingJson.add("experienceName");

        stringData = null;
        try {// Optional, only get value
            stringData = rawJson.getString("userGroup");
        } catch (Exception e) { /* Ignore */ }

        // Only the exact string Control marks a control campaign. Anything else, including a
        // missing key, counts as the default group, and every value other than Control or Default
        // is logged, null included.
        isControl = "Control".equals(stringData);
        if (!isControl && !"Default".equals(stringData)) {
            Logger.log(2000, "Campaign", null, "Ignoring invalid userGroup: ", stringData);
        }

        isTest = rawJson.has("test");// Has element == test, no need to examine value

        stringData = null;
        try {
            stringData = messageJson.getString("id");
        } catch (Exception e) { /* Ignore */ }
        messageId = stringData == null ? "" : stringData;
        // Reported under the JSON key name id, not the field name.
        if (!StringUtil.isNotEmpty(messageId)) missingJson.add("id");

        stringData = null;
        try {
            stringData = messageJson.getString("contentHash");
        } catch (Exception e) { /* Ignore */ }
        // Unlike the required strings, a missing contentHash stays null instead of becoming an
        // empty string.
        contentHash = stringData;
        // Allow missing

        stringData = null;
        try {
            stringData = messageJson.getString("targetName");
        } catch (Exception e) { /* Ignore */ }
        targetName = stringData == null ? "" : stringData;
        if (!StringUtil.isNotEmpty(targetName)) missingJson.add("targetName");

        Long longObj = null;
        try {
            // ttl is in seconds. A missing or non-numeric value leaves longObj null, and the
            // campaignTTL setting is used instead.
            longObj = messageJson.getLong("ttl");
        } catch (Exception e) { /* Ignore */ }
        if (longObj == null) {
            Number number = ServiceLocator.getSettings().findValue("campaignTTL", Number.class, true);
            if (number != null) longObj = number.longValue();
        }
        // Zero or negative TTLs mean no expiry. Example: ttl 3600 gives an expiry one hour after
        // this constructor runs.
        if (longObj != null && longObj > 0) {
            final long now = System.currentTimeMillis();
            expiresAt = new Date(now + (longObj * 1000));
        } else {
            expiresAt = null;
        }

        JSONArray list;
        list = null;
        try {
            list = messageJson.getJSONArray("promotedItemKeys");
        } catch (Exception e) { /* Ignore */ }
        final JSONArray safeList = new JSONArray();
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject obj = null;
                try {
                    // Non-object entries are skipped, so [{"k":1}, "x"] keeps one entry.
                    obj = list.getJSONObject(i);
                } catch (Exception e) { /* Ignore, not an object */ }
                if (obj == null) {
                    Logger.log(2000, "Campaign", null, "Ignoring invalid promoted item, null or not a JSONObject");
                } else {
                    CommonUtils.addJsonToArray(safeList, obj);
                }
            }
        }
        this.promotedItemKeys = safeList.length() > 0 ? safeList : null;

        content = contentJson;

        // Fail if required elements are missing
        if (missingJson.size() > 0) {
            final String log = "JSON missing required elements: " + missingJson.toString();
            // Thrown only after every final field is assigned, and the message lists all missing
            // keys, e.g. [campaignId, targetName].
            throw new CampaignException(1000, log);
        }
    }

    /**
     * For a non-control campaign with no promoted items and status s, tracksExperiences true gives
     * {id: experienceId, type: e, stat: s}. False gives {id: messageId, eid: experienceId, type:
     * m, stat: s}.
     */
    public static JSONObject buildEventJson(@NonNull final Campaign campaign, @NonNull final String status, final boolean tracksExperiences) {
        final JSONObject resultObj = new JSONObject();
        // Experiences must have type and id, messages must have experience id, type, and message id
        if (tracksExperiences) {
            CommonUtils.putJsonField(resultObj, "id", campaign.experienceId);
            CommonUtils.putJsonField(resultObj, "type", "e");
        } else {
            CommonUtils.putJsonField(resultObj, "id", campaign.messageId);
            CommonUtils.putJsonField(resultObj, "eid", campaign.experienceId);
            CommonUtils.putJsonField(resultObj, "type", "m");
        }

        if (campaign.promotedItemKeys != null && campaign.promotedItemKeys.length() > 0) {
            CommonUtils.putJsonField(resultObj, "piks", campaign.promotedItemKeys);
        }

        CommonUtils.putJsonField(resultObj, "stat", status);

        // The default group adds no ug key; only control campaigns are marked.
        if (campaign.isControl) {
            CommonUtils.putJsonField(resultObj, "ug", "Control");
        }

        return resultObj;
    }

    public static JSONArray buildEventArray(@NonNull final Campaign campaign, @NonNull final String status) {
        JSONArray arrayObj = new JSONArray();
        // The experience event always comes first and the message event second, both with the same
        // status.
        JSONObject jsonObj = buildEventJson(campaign, status, true);
        CommonUtils.addJsonToArray(arrayObj, jsonObj);
        jsonObj = buildEventJson(campaign, status, false);
        CommonUtils.addJsonToArray(arrayObj, jsonObj);
        return arrayObj;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Campaign)) return false;
        // Equality depends only on the raw campaign JSON, so instances of different subclasses, or
        // built with different messageJson, compare equal when rawJson matches.
        return CommonUtils.jsonObjectsEqual(this.campaignJson, ((Campaign) object).campaignJson);
    }

    @Override
    public final int hashCode() {
        // The hash mixes the parsed identifying fields with isControl boxed to Boolean;
        // Arrays.hashCode accepts a null contentHash.
        return Arrays.hashCode(new Object[] {routingId, campaignId, campaignName, experienceId, experienceName, isControl, contentHash, messageId, targetName});
    }
}
