/*
 * Routes a two-argument call by kind. Kind 0 hands both arguments to the target's invoke and casts
 * the answer to PermissionState. Any other kind treats the target as an ec0.b_2 and, unless
 * queue.b.get() is true, builds an OkHttp POST, enqueues it inside a flagged scoped context and
 * returns a fresh qc0.b_2. Throwables leave unchecked through rethrow.
 */
package app.fonts;

import java.util.Arrays;
import java.util.Map;
import java.util.function.BiFunction;

import okhttp3.Request;

import app.consent3.g0_2;

public final class RequestFunction implements BiFunction {
    public final int kind;
    public final Object target;

    public RequestFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object first, Object second) {
        try {
            switch (this.kind) {
                case 0:
                    return (PermissionState) ((f2.e_2) this.target).invoke(first, second);
                default:
                    ec0.b_2 queue = (ec0.b_2) this.target;
                    fc0.e_2 context = (fc0.e_2) first;
                    int intValue = (Integer) second;
                    qc0.b_2 result;
                    // When this reads true, nothing is built or sent and the shared qc0.b_2.f is
                    // returned instead.
                    if (!queue.b.get()) {
                        gc0.b_2 contextBuilder = (gc0.b_2) queue.e.b;
                        jb.l_2 listener = new jb.l_2(contextBuilder.a(intValue), 12);
                        result = new qc0.b_2();

                        kc0.d_2 exporter = queue.d;
                        int contentLength = context.a();

                        // The two callbacks share queue, result and listener and differ only in
                        // their last argument, 0 or 1.
                        ec0.a_2 callback = new ec0.a_2(queue, result, listener, 0);
                        ec0.a_2 errorCallback = new ec0.a_2(queue, result, listener, 1);

                        // Throws NullPointerException if queue.d is null, before any request is
                        // built.
                        exporter.getClass();
                        Request.Builder requestBuilder = new Request.Builder().url(exporter.c);

                        Map headers = (Map) exporter.d.get();
                        ab0.a_2 headerAdder = new ab0.a_2(requestBuilder, 2);
                        headers.forEach(headerAdder);

                        kc0.c_2 requestBody = new kc0.c_2(context, contentLength, exporter.e);
                        requestBuilder.post(requestBody);

                        // Sets the flag in the context's key/value array, copying the array when it changes.
                        hb0.a_2 scopedContext = hb0.a_2.a();
                        Boolean flag = Boolean.TRUE;
                        uv.a_2 key = cb0.e_2.a;
                        Object[] entries = scopedContext.a;
                        int index = 0;
                        // Keys sit at even indexes with their value right after, and they are
                        // matched by identity. For [k1, v1, key, FALSE] the scan stops at 2 and a
                        // clone gets TRUE at 3. With no key, a length-4 array grows to 6, holding
                        // key at 4 and TRUE at 5.
                        while (index < entries.length && entries[index] != key) {
                            index += 2;
                        }
                        if (index < entries.length) {
                            if (entries[index + 1] != flag) {
                                Object[] copy = (Object[]) entries.clone();
                                copy[index + 1] = flag;
                                scopedContext = new hb0.a_2(copy);
                            }
                        } else {
                            Object[] copy = Arrays.copyOf(entries, entries.length + 2);
                            copy[copy.length - 2] = key;
                            copy[copy.length - 1] = flag;
                            scopedContext = new hb0.a_2(copy);
                        }

                        // Opened before enqueue so the call starts with the flagged context
                        // current; it must be closed on both paths below.
                        AutoCloseable scopeHandle = hb0.e_2.b.j(scopedContext);

                        try {
                            // enqueue is OkHttp's asynchronous call, so result is returned before
                            // any response arrives.
                            exporter.b.newCall(requestBuilder.build()).enqueue(new g0_2(errorCallback, callback, false));
                        } catch (Throwable t) {
                            try {
                                // A close failure is attached as suppressed so the first throwable
                                // still propagates.
                                scopeHandle.close();
                            } catch (Throwable closeException) {
                                t.addSuppressed(closeException);
                            }
                            throw t;
                        }

                        scopeHandle.close();

                        return result;
                    }

                    result = qc0.b_2.f;

                    return result;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and any throwable, checked ones included, is
        // thrown as is.
        throw (T) thrown;
    }
}
