/*
 * Handles send failures for two owners, chosen by kind. Kind 0 treats the owner as an SdkInstance
 * and finishes its pending config request with the exception. Any other kind treats the owner as
 * an EventQueue. It forwards the error to the queue's own handler, then either re-enqueues the
 * in-flight events with exponential backoff on connectivity errors or drops them. All paths run on
 * the main thread and ignore failures from a different sender or request id.
 */
package melvalor.core;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.UUID;

import logging.Logger;
import model.PropertyValue;
import scheduling.ScheduledTask;
import app.util7.NetworkUtil;
import app.util7.SafetyUtil;

public final class SendFailureHandler implements ErrorHandler {
    public final int kind;
    public final Object owner;

    public SendFailureHandler(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onError(Object obj, UUID uuid, PropertyValue propertyValue, Exception exc) {
        switch (this.kind) {
            case 0:
                SafetyUtil.assertMainThread();
                SdkInstance sdkInstance = (SdkInstance) this.owner;
                // The sender and request id must both match the pending config request, so late
                // failures of superseded requests change nothing.
                if (obj == sdkInstance.requestClient && uuid.equals(sdkInstance.configRequestId)) {
                    sdkInstance.configRequestId = null;
                    // The config result is finished with a null object and the exception, and the
                    // pending id is cleared first so it cannot complete twice.
                    SdkInstance.handleConfigResponse(sdkInstance, propertyValue, null, exc);
                    return;
                }
                return;
            default:
                SafetyUtil.assertMainThread();
                EventQueue eventQueue = (EventQueue) this.owner;
                ScheduledTask profileStore = eventQueue.throttleTimer;
                // Only the batch currently in flight from this queue's sender is handled; a
                // failure for any other request id is ignored.
                if (obj == eventQueue.sender && uuid.equals(eventQueue.requestId)) {
                    eventQueue.getClass();
                    SafetyUtil.assertMainThread();
                    if (eventQueue.failureRef != null) {
                        ErrorHandler errorHandler = (ErrorHandler) eventQueue.failureRef.get();
                        if (errorHandler != null) {
                            errorHandler.onError(eventQueue, uuid, propertyValue, exc);
                        }
                    }
                    SimpleDateFormat simpleDateFormat = NetworkUtil.HTTP_DATE_FORMAT;
                    // Connectivity problems re-enqueue the events; any other failure drops them
                    if ((exc instanceof SocketTimeoutException) || (exc.getCause() instanceof SocketTimeoutException) || (exc instanceof UnknownHostException) || (exc.getCause() instanceof UnknownHostException)) {
                        Logger.log(2000, "NetworkingUtil", null, "Could not send request. Could not contact Melvalor: ", exc.toString());
                    } else if ((exc instanceof SocketException) || (exc.getCause() instanceof SocketException)) {
                        Logger.log(2000, "NetworkingUtil", null, "Could not send request. General network connectivity problem: ", exc.toString());
                    } else {
                        // The count is read here, before inFlight is cleared a few lines down.
                        Logger.log(1000, "Events", null, "Dropping ", Integer.toString(eventQueue.inFlight.length()), " events that failed to send: ", exc.toString());
                        // Dropping resets the backoff to 0, clears the in-flight batch and timer,
                        // then lets the queue try sending its remaining events at once.
                        eventQueue.lastAttempt = 0L;
                        eventQueue.inFlight = null;
                        eventQueue.requestId = null;
                        profileStore.cancel();
                        eventQueue.sendIfReady();
                        return;
                    }
                    Logger.log(3000, "Events", null, "Re-enqueuing ", Integer.toString(eventQueue.inFlight.length()), " events to send later: ", exc.toString());
                    // The failed batch goes back into the queue before the in-flight slot is
                    // cleared, so none of its events are lost.
                    eventQueue.insertEvents(eventQueue.inFlight, 0);
                    // Exponential backoff between the base and maximum retry delays
                    if (eventQueue.lastAttempt < eventQueue.retryDelayBase) {
                        // For example, with a base of 1000 and a maximum of 8000, successive
                        // retries wait 1000, 2000, 4000, 8000, then stay at 8000.
                        eventQueue.lastAttempt = eventQueue.retryDelayBase;
                    } else {
                        eventQueue.lastAttempt = Math.min(eventQueue.lastAttempt * 2, eventQueue.retryDelayMax);
                    }
                    eventQueue.inFlight = null;
                    eventQueue.requestId = null;
                    profileStore.cancel();
                    // When the queue is not ready to send, the timer stays cancelled and no retry
                    // is scheduled.
                    if (eventQueue.inFlight != null || !eventQueue.sendReady) {
                        return;
                    }
                    // The retry fires after the backoff delay just computed.
                    profileStore.schedule(eventQueue.lastAttempt);
                    return;
                }
                return;
        }
    }
}
