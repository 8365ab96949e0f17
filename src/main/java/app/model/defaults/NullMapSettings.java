/*
 * Abstract toolbar event and route. getExtraParams always returns null, and toQueryItems ignores
 * its flag and always asks the NavRoute default with false. Both are final, so subclasses cannot
 * change either.
 */
package app.model.defaults;

import app.modal.feature.NavRoute;
import app.modal.feature.ToolbarEvent;

import java.util.ArrayList;
import java.util.Map;

public abstract class NullMapSettings implements ToolbarEvent, NavRoute {

    @Override
    public final Map getExtraParams() {
        return null;
    }

    @Override
    public final ArrayList toQueryItems(boolean z) {
        return NavRoute.super.toQueryItems(false);
    }

}
