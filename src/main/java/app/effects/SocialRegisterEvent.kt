package app.effects

import app.auth4.SocialProvider

data class SocialRegisterEvent(val token: String, val email: String, val provider: SocialProvider) : SettingsBase() {
    /**
     * Prints with the OnSocialNeedsToRegister label, the same label SocialRegisterState uses.
     */
    override fun toString(): String = "OnSocialNeedsToRegister(token=$token, email=$email, provider=$provider)"
}
