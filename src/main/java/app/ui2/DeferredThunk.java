/*
 * A deferred call that holds a target and a long and, when invoked, chooses the call by tag. Tag 0
 * calls b on the target as an m0_2, tag 1 passes both to a static Http2Connection helper, and any
 * other tag passes them to a static RealWebSocket helper.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.ws.RealWebSocket;

import p2.m0_2;
import p2.o;

// Thunk for deferred callback invocation.
public final class DeferredThunk implements Function0 {

    public final Object target;
    public final int tag;
    public final long arg;

    public DeferredThunk(Object obj, long j, int i) {
        this.tag = i;
        this.target = obj;
        this.arg = j;
    }

    @Override
    public final Object invoke() {
        int i = this.tag;
        Object obj = this.target;
        long j = this.arg;
        switch (i) {
            case 0:
                // Tag 0 targets must really be m0_2 even though the cast is to o; any other o
                // throws ClassCastException.
                o drawingOwner = (o) obj;
                return ((m0_2) drawingOwner).b(j);
            case 1:
                return Http2Connection.f0((Http2Connection) obj, j);
            default:
                return RealWebSocket.d((RealWebSocket) obj, j);
        }
    }
}
