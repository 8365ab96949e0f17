/*
 * Abstract base for permission intents, typed as UI intents through UiIntent.
 */
package app.notifications;

import app.mvi.UiIntent;

public abstract class PermissionAction implements UiIntent {
}
