/*
 * Abstract base for block values that implement UiIntent and add no members.
 */
package app.browse.config;

import app.mvi.UiIntent;

public abstract class BlockKind implements UiIntent {
}
