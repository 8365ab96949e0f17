/*
 * An empty interface with no methods.
 */
package app.eventdetails;

public interface NavigationEvent {
}
