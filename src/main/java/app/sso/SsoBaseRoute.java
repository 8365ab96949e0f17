/*
 * Abstract ToolbarEvent base for SSO routes. It fixes light mode and returns null extra params.
 * Nav arguments always come from the interface default with isHidden forced to false, whatever the
 * caller passes.
 */
package app.sso;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.modal.feature.ToolbarEvent;

public abstract class SsoBaseRoute implements ToolbarEvent {

    @Override
    public final Map<String, Object> getExtraParams() {
        return null;
    }

    @Override
    public final ArrayList navArguments(boolean isHidden) {
        return ToolbarEvent.super.navArguments(false);
    }

    @Override
    public final boolean isDarkMode() {
        return false;
    }
}
