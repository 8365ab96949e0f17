/*
 * Holds a key, three o callbacks, a scope, a context and its owner, plus a resource g that starts
 * null and an int h that starts at -1. a() releases whatever g holds.
 */
package app.util5;

import fg0.s_2;
import fg0.u_2;

import app.functions.o;

import zf0.s0_2;

public final class h_2 {
    public Object g;
    public final j_2 i;
    public final Object a;
    public final o b;
    public final o c;
    public final Object d;
    public final ef0.j_2 e;
    public final o f;
    public int h;

    public h_2(j_2 owner, Object key, o onSuccess, o onError, u_2 scope, ef0.j_2 context, o onCancel) {
        this.i = owner;
        this.a = key;
        this.b = onSuccess;
        this.c = onError;
        this.d = scope;
        this.e = context;
        this.f = onCancel;
        this.h = -1;
    }

    public final void a() {
        Object resource = this.g;
        // An fg0.s_2 gets h and the owner's a field, then the method returns. An s0_2 is disposed,
        // and null or any other value does nothing.
        if (resource instanceof s_2) {
            ((s_2) resource).h(this.h, this.i.a);
            return;
        }
        s0_2 handle = resource instanceof s0_2 ? (s0_2) resource : null;
        if (handle != null) {
            handle.dispose();
        }
    }
}
