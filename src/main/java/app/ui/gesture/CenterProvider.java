/*
 * Declares a single source of a center position, returned as a packed long.
 */
package app.ui.gesture;

public interface CenterProvider {
    long getCenter();
}
