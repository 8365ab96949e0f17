/*
 * Holds one instance, created eagerly when the class is initialised.
 */
package app.modal.feature;

public final class ToolbarEventCompanion {
    public static final ToolbarEventCompanion INSTANCE;

    static {
        INSTANCE = new ToolbarEventCompanion();
    }
}
