/*
 * Turns a successful HTTP body into JSON and schedules delivery on the main thread. Kind 0 expects
 * a JSON array of event results and any other kind a JSON object for config. A parse failure is
 * reported to the ProfileStore's notifyFailure as an InvalidObjectException, and no dispatch
 * happens. On success, a ResponseDispatchTask with the same kind, listener reference and request
 * is posted to the main handler.
 */
package melvalor.core;

import java.io.InvalidObjectException;
import java.lang.ref.WeakReference;

import com.lansano.otpublishers.headless.UI.TVUI.datautils.ServerRequest;
import model.PropertyValue;
import org.json.JSONArray;
import org.json.JSONObject;
import store.ProfileStore;
import app.util7.SafetyUtil;

public final class ResponseParser {
    public final int kind;
    public final ProfileStore callback;
    public final WeakReference listenerRef;
    public final ServerRequest request;

    public ResponseParser(ProfileStore tracker, ServerRequest requestData, WeakReference weakReference, int kind) {
        this.kind = kind;
        this.callback = tracker;
        this.request = requestData;
        this.listenerRef = weakReference;
    }

    // kind 0 parses an events response (JSON array), any other kind a config response (JSON object)
    public final void handleResponse(PropertyValue propertyValue) {
        switch (this.kind) {
            case 0: {
                JSONArray jsonArray = null;
                byte[] body = propertyValue.body;
                ServerRequest requestData = this.request;
                ProfileStore profileStore = this.callback;
                // An empty or missing body is not an error: the array stays null and null is
                // dispatched.
                if (body != null && body.length > 0) {
                    try {
                        String str = new String(body, Constants.UTF_8);
                        jsonArray = new JSONArray(str);
                    } catch (Exception e) {
                        InvalidObjectException invalidObjectException = new InvalidObjectException("Could not deserialize event response");
                        // Keeping the JSON exception as cause preserves the parse error detail for
                        // the failure handler.
                        invalidObjectException.initCause(e);
                        profileStore.notifyFailure(requestData, propertyValue, invalidObjectException);
                        return;
                    }
                }
                profileStore.getClass();
                // Delivery is posted to the main handler because the dispatch task asserts that it
                // runs on the main thread.
                SafetyUtil.runOnHandler(SafetyUtil.MAIN_HANDLER, new ResponseDispatchTask(profileStore, this.listenerRef, requestData, propertyValue, jsonArray, 0));
                return;
            }
            default: {
                // Starts as an empty object, so an empty body dispatches {} rather than null to
                // the config listener.
                JSONObject jsonObject = new JSONObject();
                byte[] body = propertyValue.body;
                ServerRequest requestData = this.request;
                ProfileStore profileStore = this.callback;
                if (body != null && body.length > 0) {
                    try {
                        String str = new String(body, Constants.UTF_8);
                        jsonObject = new JSONObject(str);
                    } catch (Exception e) {
                        InvalidObjectException invalidObjectException = new InvalidObjectException("Could not deserialize config response");
                        invalidObjectException.initCause(e);
                        profileStore.notifyFailure(requestData, propertyValue, invalidObjectException);
                        return;
                    }
                }
                profileStore.getClass();
                SafetyUtil.runOnHandler(SafetyUtil.MAIN_HANDLER, new ResponseDispatchTask(profileStore, this.listenerRef, requestData, propertyValue, jsonObject, 1));
                return;
            }
        }
    }
}
