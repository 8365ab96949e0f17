/*
 * Singleton SSO route "sso_reset_password" whose toolbar info is one shared ScreenConfig built in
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

public final class SsoResetPasswordRoute extends SsoRoute {

    /**
     * INSTANCE is created before the static block assigns resetPasswordRoute, so getInfo would
     * return null if it were called during construction.
     */
    public static final SsoResetPasswordRoute INSTANCE = new SsoResetPasswordRoute();
    public static final ScreenConfig resetPasswordRoute;

    @Override // app.modal.feature.ToolbarAnalytics
    public final String getRoute() {
        return "sso_reset_password";
    }

    @Override // app.modal.feature.ToolbarAnalytics
    public final ToolbarInfo getInfo() {
        return resetPasswordRoute;
    }

    static {
        TextValue createPlaceholder = Placeholder.Companion.createPlaceholder();
        // Like the debug route's config, but it carries both the left arrow and the close icon,
        // and 870 is passed last.
        resetPasswordRoute = new ScreenConfig(createPlaceholder, null, Integer.valueOf(R.drawable.ic_arrow_left_ios), Integer.valueOf(R.drawable.ic_close), null, null, ComposeJava.colorOf(ColorKt.Color(0)), 870);
    }
}
