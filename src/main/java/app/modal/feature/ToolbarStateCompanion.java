/*
 * Holds one eagerly created instance, exposed as ToolbarStateParcelable.Companion.
 */
package app.modal.feature;

public final class ToolbarStateCompanion {
    public static final ToolbarStateCompanion INSTANCE;

    static {
        INSTANCE = new ToolbarStateCompanion();
    }
}
