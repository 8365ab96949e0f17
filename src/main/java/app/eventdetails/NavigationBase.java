/*
 * Empty abstract layer between NavigationAction and BannerSection.
 */
package app.eventdetails;

public abstract class NavigationBase extends NavigationAction {
}
