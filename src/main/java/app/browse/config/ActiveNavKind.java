/*
 * Two fixed NavKind singletons with no state, so they differ only by reference.
 */
package app.browse.config;

public final class ActiveNavKind extends NavKind {
    public static final ActiveNavKind first = new ActiveNavKind();
    public static final ActiveNavKind second = new ActiveNavKind();
}
