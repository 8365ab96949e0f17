/*
 * Empty abstract UiIntent base that DefaultEnvironment and UpdateSelectedEnvironment extend.
 */
package app.environment2;

import app.mvi.UiIntent;

public abstract class Environment implements UiIntent {
}
