/*
 * Chooses at run time how the SDK obtains a Firebase push token and returns a Runnable that does
 * it. fetchToken first checks that the FirebaseMessaging class can be loaded, then looks up its
 * getInstance and getToken methods and Task.addOnSuccessListener by reflection, and pairs them
 * with a proxy listener backed by FirebaseTokenListener. If that lookup fails, it tries
 * FirebaseInstanceId, first through PushTokenManager.createTokenSource and then through a plain
 * getToken call run in the background. When no route works it logs a message and returns null.
 */
package melvalor.core;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

import logging.Logger;
import app.util7.SafetyUtil;

/**
 * Builds, via reflection, a task that fetches the Firebase push token.
 */
public final class FirebaseTokenFetcher {

    /**
     * PushTokenManager sets this to ServiceLocator.lock.
     */
    public volatile Object tokenSource;

    /**
     * Creates a task that fetches the token through FirebaseMessaging if possible,
     * else through FirebaseInstanceId.
     *
     * @return the fetch task, or null if none could be created
     */
    public static Runnable fetchToken() {
        Runnable runnable = null;
        TokenFetchTask firebaseMessagingTokenFetcher;

        // The probe runs before any FirebaseMessaging.class reference below, so when the class is
        // absent the method ends in the catch with a log message and a null result.
        try {
            // fails if FirebaseMessaging is not available
            Class.forName("com.google.firebase.messaging.FirebaseMessaging");
            firebaseMessagingTokenFetcher = null;
        } catch (Exception e) {
            FirebaseTokenFetcher fetcher = PushTokenManager.fetcher;
            Logger.log(3000, "p0", null,
                    "Class FirebaseMessaging not found. If you are using a newer/different version of Firebase: Please see Melvalor.setFirebaseToken method doc on when to additionally call the method to ensure timely token updates.");
            return runnable;
        }

        try {
            Method getInstanceMethod = FirebaseMessaging.class.getDeclaredMethod("getInstance", (Class[]) null);
            Method getTokenMethod = FirebaseMessaging.class.getDeclaredMethod("getToken", (Class[]) null);
            // Shared between the proxy's FirebaseTokenListener and the task; the listener returns
            // whatever it holds.
            AtomicReference result = new AtomicReference<>(null);
            Object onSuccessListener = Proxy.newProxyInstance(
                    OnSuccessListener.class.getClassLoader(),
                    new Class[]{OnSuccessListener.class},
                    new FirebaseTokenListener(result));
            Class[] parameterTypes = {OnSuccessListener.class};
            Method addListenerMethod = Task.class.getDeclaredMethod("addOnSuccessListener", parameterTypes);
            firebaseMessagingTokenFetcher = new TokenFetchTask(getInstanceMethod, getTokenMethod, result, addListenerMethod, onSuccessListener, 1);
        } catch (Exception e) {
            // fall back to FirebaseInstanceId
        }

        if (firebaseMessagingTokenFetcher != null) {
            runnable = firebaseMessagingTokenFetcher;
        } else {
            instanceIdLookup:
            {
                Class<?> firebaseInstanceIdClass;
                TokenFetchTask tokenFetchTask;
                try {
                    firebaseInstanceIdClass = Class.forName("com.google.firebase.iid.FirebaseInstanceId");
                    // createTokenSource returns null rather than throwing when its methods are
                    // missing, which lets the older getToken route be tried next.
                    tokenFetchTask = PushTokenManager.createTokenSource(firebaseInstanceIdClass);
                } catch (Exception e) {
                    // A missing FirebaseInstanceId class skips both instance-id routes and goes
                    // straight to the final log message.
                    break instanceIdLookup;
                }
                if (tokenFetchTask != null) {
                    return tokenFetchTask;
                }

                Runnable oldTokenFetcher = null;
                try {
                    Method getTokenMethod = firebaseInstanceIdClass.getDeclaredMethod("getToken", (Class[]) null);
                    Method getInstanceMethod = firebaseInstanceIdClass.getDeclaredMethod("getInstance", (Class[]) null);
                    EventTask getInstanceTask = new EventTask(6, getInstanceMethod, getTokenMethod);
                    // The lambda only wraps the task; the background call is made when the
                    // returned Runnable runs.
                    oldTokenFetcher = () -> SafetyUtil.runInBackground(getInstanceTask);
                } catch (Exception e) {
                    // no usable getToken
                }
                if (oldTokenFetcher != null) {
                    return oldTokenFetcher;
                }
            }
            FirebaseTokenFetcher fetcher = PushTokenManager.fetcher;
            Logger.log(2000, "p0", null,
                    "Unable to automatically fetch Firebase token. Please see Melvalor.setFirebaseToken method doc on when to additionally call the method to ensure timely token updates.");
        }
        return runnable;
    }
}
