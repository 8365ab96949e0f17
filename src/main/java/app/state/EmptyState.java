/*
 * Singleton ItemState subtype with no members of its own, reached through instance.
 */
package app.state;

public final class EmptyState extends ItemState {
    public static final EmptyState instance = new EmptyState();
}
