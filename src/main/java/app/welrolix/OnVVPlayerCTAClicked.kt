/*
 * Carries a CTA url and its deeplink flag as a Section.
 */
package app.welrolix

public data class OnVVPlayerCTAClicked(
    val url: String,
    val isDeeplink: Boolean,
) : Section()
