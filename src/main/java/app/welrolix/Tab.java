/*
 * Three shared tab instances; EventDispatcher variant 0 sends PROFILE.
 */
package app.welrolix;

public final class Tab extends UiEvent {
    public static final Tab HOME = new Tab();
    public static final Tab SEARCH = new Tab();
    public static final Tab PROFILE = new Tab();
}
