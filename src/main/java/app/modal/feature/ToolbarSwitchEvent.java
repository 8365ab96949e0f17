/*
 * Two fixed ToolbarEventBase instances, ON and OFF, with no fields. Because equals is not
 * overridden, they compare by identity.
 */
package app.modal.feature;

public final class ToolbarSwitchEvent extends ToolbarEventBase {
    public static final ToolbarSwitchEvent ON;
    public static final ToolbarSwitchEvent OFF;

    static {
        ON = new ToolbarSwitchEvent();
        OFF = new ToolbarSwitchEvent();
    }
}
