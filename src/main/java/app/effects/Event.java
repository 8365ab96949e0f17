/*
 * Abstract base for UI intents; LoadingStatus and NavEvent extend it.
 */
package app.effects;

import app.mvi.UiIntent;

public abstract class Event implements UiIntent {
}
