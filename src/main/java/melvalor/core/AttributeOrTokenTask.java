/*
 * Runs one of two main-thread jobs chosen by kind. Kind 0 checks an attribute name and value and
 * stores the result in the SDK instance's pending attributes. Any other kind offers a push token
 * to a PushTokenManager. payload carries the target object for the chosen job and is cast to
 * match. For tokens, key is the token itself and value appears only in log text.
 */
package melvalor.core;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import app.util3.CommonUtils;
import logging.Logger;
import app.util7.SafeRunnable;
import app.util7.SafetyUtil;
import app.util7.StringUtil;

public final class AttributeOrTokenTask extends SafeRunnable {
    public final int kind;
    public final Object payload;
    public final String key;
    public final String value;

    public AttributeOrTokenTask(String key, String value, int kind, Object payload) {
        super();
        this.kind = kind;
        this.payload = payload;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void doWork() {
        switch (kind) {
            case 0:
                String attrName, attrValue;
                SdkInstance instance = (SdkInstance) payload;
                SafetyUtil.assertMainThread();
                // An inactive instance ignores attribute changes.
                if (instance.isInactive()) {
                    return;
                }

                attrName = StringUtil.trimmed("name", key);
                attrValue = StringUtil.trimmed("value", value);
                // Both rejections fall out of this chain to the shared invalid-attribute log at
                // the end of the case.
                if (!StringUtil.isNotEmpty(attrName)) {
                    Logger.log(1000, "a", null, "Attribute name must be a non-empty value");
                } else if (ReservedKeys.keys.contains(attrName)) {
                    Logger.log(1000, "a", null, "Attribute is invalid because it uses a reserved name: ",
                            attrName);
                } else {
                    // A null value is stored as JSONObject.NULL, so the pending attributes carry
                    // an explicit null, logged as clearing the attribute.
                    if (attrValue == null) {
                        CommonUtils.putValue(instance.pendingAttributes, attrName, JSONObject.NULL);
                        AtomicBoolean ab = SdkInstance.initializeCalled;
                        Logger.log(3000, "a", null,
                                "Clearing attribute ", attrName);
                        return;
                    }

                    // Values over 1024 characters keep only their first 1024; a 1500-character
                    // value is stored as characters 0 to 1023.
                    if (attrValue.length() > 1024) {
                        Logger.log(2000, "StringUtil", null,
                                "Truncating ", attrName, " to length ", Integer.toString(1024),
                                        " before sending");
                        attrValue = attrValue.substring(0, 1024);
                    }
                    CommonUtils.putValue(instance.pendingAttributes, attrName, attrValue);
                    AtomicBoolean ab = SdkInstance.initializeCalled;
                    Logger.log(3000, "a", null,
                            "Setting attribute ", attrName, " to the value ", attrValue);

                    return;
                }
                AtomicBoolean ab = SdkInstance.initializeCalled;
                Logger.log(1000, "a", null,
                        "Ignoring invalid attribute: ", attrName, " ", attrValue);

                return;

            default:
                PushTokenManager payload = (PushTokenManager) this.payload;
                SafetyUtil.assertMainThread();
                Context context;
                // Nothing happens unless the manager is enabled, the token is non-empty, is
                // neither literal "MESSENGER" nor "AP", and differs from the current token, so
                // repeating the current token is a no-op.
                if (payload.enabled && StringUtil.isNotEmpty(key) &&
                        !key.equals("MESSENGER") && !key.equals("AP") && !key.equals(payload.token)) {
                    context = ServiceLocator.getContext();
                    // Without an application context none of the checks can run, so the token is
                    // refused.
                    if (context == null) {
                        Logger.log(2000, "p0", null,
                                "No Application (SDK not initialized appropriately), cannot accept token: ".concat(
                                        value));
                        return;
                    }
                    // "notification" is Context.NOTIFICATION_SERVICE; if the user turned
                    // notifications off for the app, the token is refused.
                    NotificationManager manager = (NotificationManager) context
                            .getSystemService(
                                    "notification");
                    int apiLevel = Build.VERSION.SDK_INT;
                    if (!manager.areNotificationsEnabled()) {
                        Logger.log(4000, "p0", null,
                                "Notifications not enabled, cannot accept token: ".concat(
                                        value));
                        return;
                    }
                    // POST_NOTIFICATIONS is a runtime permission from API 33; checkPermission
                    // returns 0, PERMISSION_GRANTED, when it is held. Earlier releases count as
                    // granted.
                    boolean notificationPermission =
                            apiLevel >= 33 ? context.checkPermission("android.permission.POST_NOTIFICATIONS",
                                    Process.myPid(), Process.myUid()) == 0
                                    : true;

                    if (notificationPermission) {
                        // The replaced token is kept in previousToken before the new one is stored
                        // and sendTokenUpdate is called.
                        payload.previousToken = payload.token;
                        payload.token = key;
                        Logger.log(3000, "p0", null,
                                "Accepting token: ".concat(value));
                        payload.sendTokenUpdate();
                        return;

                    }
                    Logger.log(4000, "p0", null,
                            "Permission not granted, cannot accept token: ".concat(
                                    value));
                    return;
                }
        }
    }
}
