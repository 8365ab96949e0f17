/*
 * Error, Loaded and Open are shared singleton instances of this final event class.
 */
package app.player4;

public final class ScreenEvent extends ScreenEventBase {
    public static final ScreenEvent Error = new ScreenEvent();
    public static final ScreenEvent Loaded = new ScreenEvent();
    public static final ScreenEvent Open = new ScreenEvent();
}
