/*
 * Has the same fields and OnSocialNeedsToRegister string as SocialRegisterEvent, but extends
 * WidgetLoader instead of SettingsBase.
 */
package app.effects

import com.fennovex.officialmotogp.sso_domain.entity.SocialProvider

data class SocialRegisterState(
    val token: String,
    val email: String,
    val provider: SocialProvider,
) : WidgetLoader() {
    override fun toString(): String = "OnSocialNeedsToRegister(token=$token, email=$email, provider=$provider)"
}
