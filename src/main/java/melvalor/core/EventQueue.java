/*
 * Events enter through enqueue, which throttles and appends one event, and through insertEvents,
 * which filters elements and applies the caps. sendIfReady starts sendBatch only when no batch is
 * in flight, the throttle timer is idle and sendReady is set. sendBatch takes a batch from the
 * front and stores it in inFlight. It then hands the batch to the ProfileStore sender with weakly
 * referenced callbacks. reset restores default limits, clears all send state and deletes the saved
 * file; loadThrottleConfig then applies any overrides from the settings.
 */
package melvalor.core;

import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import app.consent2.MultiHandler;
import app.util3.CommonUtils;
import logging.Logger;
import store.ProfileStore;
import storage.FileStore;
import scheduling.ScheduledTask;
import app.util7.SafetyUtil;
import app.util7.StringUtil;

/**
 * Outgoing event JSON objects, kept oldest first. New events pass a fixed-window throttle. The
 * queue is capped by count and by an estimated 1 MiB of serialized bytes. Events leave in batches
 * of at most 50 events and 100 KB. The queue is saved to and restored from the "Melvalor-events"
 * file.
 */
public final class EventQueue {
    // Delay on resume, in milliseconds
    public long resumeDelay;
    public long throttleInterval; // milliseconds
    public int throttleLimit; // number of events in interval
    /**
     * Timestamp of the event that opened the current throttle window; 0 means no window has
     * started.
     */
    public long windowStart;
    /**
     * Events seen in the current window, counting the ones that were dropped.
     */
    public int windowCount;

    /**
     * While this timer has a pending task, sendIfReady holds back any send.
     */
    public final ScheduledTask throttleTimer = new ScheduledTask(SafetyUtil.MAIN_HANDLER,
            new DelayedAction(this, 3));

    public MultiHandler config;
    public int maxQueued; // maximum number of queued events
    public long retryDelayBase;
    public long retryDelayMax;
    /**
     * Reset to 0 whenever sendBatch finds nothing it can send.
     */
    public long lastAttempt;
    /**
     * Gate checked by sendIfReady; false after reset.
     */
    public boolean sendReady;
    public final ArrayList queue = new ArrayList();
    public ProfileStore sender;
    /**
     * Running estimate of the queued events' UTF-8 size, compared with the 1 MiB cap.
     */
    public int queuedBytes;
    public volatile WeakReference successRef;
    public volatile WeakReference failureRef;
    /**
     * UUID taken from the request that carries the in-flight batch.
     */
    public UUID requestId;
    /**
     * The batch being sent; while it is non-null, sendBatch starts no other batch.
     */
    public JSONArray inFlight;
    /**
     * Held as fields because requests receive only weak references to them; without these strong
     * references the callbacks could be collected before a response arrives.
     */
    public final ResponseHandler successCallback = new ResponseHandler(this, 1);
    public final SendFailureHandler failureCallback = new SendFailureHandler(this, 1);

    public final void enqueue(JSONObject event) {
        SafetyUtil.assertMainThread();
        Long ts = null;
        try {
            // getLong throws when the key is missing or not numeric; in either case the current
            // time is used instead.
            ts = event.getLong("timestamp");
        } catch (Exception e) {
        }
        if (ts == null) {
            Logger.log(4000, "Events", null, "Timestamp missing from event");
            ts = System.currentTimeMillis();
        }
        // Fixed window from windowStart: with limit 50 and interval 10000 ms, the 51st event
        // within 10 s is dropped, and an event 10001 ms after windowStart opens a new window with
        // count 1.
        if ((windowStart != 0) && (ts - windowStart <= throttleInterval)) {
            int i = windowCount + 1;windowCount = i;
            int limit = throttleLimit;
            if (i > limit) {

                Logger.log(1000, "Events", null,
                        "Dropping event, exceeded ", Integer.toString(limit), " events / ", Long.toString(throttleInterval), " ms");
                return;

            }
        } else {
            windowCount = 1;
            windowStart = ts;
        }
        // Wrapped in an array so it passes through the same filtering and caps as restored events,
        // appended at the end.
        JSONArray events = new JSONArray();
        events.put(event);

        insertEvents(events, queue.size());
        sendIfReady();
    }

