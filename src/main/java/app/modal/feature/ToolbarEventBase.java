/*
 * An empty abstract base that ToolbarSwitchEvent and ToolbarToggleEvent extend.
 */
package app.modal.feature;

public abstract class ToolbarEventBase {
}
