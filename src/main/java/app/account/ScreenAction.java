/*
 * Six shared screen actions of one class, told apart only by identity, because neither this class
 * nor its base defines fields or equality.
 */
package app.account;

public final class ScreenAction extends ScreenStateAction {
    public static final ScreenAction Fifth;
    public static final ScreenAction First;
    public static final ScreenAction Fourth;
    public static final ScreenAction Second;
    public static final ScreenAction Sixth;
    public static final ScreenAction Third;

    static {
        // The constants are created in static-block order, First to Sixth, not in the alphabetical
        // order of the field declarations.
        First = new ScreenAction();
        Second = new ScreenAction();
        Third = new ScreenAction();
        Fourth = new ScreenAction();
        Fifth = new ScreenAction();
        Sixth = new ScreenAction();
    }
}
