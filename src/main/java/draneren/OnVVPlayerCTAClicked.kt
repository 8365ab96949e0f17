/*
 * Effect carrying a player call-to-action URL and whether it is a deeplink.
 */
package draneren

internal data class OnVVPlayerCTAClicked(val url: String, val isDeeplink: Boolean) :
    HubEffect()
