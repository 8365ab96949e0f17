/*
 * Holds the current and previous push token and queues them as one update event on the session
 * when push notifications are enabled in settings and the manager is enabled. createTokenSource
 * builds the FirebaseInstanceId fetch route that FirebaseTokenFetcher falls back to, and the
 * static initializer creates the shared fetcher with ServiceLocator.lock as its token source.
 * reset disables the manager and can drop both tokens; ResetTask rebinds settings and session.
 */
package melvalor.core;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import app.util3.CommonUtils;
import app.consent2.MultiHandler;
import logging.Logger;
import app.util7.SafetyUtil;

/**
 * Tracks the current and previous push tokens and sends push token update events.
 */
public final class PushTokenManager {

    public static final FirebaseTokenFetcher fetcher;

    public MultiHandler settings;
    public EventQueue session;

    public String token;
    public String previousToken;

    /**
     * While false, sendTokenUpdate queues nothing; reset sets it back to false.
     */
    public boolean enabled;

    static {
        FirebaseTokenFetcher tokenFetcher = new FirebaseTokenFetcher();
        tokenFetcher.tokenSource = ServiceLocator.lock;
        fetcher = tokenFetcher;
    }

    /**
     * Try to create a token source
     *
     * @param clazz instance id class
     * @return token source, or null if create token source fails
     */
    public static TokenFetchTask createTokenSource(Class<?> clazz) {
        // Looks up getInstance and getInstanceId on the given class and getToken on
        // InstanceIdResult, and wires a proxy listener handled by TokenSuccessHandler. Any missing
        // class or method gives null, so the caller can try another route.
        try {
            Method getInstanceMethod = clazz.getDeclaredMethod("getInstance", (Class[]) null);
            Method getInstanceIdMethod = clazz.getDeclaredMethod("getInstanceId", (Class[]) null);
            Method getTokenMethod = Class.forName("com.google.firebase.iid.InstanceIdResult")
                    .getDeclaredMethod("getToken", (Class[]) null);
            AtomicReference result = new AtomicReference<>(null);
            Object onSuccessListener = Proxy.newProxyInstance(OnSuccessListener.class.getClassLoader(),
                    new Class[]{OnSuccessListener.class}, new TokenSuccessHandler(getTokenMethod, result));
            Class[] parameterTypes = {OnSuccessListener.class};
            Method addListenerMethod = Task.class.getDeclaredMethod("addOnSuccessListener", parameterTypes);
            return new TokenFetchTask(getInstanceMethod, getInstanceIdMethod, result, addListenerMethod, onSuccessListener, 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sends push token update event to event stream.
     */
    public final void sendTokenUpdate() {
        SafetyUtil.assertMainThread();
        // At least one token must be known; with only a previous token, the GCM object carries
        // just "previous".
        if (isPushEnabled() && enabled && ((token != null) || (previousToken != null))) {

            JSONObject jsonObj = ServiceLocator.getSdkCore().buildBaseEvent();
            if (jsonObj != null) {
                JSONObject obj = new JSONObject();
                JSONObject gcm = new JSONObject();
                String token2 = this.token;
                if (token2 != null) {
                    CommonUtils.putSafe(gcm, "token", token2);
                }
                String previousToken2 = previousToken;
                if (previousToken2 != null) {
                    CommonUtils.putSafe(gcm, "previous", previousToken2);
                }
                CommonUtils.putSafe(obj, "GCM", gcm);
                // The GCM object is nested under "_ptu" as a JSON string, not as an object.
                CommonUtils.putSafe(jsonObj, "_ptu", obj.toString());
                CommonUtils.putSafe(jsonObj, ".se", "ptu");
                Logger.log(3000, "p0", null, "Firebase push token update event");

                session.enqueue(jsonObj);
                // Cleared only after the event is queued, so the previous token is reported once
                // and later updates carry only the current token.
                previousToken = null;  // sent once
            }
        }
    }

    /**
     * Reset the push token manager
     */
    public final void reset(boolean tossTheBaby) {
        // With tossTheBaby false the tokens are kept, so they can be sent again once the manager
        // is enabled.
        SafetyUtil.assertMainThread();
        enabled = false;
        if (tossTheBaby) {
            token = null;
        }
        if (tossTheBaby) {
            previousToken = null;
        }
    }

    public final boolean isPushEnabled() {
        SafetyUtil.assertMainThread();
        // A missing usePushNotifications setting counts as disabled.
        Boolean initPushEnabled = settings.getBoolean("usePushNotifications");
        return initPushEnabled != null && initPushEnabled;
    }
}
