/*
 * Common base for this feature's actions, making each a UiIntent.
 */
package app.norrirel;

import app.mvi.UiIntent;

public abstract class SelriTiaAction implements UiIntent {}
