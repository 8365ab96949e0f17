/*
 * Two fixed AbstractTabKind singletons with no state, so they differ only by reference.
 */
package app.browse.config;

public final class TabKind extends AbstractTabKind {
    public static final TabKind first = new TabKind();
    public static final TabKind second = new TabKind();
}
