package app.effects

import com.fennovex.officialmotogp.analytics.entity.AnalyticsMethod as AuthMethod

data class RegistrationSuccessEvent(
    val email: String,
    val method: AuthMethod = AuthMethod.Email,
    val thirdPartyConditions: Boolean,
) : WidgetLoader() {
    override fun toString(): String =
        "OnRegistrationSuccess(email=$email, method=$method, thirdPartyConditions=$thirdPartyConditions)"
}
