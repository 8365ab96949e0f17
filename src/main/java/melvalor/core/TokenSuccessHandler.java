/*
 * Handles calls on a dynamic proxy that acts as a success listener. For onSuccess, it calls
 * getTokenMethod on the first argument, casts the value to String and passes it to the SDK core's
 * logPushTokenPrefix. Any other method name, or any failure along the way, is caught and logged.
 * Every call returns whatever the shared AtomicReference holds.
 */
package melvalor.core;

import logging.Logger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

public final class TokenSuccessHandler implements InvocationHandler {
    public final Method getTokenMethod;
    public final AtomicReference result;

    public TokenSuccessHandler(Method method, AtomicReference atomicReference) {
        this.getTokenMethod = method;
        this.result = atomicReference;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] objArr) {
        try {
            // Every method called on the proxy comes through here. Any name other than onSuccess
            // throws into the catch and is logged.
            if (!"onSuccess".equals(method.getName())) throw new RuntimeException("Unexpected method name: " + method.getName());
            ServiceLocator.getSdkCore().logPushTokenPrefix((String) this.getTokenMethod.invoke(objArr[0], new Object[]{}));
        }
        catch (Exception unused) {
            Logger.log(
                2000, "p0", null,
                "Unable to fetch Firebase token via FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(...)." +
                        "Please see Melvalor.setFirebaseToken method doc on when to additionally call the method to ensure timely token updates."
            );
        }
        // This is returned after both success and failure, and may be null if nothing has been
        // stored yet.
        return this.result.get();
    }
}
