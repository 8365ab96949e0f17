/*
 * A permission intent with no data that is also a UiEvent, exposed as the shared INSTANCE.
 */
package app.notifications;

import app.mvi.UiEvent;

public final class LocationPermissionCheck extends PermissionAction implements UiEvent {
  public static final LocationPermissionCheck INSTANCE = new LocationPermissionCheck();
}
