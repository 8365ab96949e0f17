package app.tabs;

/**
 * The companion object of {@link Destination}; it holds nothing.
 */
public final class DestinationCompanion {
}
