/*
 * A call-to-action event with no data, exposed as the shared INSTANCE and compared by identity.
 */
package app.notifications;

public final class LocationCtaClick extends CtaAction {
  public static final LocationCtaClick INSTANCE = new LocationCtaClick();
}
