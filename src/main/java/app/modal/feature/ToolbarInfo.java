package app.modal.feature;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.common.Helpers;

public abstract class ToolbarInfo {
    @NotNull
    public static final KeyListener Companion = new KeyListener();

    public Map analyticsMap() {
        // Uses the runtime class name, so each subclass reports its own type.
        return Helpers.singletonMap("toolbar_type", this.getClass().getName());
    }
}
