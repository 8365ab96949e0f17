/*
 * Abstract ToolbarAnalytics base that only exposes a shared static Companion instance.
 */
package app.model.defaults;

import app.modal.feature.ToolbarAnalytics;

import org.jetbrains.annotations.NotNull;

public abstract class BaseSettings implements ToolbarAnalytics
{
    @NotNull
    public static final Companion Companion = new Companion();
}
