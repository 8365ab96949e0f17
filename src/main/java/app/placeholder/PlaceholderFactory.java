/*
 * Singleton companion whose createPlaceholder builds a TextValue with both constructor arguments
 * null.
 */
package app.placeholder;

/**
 * Companion of {@link Placeholder}.
 */
public final class PlaceholderFactory {
    public static final PlaceholderFactory Instance = new PlaceholderFactory();

    public static TextValue createPlaceholder () {
        return new TextValue(null, null);
    }
}
