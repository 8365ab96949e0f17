/*
 * Home action and UiEvent that carries a target url and a deeplink flag.
 */
package home.screen

import app.mvi.UiEvent

data class VVPlayerCTAClicked(val url: String, val isDeeplink: Boolean): HomeAction(), UiEvent
