/*
 * Two fixed StateKind singletons with no state, so they differ only by reference.
 */
package app.browse.config;

public final class ActiveStateKind extends StateKind {
    public static final ActiveStateKind first = new ActiveStateKind();
    public static final ActiveStateKind second = new ActiveStateKind();
}
