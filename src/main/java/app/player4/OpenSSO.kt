/*
 * Navigation event, also usable as a UI event, naming an SSO type.
 */
package app.player4

import app.mvi.UiEvent
import app.sso.SsoType

internal data class OpenSSO(internal val type: SsoType) : NavigationEventBase(), UiEvent
