/*
 * Singleton destination for the error screen. Title, route name and the one path segment all use
 * the string error.
 */
package app.tabs;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ErrorTab extends Destination {
    public static final ErrorTab INSTANCE = new ErrorTab();
    public static final List KEYS = CollectionsKt.listOf("error");
    public static final String ERROR_KEY = "error";

    @Override
    public final String getTitle() {
        return ERROR_KEY;
    }

    @Override
    public final String getRouteName() {
        return "error";
    }

    @Override
    public final List getPathSegments() {
        return KEYS;
    }
}
