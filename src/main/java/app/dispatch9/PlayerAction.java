/*
 * Two shared playlist actions, SHUFFLE and REPEAT, told apart only by identity.
 */
package app.dispatch9;

public final class PlayerAction extends PlaylistAction {
    public static final PlayerAction SHUFFLE = new PlayerAction();
    public static final PlayerAction REPEAT = new PlayerAction();
}
