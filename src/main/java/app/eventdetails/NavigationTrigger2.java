package app.eventdetails;

/**
 * Single marker instance with identity equality.
 */
public final class NavigationTrigger2 extends NavigationEventBase {
    public static final NavigationTrigger2 instance = new NavigationTrigger2();
}
