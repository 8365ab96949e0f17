/*
 * Flow collector that passes each emitted EntryPointInfo to the shared EntryPointRegistry together
 * with a mapper built from the stored callback, then returns Unit without suspending.
 */
package app.videos;

import coroutines.Continuation2;
import app.sessions.init.FlowCollector2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionCollector implements FlowCollector2 {
    public final Function1 $callback;

    public FunctionCollector(Function1 function1) {
        this.$callback = function1;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        // Any emitted value that is not an EntryPointInfo fails this cast.
        EntryPointInfo entryPointInfo = (EntryPointInfo) obj;
        Object state = EntryPointRegistry.INSTANCE.getEntryPointFlow();
        EntryPointRegistry.INSTANCE.notifyReadStatus(entryPointInfo, new EntryPointMapper(this.$callback, entryPointInfo, 0));
        return Unit.INSTANCE;
    }
}
