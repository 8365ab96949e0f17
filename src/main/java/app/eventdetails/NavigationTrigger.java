/*
 * One shared NavigationEventBase instance with no fields.
 */
package app.eventdetails;

public final class NavigationTrigger extends NavigationEventBase {
    public static final NavigationTrigger instance = new NavigationTrigger();
}
