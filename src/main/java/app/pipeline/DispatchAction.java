/*
 * Function1 whose kind selects one of three actions built on an index and a payload. Kind 0
 * inserts the payload collection into a List argument at the index. Kind 1 passes the index, the
 * payload and a byte array to a static helper. Any other kind reports a run of consecutive indices
 * to a BottomStackClickListener.
 */
package app.pipeline;

import io.ktor.websocket.RawWebSocketCommonKt;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.animation.BottomStackClickListener;
import app.lazy.LazyStateHolder;
import app.transition.TransitionState;
import io.buffer.BufferedSource2;

public final class DispatchAction implements Function1 {
    public final int kind;
    /**
     * Insertion position for kind 0, helper argument for kind 1, and first reported index for the
     * listener branch.
     */
    public final int index;
    public final Object payload;

    /**
     * The argument order differs from the field order: i is the index and i2 is the kind.
     */
    public DispatchAction(int i, Object obj, int i2) {
        this.kind = i2;
        this.index = i;
        this.payload = obj;
    }

    /**
     * Convenience constructor that fixes kind 2.
     */
    public DispatchAction(LazyStateHolder holder, int i) {
        this.kind = 2;
        this.payload = holder;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // List.addAll at an index shifts later elements right and returns whether the list
                // changed; an index outside 0..size throws IndexOutOfBoundsException.
                return Boolean.valueOf(((List) obj).addAll(this.index, (Collection) this.payload));
            case 1:
                return RawWebSocketCommonKt.a(this.index, (BufferedSource2) this.payload, (byte[]) obj);
            default:
                LazyStateHolder holder = (LazyStateHolder) this.payload;
                BottomStackClickListener bottomStackClickListener = (BottomStackClickListener) obj;
                TransitionState transitionState = holder.transitionState;
                StateSnapshot snapshot = StateSnapshots.current();
                Function1 function1 = null;
                if (snapshot != null) {
                    function1 = snapshot.getReadObserver();
                }
                StateSnapshots.restoreNonObservable(snapshot, StateSnapshots.enterNonObservable(snapshot), function1);
                // Throws NullPointerException when the holder's transitionState is null.
                transitionState.getClass();
                // -1 means no explicit count; two items are used then
                int i = bottomStackClickListener.count;
                if (i == -1) {
                    i = 2;
                }
                int i2 = this.index;
                // With index 5 and the default count, onIndex is called with 5 and then 6; a count
                // of 0 makes no calls.
                for (int i3 = 0; i3 < i; i3++) {
                    bottomStackClickListener.onIndex(i2 + i3);
                }
                return Unit.INSTANCE;
        }
    }
}
