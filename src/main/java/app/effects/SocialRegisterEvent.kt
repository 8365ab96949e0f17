/*
 * Carries a social token, email and provider; its string form prints all three, token included.
 */
package app.effects

import com.fennovex.officialmotogp.sso_domain.entity.SocialProvider

data class SocialRegisterEvent(val token: String, val email: String, val provider: SocialProvider) : SettingsBase() {
    override fun toString(): String = "OnSocialNeedsToRegister(token=$token, email=$email, provider=$provider)"
}
