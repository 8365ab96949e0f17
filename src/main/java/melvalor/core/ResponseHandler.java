/*
 * Routes a JSON response by kind, and both branches expect the main thread. Kind 0 treats target
 * as an SdkInstance and parses event results; any other kind treats target as an EventQueue and
 * completes its in-flight send. Each branch ignores responses whose summary object is not the
 * expected sender. For events, each row may update the visitor affinity layer and log an error
 * code. Each campaign response in a row yields at most one campaign, which is dispatched to its
 * target's handler or held in an InAppHolder until one is allowed.
 */
package melvalor.core;

import logging.Logger;
import app.support2.TaggedHandler;
import app.util3.CommonUtils;
import app.util7.CampaignException;
import app.util7.SafetyUtil;
import app.util7.StringUtil;
import model.PropertyValue;
import java.util.HashMap;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseHandler
{
	/**
	 * Zero selects event-response parsing; any other value selects queue-send completion.
	 */
	public final int kind;

	/**
	 * Cast to SdkInstance when kind is 0 and to EventQueue otherwise, so a mismatched pair throws
	 * ClassCastException in onResponse.
	 */
	public final Object target;

	/**
	 * Arguments arrive as target then kind, the reverse of the field order.
	 */
	public ResponseHandler(final Object con, final int what)
	{
		kind = what;
		target = con;
	}

	public final void onResponse(
		final Object summary, final UUID detail, final PropertyValue tag, final JSONArray rows)
	{
		switch (kind)
		{
		default:
			// Send result of an event queue: on a match, notify its listener and reset the queue
			SafetyUtil.assertMainThread();
			EventQueue owner = (EventQueue)target;
			// The sender must be the same object and the request id must be equal, so a response
			// to an earlier request id is ignored; detail must be non-null once the sender
			// matches.
			if ((summary == owner.sender) && (detail.equals(owner.requestId)))
			{
				// The count is read from inFlight before it is nulled below.
				Logger.log(3000, "Events", null, "Successfully sent ",
					java.lang.Integer.toString(((EventQueue)target).inFlight.length()), " events.");
				owner = (EventQueue)target;
				SafetyUtil.assertMainThread();
				if (owner.successRef != null)
				{
					// A null from successRef means no listener is notified, but the reset below
					// still runs.
					ResponseHandler con = (ResponseHandler)owner.successRef.get();
					// The listener gets the queue itself as summary, so a kind-0 listener accepts
					// it only when its sdk.eventTracker is this queue. Afterwards the timer, last
					// attempt, in-flight batch and request id are reset before sendIfReady runs.
					if (con != null) con.onResponse(owner, detail, tag, rows);
				}
				((EventQueue)target).throttleTimer.cancel();
				((EventQueue)target).lastAttempt = 0L;
				((EventQueue)target).inFlight = null;
				((EventQueue)target).requestId = null;
				((EventQueue)target).sendIfReady();
			}
			break;
		case 0:
			// Event responses: handle id corrections, error codes and campaigns to dispatch
			SdkInstance sdk = (SdkInstance)target;
			// Responses from any other tracker return silently, before the main-thread check.
			if (summary != sdk.eventTracker) return;
			SafetyUtil.assertMainThread();
			if (sdk.isInactive()) return;
			// Only this rejection is logged; an inactive instance returns without a message.
			if (!sdk.sessionStarted)
			{
				Logger.log(4000, "Events", null, "Ignoring response, Tracklet not started or in design mode");
				return;
			}
			// Rows are handled independently; a malformed row is logged and skipped without ending
			// the loop.
			for (int i = 0; i < rows.length(); i++)
			{
				JSONObject record = null;
				try
				{
					// A non-object entry throws here; the exception is swallowed and record stays
					// null.
					record = rows.getJSONObject(i);
				}
				catch (Exception swallow1)
				{
				}
				if (record == null)
				{
					Object expected = null;
					try
					{
						expected = rows.get(i);
					}
					catch (Exception swallow1)
					{
					}
					// Logs the class name of the bad entry, or null if the entry itself could not
					// be read.
					String typeName = (expected == null) ? null : expected.getClass().getCanonicalName();
					Logger.log(1000, "Events", null, "Unexpected event class: ", typeName,
						" in events: ", rows.toString());
					continue;
				}
				String key = null;
				try
				{
					key = record.getString("anonAffinityId");
				}
				catch (Exception swallow1)
				{
				}
				// A missing anonAffinityId leaves key null and skips this update; key is then
				// reused below as the error label.
				if (StringUtil.isNotEmpty(key))
				{
					JSONObject view = new JSONObject();
					CommonUtils.put(view, "__visitorAffinityId", key);
					sdk.configStore.setLayer(view, 2);
				}
				Integer status = CommonUtils.getIntOrNull("errorCode", record);
				JSONArray genericEntries = null;
				try
				{
					genericEntries = record.getJSONArray("validationErrors");
				}
				catch (Exception swallow1)
				{
				}
				// A null or zero errorCode counts as no error.
				if ((status != null) && (status != 0))
				{
					// Unknown codes fall back to their number, so status 7 is logged as "[7]".
					switch (status.intValue())
					{
					case 5:
						key = "invalid event";
						break;
					// Continuing the outer loop skips this record's error log and campaign
					// responses entirely.
					case 4:
						Logger.log(3000, "Events", null, "Response contained an anonymous id correction");
						continue;
					case 3:
						key = "busy";
						break;
					case 1:
						key = "missing encrypted user id parameter";
						break;
					case 2:
						key = "invalid encrypted user id parameter";
						break;
					default:
						key = status.toString();
						break;
					}
					if (genericEntries == null)
					{
						Logger.log(1000, "Events", null, "Response contained the error code [", key,
							"]");
					}
					else
					{
						Logger.log(1000, "Events", null, "Response contained the error code [", key,
							"] with the validation errors: ", genericEntries.toString());
					}
				}
				// Any code other than 4 still lets campaign responses be processed.
				JSONArray notes = null;
				try
				{
					notes = record.getJSONArray("campaignResponses");
				}
				catch (Exception swallow1)
				{
				}
				if (notes == null) continue;
				// Each campaign response entry yields at most one payload.
				for (int i2 = 0; i2 < notes.length(); i2++)
				{
					JSONObject descriptor = null;
					try
					{
						descriptor = notes.getJSONObject(i2);
					}
					catch (Exception swallow1)
					{
					}
					if (descriptor == null)
					{
						Object expected = null;
						try
						{
							expected = notes.get(i2);
						}
						catch (Exception swallow1)
						{
						}
						key = (expected == null) ? null : expected.getClass().getCanonicalName();
						Logger.log(2000, "Campaign", null, "Ignoring, found unexpected class: ", key);
						continue;
					}
					Campaign payload = null;
					// An empty object leaves payload null, so nothing is dispatched for it.
					if (descriptor.length() < 1) Logger.log(1000, "Campaign", null, "JSON null/empty");
					else
					{
						Logger.log(4000, "Campaign", null, "JSON: ", descriptor.toString());
						JSONArray entries = null;
						try
						{
							entries = descriptor.getJSONArray("mobileDataMessages");
						}
						catch (Exception swallow1)
						{
						}
						// No data messages: fall back to in-app messages
						if ((entries == null) || (entries.length() <= 0))
						{
							// Reset so a failed mobileUiMessages lookup leaves null instead of the
							// empty data array.
							entries = null;
							try
							{
								entries = descriptor.getJSONArray("mobileUiMessages");
							}
							catch (Exception swallow1)
							{
							}
							// Exactly one in-app message is accepted; two entries log "2 In-App
							// Messages instead of 1" and are skipped.
							if ((entries == null) || (entries.length() <= 0))
							{
								Logger.log(2000, "Campaign", null, "Ignoring, no supported messages found");
							}
							else if (entries.length() > 1) Logger.log(1000, "Campaign", null,
								String.valueOf(entries.length()), " In-App Messages instead of 1");
							else
							{
								JSONObject details = null;
								try
								{
									details = entries.getJSONObject(0);
								}
								catch (Exception swallow1)
								{
								}
								if (details == null) Logger.log(1000, "Campaign", null,
									"In-App Message invalid, null or not a JSONObject");
								else
								{
									key = null;
									try
									{
										key = details.getString("type");
									}
									catch (Exception swallow1)
									{
									}
									// A missing type leaves key null and is logged as an
									// unexpected type.
									if (!"evg_mn".equals(key)) Logger.log(1000, "Campaign", null,
										"In-App Message unexpected type: ", key);
									else 
									try
									{
										// A CampaignException is swallowed, leaving payload null.
										payload = new InAppCampaign(descriptor, details);
									}
									catch (CampaignException cause)
									{
									}
								}
							}
						}
						else if (entries.length() != 1) Logger.log(1000, "Campaign", null,
							String.valueOf(entries.length()), " Data Messages instead of 1");
						else
						{
							// Reached only when mobileDataMessages has exactly one entry; data
							// messages win over UI messages in the same response.
							JSONObject details2 = null;
							try
							{
								details2 = entries.getJSONObject(0);
							}
							catch (Exception swallow1)
							{
							}
							if (details2 == null) Logger.log(1000, "Campaign", null,
								"Data Message invalid, null or not a JSONObject");
							else
							{
								key = null;
								try
								{
									key = details2.getString("type");
								}
								catch (Exception swallow1)
								{
								}
								if (!"evg_md".equals(key)) Logger.log(1000, "Campaign", null,
									"Data Message unexpected type: ", key);
								else
								{
									JSONObject dataMap = null;
									try
									{
										dataMap = details2.getJSONObject("dataMap");
									}
									catch (Exception swallow1)
									{
									}
									// A missing dataMap becomes an empty object, so DataCampaign
									// never receives null.
									dataMap = (dataMap == null) ? new JSONObject() : dataMap;
									try
									{
										payload = new DataCampaign(descriptor, details2, dataMap);
									}
									catch (CampaignException cause)
									{
									}
								}
							}
						}
					}
					if (payload != null)
					{
						TaggedHandler dispatcher = sdk.campaignDispatcher;
						SafetyUtil.assertMainThread();
						String rid = payload.routingId;
						String targetName = payload.targetName;
						// An empty routingId or targetName drops the campaign after logging.
						if (!StringUtil.isNotEmpty(rid) || !StringUtil.isNotEmpty(targetName))
						{
							Logger.log(1000, "CampaignDispatcher", null, "Dispatch fail, incomplete, contextId ",
								rid, ", target ", targetName, ", campaign:[", payload.campaignName, ":",
								payload.campaignId, "]");
							continue;
						}
						ClientState state = dispatcher.clientStates.get(rid);
						// An unknown routingId drops the campaign; it is not retried.
						if (state == null)
						{
							Logger.log(2000, "CampaignDispatcher", null, "Dispatch fail, contextId ",
								rid, " not found (may be late response), campaign: [",
								payload.campaignName, ":", payload.campaignId, "]");
							continue;
						}
						HashMap<String, InAppHolder> holders = state.attributes;
						InAppHolder holder = holders.get(targetName);
						// The holder is created on the first campaign for a target, so a held
						// campaign has a slot.
						if (holder == null)
						{
							holder = new InAppHolder();
							holders.put(targetName, holder);
						}
						// Without a handler or while not yet allowed, the campaign is held for later delivery
						if ((holder.settings == null) || (!state.enabled))
						{
							// Holding keeps one campaign per target, so a newer payload overwrites
							// the older one.
							if (holder.view != null)
							{
								Logger.log(3000, "CampaignDispatcher", null,
									"Replacing existing held campaign: [", payload.campaignName, ":",
									payload.campaignId, "]");
							}
							// With no handler and state not enabled, the log reads "Hold for
							// delivery, no handler, not yet allowed, contextId: ...".
							String noSets = (holder.settings == null) ? " no handler," : "";
							String notYet = (state.enabled) ? "" : " not yet allowed,";
							Logger.log(3000, "CampaignDispatcher", null, "Hold for delivery,", noSets,
								notYet, " contextId: ", rid, ", target: ", targetName, ", campaign: [",
								payload.campaignName, ":", payload.campaignId, "]");
							holder.view = payload;
						}
						else
						{
							// Once a handler exists and the state is enabled, a leftover held
							// campaign is dropped and only the new payload is dispatched.
							if (holder.view != null)
							{
								Logger.log(2000, "CampaignDispatcher", null,
									"Unexpectedly found & discarding existing held campaign: [",
									holder.view.campaignName, ":", holder.view.campaignId, "]");
								holder.view = null;
							}
							dispatcher.dispatchCampaign(payload, holder.settings);
						}
					}
				}
			}
			break;
		}
	}
}
