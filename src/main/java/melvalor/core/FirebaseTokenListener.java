/*
 * Serves as the invocation handler behind a dynamic OnSuccessListener proxy. For onSuccess it
 * passes the first argument, the token string, to the SDK core's logPushTokenPrefix; any other
 * method name, or any failure, is logged instead of thrown. Every call returns the current content
 * of the shared AtomicReference.
 */
package melvalor.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import logging.Logger;

/**
 * Handles calls to a proxied OnSuccessListener that receives the Firebase token.
 */
public final class FirebaseTokenListener implements InvocationHandler {
    public final AtomicReference result;

    public FirebaseTokenListener(AtomicReference result2) {
        this.result = result2;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        try {
            if (!"onSuccess".equals(method.getName())) {
                throw new RuntimeException("Unexpected method name: " + method.getName());
            }
            String token = (String) objArr[0];  // the Firebase token
            ServiceLocator.getSdkCore().logPushTokenPrefix(token);

        } catch (Exception e) {
            Logger.log(2000, "p0", null,
                    "Unable to fetch Firebase token via FirebaseMessaging.getInstance().getToken().addOnSuccessListener(...).Please see Melvalor.setFirebaseToken method doc on when to additionally call the method to ensure timely token updates.");
        }
        return this.result.get();
    }
}
