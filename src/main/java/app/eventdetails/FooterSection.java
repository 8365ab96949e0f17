/*
 * Two shared NavigationAction instances, first and second, distinguished only by identity.
 */
package app.eventdetails;

public final class FooterSection extends NavigationAction {
    public static final FooterSection first = new FooterSection();
    public static final FooterSection second = new FooterSection();
}
