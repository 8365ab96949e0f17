package draneren

import app.mvi.EventMarker

/**
 * A one-shot effect of the video hub (a click that opens another screen), handed by its view
 * model to the screen.
 */
abstract class HubEffect : EventMarker
