/*
 * Delivers a parsed response on the main thread to the listener held by a weak reference. Kind 0
 * carries a JSONArray to a ResponseHandler, and any other kind carries a JSONObject to a
 * ConfigListener. After delivery, it logs an error when the payload shape does not fit the
 * request's "events" type.
 */
package melvalor.core;

import java.lang.ref.WeakReference;
import java.util.UUID;

import com.lansano.otpublishers.headless.UI.TVUI.datautils.ServerRequest;
import model.PropertyValue;
import org.json.JSONArray;
import org.json.JSONObject;
import store.ProfileStore;
import app.util7.SafeRunnable;
import app.util7.SafetyUtil;

public final class ResponseDispatchTask extends SafeRunnable {
    public final int kind;
    public final ProfileStore callback;
    public final WeakReference listenerRef;
    public final ServerRequest request;
    public final PropertyValue response;
    public final Object payload;

    public ResponseDispatchTask(ProfileStore tracker, WeakReference weakReference, ServerRequest requestData, PropertyValue propertyValue, Object obj, int kind) {
        this.kind = kind;
        this.callback = tracker;
        this.listenerRef = weakReference;
        this.request = requestData;
        this.response = propertyValue;
        this.payload = obj;
    }

    @Override
    public final void doWork() {
        switch (this.kind) {
            case 0:
                SafetyUtil.assertMainThread();
                ResponseHandler responseHandler = (ResponseHandler) this.listenerRef.get();
                ServerRequest requestData = this.request;
                ProfileStore tracker = this.callback;
                if (responseHandler != null) {
                    // A cleared reference skips delivery, but the type check below still runs.
                    responseHandler.onResponse(tracker, requestData.a_5, this.response, (JSONArray) this.payload);
                }
                // An array payload is only expected for "events" requests; any other request type
                // reaching this branch is logged as a mismatch.
                if ("events".equals(requestData.b)) {
                    tracker.getClass();
                    return;
                } else {
                    SafetyUtil.logError(1000, "Config success expects JSONObject but received JSONArray", null, false);
                    return;
                }
            default:
                SafetyUtil.assertMainThread();
                ConfigListener configListener = (ConfigListener) this.listenerRef.get();
                ServerRequest requestData2 = this.request;
                ProfileStore profileStore = this.callback;
                if (configListener != null) {
                    UUID requestId = requestData2.a_5;
                    JSONObject jsonObject = (JSONObject) this.payload;
                    SafetyUtil.assertMainThread();
                    SdkInstance sdkInstance = configListener.client;
                    // The result is applied only if it came from the instance's current request
                    // client and carries the pending config request id; a stale or superseded
                    // response is ignored.
                    if (profileStore == sdkInstance.requestClient && requestId.equals(sdkInstance.configRequestId)) {
                        // Clearing the id before handling means a second delivery with the same id
                        // fails the check above and is dropped.
                        sdkInstance.configRequestId = null;
                        SdkInstance.handleConfigResponse(sdkInstance, this.response, jsonObject, null);
                    }
                }
                // An object payload on an "events" request is logged as a mismatch.
                if ("events".equals(requestData2.b)) {
                    SafetyUtil.logError(1000, "Event success expects JSONArray but received JSONObject", null, false);
                    return;
                } else {
                    profileStore.getClass();
                    return;
                }
        }
    }
}
