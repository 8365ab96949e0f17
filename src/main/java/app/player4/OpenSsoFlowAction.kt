/*
 * Screen event requesting the SSO flow for one SsoType, printed as OnOpenSSOFlow.
 */
package app.player4

import app.sso.SsoType

data class OpenSsoFlowAction(val type: SsoType) : ScreenEvent() {
    override fun toString(): String = "OnOpenSSOFlow(type=$type)"
}
