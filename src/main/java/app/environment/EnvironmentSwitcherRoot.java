/*
 * Root screen singleton of the environment switcher; it only supplies its route name and inherits
 * null toolbar info, empty params and light mode from the base class.
 */
package app.environment;

public final class EnvironmentSwitcherRoot extends EnvironmentSwitcherScreen {
    public static final EnvironmentSwitcherRoot INSTANCE = new EnvironmentSwitcherRoot();

    @Override // app.modal.feature.ToolbarAnalytics
    public final String getRoute() {
        return "environmentSwitcher_root";
    }
}
