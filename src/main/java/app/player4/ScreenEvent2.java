package app.player4;

public final class ScreenEvent2 extends ScreenEventBase {
    public static final ScreenEvent2 Error = new ScreenEvent2();
    public static final ScreenEvent2 Loaded = new ScreenEvent2();
    public static final ScreenEvent2 Open = new ScreenEvent2();
}
