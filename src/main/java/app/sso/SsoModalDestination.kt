package app.sso

/**
 * Modal-style SSO screen route.
 *
 * Start the flow at a specific SSO screen using the `sso_para_init` argument.
 */
data class SsoModalDestination(
    val ssoInit: SsoType = SsoType.LOGIN
) : SsoBaseRoute() {
    override val route: String = "sso_modal"

    /**
     * Sends the SsoType ordinal, so reordering SsoType constants changes the screen opened.
     */
    override val params: Map<String, Int>
        get() = mapOf("sso_para_init" to ssoInit.ordinal)
}
