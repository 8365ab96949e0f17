/*
 * Reports a finished registration with the email, analytics method and third-party consent.
 * Callers that omit method get AnalyticsMethod.Email, and toString prints the
 * OnRegistrationSuccess label.
 */
package app.effects

import com.fennovex.officialmotogp.analytics.entity.AnalyticsMethod

data class RegistrationSuccessEvent(
    val email: String,
    val method: AnalyticsMethod = AnalyticsMethod.Email,
    val thirdPartyConditions: Boolean,
) : WidgetLoader() {
    override fun toString(): String =
        "OnRegistrationSuccess(email=$email, method=$method, thirdPartyConditions=$thirdPartyConditions)"
}
