/*
 * Abstract base for section intent values that implement UiIntent and add no members.
 */
package app.browse.config;

import app.mvi.UiIntent;

public abstract class AbstractSectionKind implements UiIntent {
}
