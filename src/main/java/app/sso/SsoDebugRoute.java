/*
 * Singleton SSO route "sso_debug_initial" whose toolbar info is one shared ScreenConfig built in
 * the static initializer.
 */
package app.sso;

import com.fennovex.officialmotogp.R;

import app.modal.feature.ScreenConfig;
import app.modal.feature.ToolbarInfo;

import androidx.compose.ui.graphics.ColorKt;
import composejava.ComposeJava;

import app.placeholder.Placeholder;
import app.placeholder.TextValue;

public final class SsoDebugRoute extends SsoRoute {

    /**
     * INSTANCE is created before the static block assigns debugRoute, so getInfo would return null
     * if it were called during construction.
     */
    public static final SsoDebugRoute INSTANCE = new SsoDebugRoute();
    public static final ScreenConfig debugRoute;

    @Override // app.modal.feature.ToolbarAnalytics
    public final String getRoute() {
        return "sso_debug_initial";
    }

    @Override // app.modal.feature.ToolbarAnalytics
    public final ToolbarInfo getInfo() {
        return debugRoute;
    }

    static {
        TextValue createPlaceholder = Placeholder.Companion.createPlaceholder();
        // Builds the config with a placeholder title, the close icon and a transparent colour
        // (ARGB 0). The other slots are null and 886 is passed last.
        debugRoute = new ScreenConfig(createPlaceholder, null, Integer.valueOf(R.drawable.ic_close), null, null, null, ComposeJava.colorOf(ColorKt.Color(0)), 886);
    }
}
