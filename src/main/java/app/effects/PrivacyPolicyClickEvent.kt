/*
 * Carries a policy page title and URL, printed as OnPrivacyPolicyClick.
 */
package app.effects

data class PrivacyPolicyClickEvent(val title: String, val url: String) : WidgetLoader() {
    override fun toString(): String = "OnPrivacyPolicyClick(title=$title, url=$url)"
}
