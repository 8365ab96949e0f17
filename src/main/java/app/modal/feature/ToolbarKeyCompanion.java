/*
 * Holds one eagerly created instance, exposed through ToolbarKey.Companion.
 */
package app.modal.feature;

public final class ToolbarKeyCompanion {
    public static final ToolbarKeyCompanion INSTANCE;

    static {
        INSTANCE = new ToolbarKeyCompanion();
    }
}
