/*
 * Coroutine exception handler that acts only on Android below API 28; on newer versions
 * handleException does nothing. There it finds Thread's getUncaughtExceptionPreHandler by
 * reflection, calls it, and passes the exception to the handler it returns. The lookup result is
 * cached in _preHandler. The field starts as this and is then replaced by the Method or by null,
 * and later calls reuse that value.
 */
package app.async.tasks;

import android.os.Build;

import app.coroutinecore.CoroutineExceptionHandler;
import app.coroutinecore.ExceptionHandlerHolder;
import app.coroutines2.CoroutineContext;
import app.coroutines2.CoroutineContextElement;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.jetbrains.annotations.Nullable;

public final class PreHandlerExceptionHandler extends CoroutineContextElement implements CoroutineExceptionHandler {
    // Cached pre-handler method; holds `this` until the lookup has run.
    @Nullable
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(ExceptionHandlerHolder.instance);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Method method;
        Object obj;
        if (Build.VERSION.SDK_INT < 28) {
            Object obj2 = this._preHandler;
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
            // Any value other than this means the lookup has already run; a cached null leads
            // straight to no handler.
            if (obj2 != this) {
                method = (Method) obj2;
            } else {
                Method method2;
                try {
                    // Null parameter types select the no-argument method.
                    method2 = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                    Integer valueOf = method2 != null ? Integer.valueOf(method2.getModifiers()) : null;
                    // Only a public static method is kept, since it is invoked below with a null
                    // receiver.
                    if (method2 == null || valueOf == null || (!Modifier.isPublic(valueOf.intValue()) || !Modifier.isStatic(valueOf.intValue()))) {
                        method2 = null;
                    }
                } catch (Throwable th) {
                    method2 = null;
                }
                this._preHandler = method2;
                method = method2;
            }
            if (method != null) {
                // A failing invoke throws IllegalAccessException or InvocationTargetException out
                // of handleException, as its signature declares.
                obj = method.invoke(null, null);
            } else {
                obj = null;
            }
            // A null result or any non-handler object is ignored, and the exception is then not
            // forwarded.
            if (obj instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) obj;
            }
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
