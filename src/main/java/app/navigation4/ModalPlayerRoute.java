package app.navigation4;

import app.modal.feature.ToolbarEvent;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class ModalPlayerRoute implements ToolbarEvent {
    @NotNull
    public static final Circuit Companion = new Circuit();

    @Override
    public final ArrayList toQueryItems(boolean flag) {
        // The flag argument is ignored. The interface default is always called with false.
        return ToolbarEvent.super.toQueryItems(false);
    }

    /**
     * Returns null, not an empty map, for extra params.
     */
    @Override
    public final Map getExtraParams() {
        return null;
    }
}
