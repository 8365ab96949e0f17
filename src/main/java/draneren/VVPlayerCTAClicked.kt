/*
 * Click event with a target URL and a flag for whether it is a deeplink.
 */
package draneren

import app.mvi.UiEvent

data class VVPlayerCTAClicked(
    val url: String,
    val isDeeplink: Boolean
) : HubPayload(), UiEvent
