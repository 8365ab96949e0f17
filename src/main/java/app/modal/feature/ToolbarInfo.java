/*
 * An abstract base whose default analytics map holds one entry, toolbar_type, set to the runtime
 * class name. Subclasses add entries with MapsKt.plus.
 */
package app.modal.feature;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;

public abstract class ToolbarInfo {
    @NotNull
    public static final Object Companion = new Object();

    public Map analyticsMap() {
        return Collections.singletonMap("toolbar_type", this.getClass().getName());
    }
}
