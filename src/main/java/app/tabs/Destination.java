/*
 * Contract every screen fulfils: path segments, a route name and a title. A companion instance is
 * held privately.
 */
package app.tabs;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class Destination {
    @NotNull
    private static final DestinationCompanion Companion = new DestinationCompanion();

    public abstract List getPathSegments();

    public abstract String getRouteName();

    public abstract String getTitle();
}
