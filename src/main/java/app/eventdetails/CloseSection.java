/*
 * Two shared NavigationItem instances, first and second, distinguished only by identity.
 */
package app.eventdetails;

public final class CloseSection extends NavigationItem {
    public static final CloseSection first = new CloseSection();
    public static final CloseSection second = new CloseSection();
}
