/*
 * Event carrying a title and URL for a privacy policy click.
 */
package app.effects

data class OnPrivacyPolicyClick(
    val title: String,
    val url: String,
) : BaseSsoEvent()
