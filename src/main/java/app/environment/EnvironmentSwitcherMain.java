/*
 * Main screen of the environment switcher, a singleton that supplies its toolbar info and route
 * name to ToolbarAnalytics callers while inheriting empty params and light mode.
 */
package app.environment;

import com.fennovex.officialmotogp.R;

import app.placeholder.TextValue;
import app.modal.feature.ScreenConfig;
import app.modal.feature.ToolbarInfo;

public final class EnvironmentSwitcherMain extends EnvironmentSwitcherScreen {
    public static final EnvironmentSwitcherMain INSTANCE = new EnvironmentSwitcherMain();
    /**
     * Built once with only the title set, from the environment_switcher_title string resource, and
     * getInfo returns this same instance each time.
     */
    public static final ScreenConfig MAIN_ENTRY = new ScreenConfig(new TextValue(null, R.string.environment_switcher_title), null, null, null, null, null, null, 1022);

    @Override // app.environment.EnvironmentSwitcherScreen, app.modal.feature.ToolbarAnalytics
    public final ToolbarInfo getInfo() {
        return MAIN_ENTRY;
    }

    @Override // app.modal.feature.ToolbarAnalytics
    public final String getRoute() {
        // This route key is kept distinct from the root's environmentSwitcher_root.
        return "environmentSwitcher_main";
    }
}
