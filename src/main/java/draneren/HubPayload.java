/*
 * Abstract UiIntent base; HubPayloadFactory casts payload0 to concrete payload classes to read
 * their fields.
 */
package draneren;

import app.mvi.UiIntent;

public abstract class HubPayload implements UiIntent {
}
