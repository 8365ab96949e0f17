/*
 * Singleton action with no data; NavigationDispatcher id 0 sends it.
 */
package app.results2;

public final class NoAction extends BaseAction {
    public static final NoAction INSTANCE = new NoAction();
}
