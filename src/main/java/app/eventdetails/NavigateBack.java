/*
 * A navigation event that asks the screen to go back.
 */
package app.eventdetails;

public final class NavigateBack extends NavigationEventBase {
    /**
     * One shared instance, since the class declares no fields.
     */
    public static final NavigateBack instance = new NavigateBack();
}