    public final void insertEvents(JSONArray events, int index) {
        int eventSize = 0;
        ArrayList stored = new ArrayList();

        // Each element is checked separately; bad ones are logged and skipped without affecting
        // the rest.
        for (int i = 0; i < events.length(); i++) {
            JSONObject object = null;
            try {
                object = events.getJSONObject(i);
            } catch (Exception e) {
            }
            if (object == null) {
                Object rawEvent = null;
                try {
                    rawEvent = events.get(i);
                } catch (Exception e) {
                }
                Logger.log(1000, "Events", null, "Dropping non-JSONObject event: ", rawEvent != null ?
                        rawEvent.toString() : null);
            } else {
                // Size is the UTF-8 length of the serialized form; anything over 100 KB could
                // never fit in a batch, so it is dropped here.
                int lastEventSize = object.toString().getBytes(Constants.UTF_8).length;
                if (lastEventSize > 1024 * 100) {
                    Logger.log(1000, "Events", null,
                            "Dropping an event that is too large to fit in a single request");
                } else {
                    eventSize += lastEventSize;

                    stored.add(object);
                }
            }
        }

        queuedBytes += eventSize;
        if (stored.size() > 0) {
            Logger.log(3000, "Events", null, "Enqueuing ", Integer.toString(stored.size()),
                    " events.");

            ArrayList queue1 = this.queue;
            // Restored events go in at index 0, ahead of newer ones, and new events go at the end.
            queue1.addAll(index, stored);

            // Count cap first: the oldest excess is cut from the front and its bytes subtracted,
            // so 1003 events with maxQueued 1000 loses the first 3.
            boolean shouldAddToQueue = queue1.size() > maxQueued;
            if (shouldAddToQueue) {
                Logger.log(1000, "Events", null, "The number of queued events ",
                        Integer.toString(queue1.size()), " exceeded the limit ",
                        Integer.toString(maxQueued), ", dropping the excess.");
                for (Object trimmed : queue1.subList(0, queue1.size() - maxQueued)) {
                    queuedBytes -= trimmed.toString().getBytes(Constants.UTF_8).length;
                }
                queue1.subList(0, queue1.size() - maxQueued).clear();
            }
            // Byte cap: walks from the oldest event, counting how many must go until the estimate
            // is at most 1 MiB, then removes them in one clear. When only the count cap fired and
            // the bytes are within the limit, the walk stops at once and nothing more is dropped.
            if (shouldAddToQueue || queuedBytes > 1024 * 1024) {
                int bytes = queuedBytes;
                int excessCount = 0;
                Iterator it = queue1.iterator();
                while (it.hasNext()) {
                    JSONObject obj = (JSONObject) it.next();
                    if (bytes <= 1024 * 1024) {
                        break;
                    }
                    excessCount++;
                    bytes -= obj.toString().getBytes(Constants.UTF_8).length;
                }

                if (excessCount > 0) {
                    Logger.log(1000, "Events", null, "The number of estimated bytes in the queue exceeded the limit of ",
                            Integer.toString(1024 * 1024),
                            ", dropping ", Integer.toString(excessCount), " events.");
                    queue1.subList(0, excessCount).clear();
                }
                queuedBytes = bytes;
            }
        }
    }

    public final void reset() {
        lastAttempt = 0;
        resumeDelay = 0;
        // Defaults are 50 events per 10000 ms, 1000 queued events and retry delays from 1000 to
        // 600000 ms; loadThrottleConfig may then override the throttle, queue cap and resume
        // delay.
        throttleInterval = 10000;
        throttleLimit = 50;
        maxQueued = 1000;
        retryDelayBase = 1000;
        retryDelayMax = 600000;
        sendReady = false;
        throttleTimer.cancel();
        requestId = null;
        inFlight = null;
        queue.clear();
        queuedBytes = 0;
        windowStart = 0;
        windowCount = 0;
        // The saved queue is deleted here, so anything that needs the stored events must read them
        // first, as the constructor does.
        FileStore.deleteFile("Melvalor-events");
        successRef = null;
        failureRef = null;
        config = ServiceLocator.getSettings();
        sender = ServiceLocator.getProfileStore();
        loadThrottleConfig();
    }

