package app.model3;

import org.jetbrains.annotations.NotNull;

import app.modal.feature.ToolbarAnalytics;

/**
 * One shared Companion instance, created when the class loads.
 */
public abstract class ConfigHolder implements ToolbarAnalytics {
    @NotNull
    public static final Companion Companion = new Companion();

    /** The class's own companion (nothing more in it). */
    public static final class Companion {
    }
}
