/*
 * Function1 that takes a Number, uses it as an index into items and returns null; every classId
 * branch behaves the same way.
 */
package app.dorrolin;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemSelector implements Function1 {
    // Selects which merged lambda body runs.
    public final int classId;
    public final List items;

    public ListItemSelector(List list, int i) {
        this.classId = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                int intValue = ((Number) obj).intValue();
                // The element is fetched and dropped. An index outside 0 to size minus 1 makes get
                // throw IndexOutOfBoundsException, and a non-Number argument throws
                // ClassCastException before that.
                this.items.get(intValue);
                return null;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                this.items.get(intValue2);
                return null;
            case 2:
                int intValue3 = ((Number) obj).intValue();
                this.items.get(intValue3);
                return null;
            default:
                int intValue4 = ((Number) obj).intValue();
                this.items.get(intValue4);
                return null;
        }
    }
}
