/*
 * Shared abstract base that makes permission actions UiIntents.
 */
package app.welrolix.state;

import app.mvi.UiIntent;

public abstract class PermissionAction implements UiIntent {
}
