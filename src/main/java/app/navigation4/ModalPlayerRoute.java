/*
 * Base for modal player routes: navArguments always passes false to the interface default,
 * whatever flag the caller gives, and getExtraParams returns null.
 */
package app.navigation4;

import app.modal.feature.ToolbarEvent;

import java.util.ArrayList;
import java.util.Map;


public abstract class ModalPlayerRoute implements ToolbarEvent {
    @Override
    public final ArrayList navArguments(boolean flag) {
        return ToolbarEvent.super.navArguments(false);
    }

    @Override
    public final Map<String, Object> getExtraParams() {
        return null;
    }
}
