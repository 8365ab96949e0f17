/*
 * Zero-argument callback that passes the value of a NamWidgetDataType.Data to the stored Function1
 * and returns Unit; both classId branches do the same.
 */
package app.dorrolin;

import com.pl.library.cms.nam.domain.entity.NamWidgetDataType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DataValueCallback implements Function0 {
    // Selects which merged lambda body runs.
    public final int classId;
    public final Function1 callback;
    public final NamWidgetDataType dataType;

    public DataValueCallback(Function1 function1, NamWidgetDataType widgetDataType, int i) {
        this.classId = i;
        this.callback = function1;
        this.dataType = widgetDataType;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // dataType must be a Data instance; any other subtype makes the cast throw
                // ClassCastException.
                this.callback.invoke(((NamWidgetDataType.Data) this.dataType).getValue());
                return Unit.INSTANCE;
            default:
                this.callback.invoke(((NamWidgetDataType.Data) this.dataType).getValue());
                return Unit.INSTANCE;
        }
    }
}
