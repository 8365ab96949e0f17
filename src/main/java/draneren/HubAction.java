/*
 * Abstract base for hub UI intents; SetAtCircuitMode and TabSelected extend it.
 */
package draneren;

import app.mvi.UiIntent;

public abstract class HubAction implements UiIntent {
}
