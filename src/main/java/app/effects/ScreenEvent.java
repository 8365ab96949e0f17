/*
 * Five stateless singleton values of an SsoLoginEvent subtype, named by position; they carry no
 * data and differ only by reference.
 */
package app.effects;

public final class ScreenEvent extends SsoLoginEvent {

    public static final ScreenEvent First = new ScreenEvent();
    public static final ScreenEvent Second = new ScreenEvent();
    public static final ScreenEvent Third = new ScreenEvent();
    public static final ScreenEvent Fourth = new ScreenEvent();
    public static final ScreenEvent Fifth = new ScreenEvent();
}
