/*
 * Player action and UI event requesting single sign-on of one SsoType.
 */
package app.player4

import app.mvi.UiEvent
import app.sso.SsoType

data class OpenSsoAction(val type: SsoType) : PlayerAction(), UiEvent {
    override fun toString(): String = "OpenSSO(type=$type)"
}
