/*
 * Two stateless singleton mode values, compared by reference.
 */
package app.effects;

public final class ModeEvent extends ModeBase {

    public static final ModeEvent Open = new ModeEvent();
    public static final ModeEvent Locked = new ModeEvent();
}
