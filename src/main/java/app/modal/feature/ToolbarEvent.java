/*
 * A NavRoute subtype exposing the shared ToolbarEventCompanion singleton as Companion.
 */
package app.modal.feature;

import org.jetbrains.annotations.NotNull;

public interface ToolbarEvent extends NavRoute {
    @NotNull
    public static final ToolbarEventCompanion Companion = ToolbarEventCompanion.INSTANCE;

}
