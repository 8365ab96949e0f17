/*
 * A permission intent with no data that is also a UiEvent, exposed as the shared INSTANCE.
 */
package app.notifications;

import app.mvi.UiEvent;

public final class PermissionCheck extends PermissionAction implements UiEvent {
  public static final PermissionCheck INSTANCE = new PermissionCheck();
}
