/*
 * Wraps an SSO type as a screen event, compared by that type.
 */
package app.player4

import app.sso.SsoType

internal data class OnOpenSSOFlow(internal val type: SsoType) : ScreenEventBase()
