/*
 * Fixed NAM widget input whose data is always the Long 15000. Every instance equals every other,
 * and the hash and the string form are built from that same constant.
 */
package app.nam.widget2;

import com.pl.library.cms.nam.domain.entity.NamWidgetInputData;

public final class AutoUpdateNamInputData implements NamWidgetInputData {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AutoUpdateNamInputData;
    }

    @Override
    public final Object getData() {
        return Long.valueOf(15000);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(15000L);
    }

    @Override
    public final String toString() {
        return "AutoUpdateNamInputData(data=15000)";
    }
}
