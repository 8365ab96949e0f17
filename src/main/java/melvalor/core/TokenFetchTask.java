/*
 * Fetches a push token task by reflection. It calls a no-argument static method to get an
 * instance, then calls a no-argument instance method on it to get a task. The task is stored in
 * the shared AtomicReference, and the given listener is registered on it with a third method. Both
 * modes make the same calls and differ only in the error message they log. Any exception is caught
 * and logged, so the task never throws.
 */
package melvalor.core;

import logging.Logger;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

public final class TokenFetchTask implements Runnable {
    /**
     * 0 picks the FirebaseInstanceId-style message on failure; any other value picks the
     * FirebaseMessaging-style message.
     */
    public final int mode;
    public final Method getInstanceMethod;
    public final Method getTaskMethod;
    public final AtomicReference result;
    public final Method addListenerMethod;
    public final Object listener;

    public TokenFetchTask(Method method, Method method2, AtomicReference atomicReference, Method method3, Object obj, int mode) {
        this.mode = mode;
        this.getInstanceMethod = method;
        this.getTaskMethod = method2;
        this.result = atomicReference;
        this.addListenerMethod = method3;
        this.listener = obj;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    // getInstanceMethod is invoked with a null receiver, so it must be static.
                    Object invoke = this.getTaskMethod.invoke(this.getInstanceMethod.invoke(null, new Object[0]), new Object[0]);
                    // The task is stored before the listener is added, so result already holds it
                    // if registration fails.
                    this.result.set(invoke);
                    this.addListenerMethod.invoke(invoke, this.listener);
                } catch (Exception e) {
                    Logger.log(2000, "p0", null, "Unable to fetch Firebase token via FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(...)." + "Please see Melvalor.setFirebaseToken method doc on when to additionally call the method to ensure timely token updates.");
                }
                return;
            default:
                try {
                    Object invoke = this.getTaskMethod.invoke(this.getInstanceMethod.invoke(null, new Object[0]), new Object[0]);
                    this.result.set(invoke);
                    this.addListenerMethod.invoke(invoke, this.listener);
                } catch (Exception e2) {
                    Logger.log(2000, "p0", null, "Unable to fetch Firebase token via FirebaseMessaging.getInstance().getToken().addOnSuccessListener(...)." + "Please see Melvalor.setFirebaseToken method doc on when to additionally call the method to ensure timely token updates.");
                }
                return;
        }
    }
}
