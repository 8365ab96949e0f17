/*
 * Abstract base for permission intents; it adds no members of its own.
 */
package app.notifications;

import app.mvi.UiIntent;

public abstract class PermissionEvent implements UiIntent {
}
