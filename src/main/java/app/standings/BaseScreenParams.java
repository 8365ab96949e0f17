/*
 * Base for toolbar screen parameters that fixes three answers for every subclass, since its
 * methods are final. It gives no extra params (null rather than an empty map), light mode, and
 * navigation arguments built without defaults.
 */
package app.standings;

import app.modal.feature.NavRoute;
import app.modal.feature.ToolbarEvent;

import androidx.navigation.NamedNavArgument;
import java.util.ArrayList;
import java.util.Map;

public abstract class BaseScreenParams implements ToolbarEvent {
    @Override
    public final Map<String, Object> getExtraParams() {
        return null;
    }

    @Override
    public final ArrayList<NamedNavArgument> navArguments(boolean withDefaults) {
        // The withDefaults argument is ignored here, and the interface's default is always called
        // with false.
        return ToolbarEvent.super.navArguments(false);
    }

    @Override
    public final boolean isDarkMode() {
        return false;
    }
}