    public final void sendBatch() {
        SafetyUtil.assertMainThread();
        // One batch at a time; the method returns without action while inFlight is set.
        if (inFlight == null) {
            ArrayList queue1 = this.queue;
            // With nothing queued, or no server base URI, lastAttempt is cleared and the events
            // stay queued.
            if (queue1.size() == 0) {
                lastAttempt = 0;
                return;
            }
            if (sender.baseUri == null) {
                lastAttempt = 0;
                return;
            }

            JSONArray events = new JSONArray();
            int totalEventSize = 0;
            int numEvents = 0;

            // Each event's size is added before the test, so the event that would push the total
            // past 100 KB, or a 51st event, ends the batch. With 40 KB events the third brings 120
            // KB, giving a batch of two. insertEvents rejects events over 100 KB, so a non-empty
            // queue always yields at least one event.
            while ((numEvents < queue1.size())) {
                JSONObject event = (JSONObject) queue1.get(numEvents);

                totalEventSize += event.toString().getBytes(Constants.UTF_8).length;
                if ((totalEventSize <= 1024 * 100) && numEvents < 50) {
                    events.put(event);
                    numEvents++;
                } else {
                    break;
                }
            }
            // Batched events leave the queue now and exist only in inFlight while the request
            // runs.
            queue1.subList(0, numEvents).clear();
            if (events.length() > 0) {
                Logger.log(4000, "Events", null, "Attempting to send ",
                        Integer.toString(events.length()), " events");

                inFlight = events;
                ProfileStore sender = this.sender;
                TimeZone tz = TimeZone.getDefault();
                String timeZoneId = tz != null ? tz.getID() : null;
                WeakReference successRef = new WeakReference(successCallback);
                final WeakReference failureRef = new WeakReference(failureCallback);
                sender.getClass();
                HashMap<String, String> parameters = new HashMap<>();
                // Send time in epoch milliseconds; the default time zone id is added only when it
                // is non-empty.
                parameters.put("clientSendTimestamp",
                        String.valueOf(System.currentTimeMillis()));
                if (!StringUtil.isNotEmpty(timeZoneId)) {
                    timeZoneId = null;
                }
                if (timeZoneId != null) {
                    parameters.put("clientTimeZone", timeZoneId);
                }
                com.lansano.otpublishers.headless.UI.TVUI.datautils.ServerRequest request =
                        new com.lansano.otpublishers.headless.UI.TVUI.datautils.ServerRequest("events", sender.baseUri,
                        null, parameters, events, failureRef);
                // If the request carries an exception in g, the failure goes to the sender at once
                // instead of executing; either way requestId records the request's a_5 UUID.
                UUID random = request.a_5;
                Exception error_or_null = request.g;
                if (error_or_null != null) {
                    sender.notifyFailure(request, null, error_or_null);
                } else {
                    // The success callback reaches the parser only through its weak reference.
                    ResponseParser callback = new ResponseParser(sender, request,
                            successRef, 0);
                    sender.execute(request, callback);
                }
                requestId = random;
            }
        }
    }

    public final void sendIfReady() {
        if ((inFlight == null) &&
                (throttleTimer.pending == null) &&
                sendReady)
            sendBatch();
    }

    public final void loadThrottleConfig() {
        if (config != null) {
            // Times arrive in seconds and are stored in milliseconds, so delayOnResume 0.5 becomes
            // 500; counts are truncated by intValue. Absent keys keep their current values.
            Number delay = config.findValue("delayOnResume", Number.class, false);
            if (delay != null) {
                resumeDelay = (long) (delay.doubleValue() * 1000.0d);
            }
            Number interval = config.findValue("eventThrottleLimit", Number.class, false);
            if (interval != null) {
                throttleLimit = interval.intValue();
            }
            interval = config.findValue("eventThrottleInterval", Number.class, false);
            if (interval != null) {
                throttleInterval = (long) (interval.doubleValue() * 1000.0d);
            }
            Number max = config.findValue("maxEventsInQueue", Number.class, false);
            if (max != null) {
                maxQueued = max.intValue();
            }
        }
    }

    public EventQueue() {
        // Restore queue of events
        String str = FileStore.readFromFile("Melvalor-events");
        JSONArray storedEvents = str == null ? null : CommonUtils.parseJsonArray(str);
        // reset runs after the read because it deletes the saved file; the restored events then go
        // to the front of the queue through the usual size and count caps.
        reset();
        if (storedEvents != null)
            insertEvents(storedEvents, 0);
    }
}
