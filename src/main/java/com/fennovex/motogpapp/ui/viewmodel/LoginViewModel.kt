/*
 * Backs the email login screen. It checks the input, runs the login use case and turns the result
 * into LiveData that the view observes. On success it stores the remember-me flag and clears
 * loading. On failure, auth error codes become a message resource id, or become the email itself
 * when the account is unverified. It can also resend the validation email. Errors that reach it
 * through the inherited onLoginError hook go through the same mapping and also fire a separate
 * error event.
 */
package com.fennovex.motogpapp.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fennovex.motogpapp.domain.model.AuthErrorCode
import com.fennovex.motogpapp.domain.usecase.UseCaseError
import com.fennovex.motogpapp.domain.usecase.UseCaseResult
import com.fennovex.motogpapp.domain.usecase.user.ContinueWithFacebookUseCase
import com.fennovex.motogpapp.domain.usecase.user.DoLoginUseCase
import com.fennovex.motogpapp.domain.usecase.user.ResendValidationEmailUseCase
import com.fennovex.officialmotogp.R
import com.talnora.data.util.preferences.PreferencesUtil
import com.talnora.motogp.analytics.AnalyticsScreen
import com.talnora.motogp.analytics.MotoGpAnalyticsTracker
import com.talnora.motogp.analytics.datalayer.MotoGpDataLayer

class LoginViewModel(
    private val doLogin: DoLoginUseCase,
    continueWithFacebook: ContinueWithFacebookUseCase,
    private val resendValidationEmail: ResendValidationEmailUseCase,
    private val preferencesUtil: PreferencesUtil,
    motoGpAnalyticsTracker: MotoGpAnalyticsTracker,
    motoGpDataLayer: MotoGpDataLayer
) : BaseLoginViewModel(continueWithFacebook) {
    override val analyticsTracker: MotoGpAnalyticsTracker = motoGpAnalyticsTracker
    override val dataLayer: MotoGpDataLayer = motoGpDataLayer
    override val screenEvent: AnalyticsScreen = AnalyticsScreen.LOGIN

    /**
     * Holds the remember-me value that a successful login returns.
     */
    val rememberMe = MutableLiveData<Boolean>()
    val errorMessageId = MutableLiveData<Int>()
    val emailError = MutableLiveData<String>()
    val loginErrorEvent = MutableLiveData<Unit>()
    val resendSuccessEvent = MutableLiveData<Unit>()

    /**
     * Clears loading by writing the field directly instead of calling hideLoading, then persists
     * the flag through preferencesUtil.
     */
    private fun handleRememberMe(rememberMe: Boolean) {
        this.rememberMe.value = rememberMe
        loading.value = false
        preferencesUtil.setRememberMe(rememberMe)
    }

    fun resendValidation(email: String) {
        showLoading()
        // Failures here go to the inherited handleError, not handleLoginError, so they don't use
        // the auth code mapping below.
        resendValidationEmail.execute(email) { result ->
            when (result) {
                is UseCaseResult.UseCaseSuccess -> {
                    hideLoading()
                    resendSuccessEvent.value = Unit
                }

                is UseCaseResult.UseCaseFailure -> handleError(result.error)
            }
        }
    }

    private fun handleLoginError(error: UseCaseError, email: String) {
        hideLoading()
        val genericError = R.string.exception_message_generic
        // Only AuthError codes are told apart. Any other error type shows the generic message, and
        // auth codes not listed below change nothing except loading.
        if (error is UseCaseError.AuthError) {
            when (error.code) {
                AuthErrorCode.INVALID_GRANT -> errorMessageId.value = R.string.login_error_invalid_grant
                AuthErrorCode.INVALID_EMAIL -> errorMessageId.value = R.string.error_invalid_mail
                // For an unverified account, the attempted email is published instead of a message
                // id, and errorMessageId is left unchanged.
                AuthErrorCode.UNVERIFIED_EMAIL -> emailError.value = email
                AuthErrorCode.UNKNOWN -> errorMessageId.value = genericError
                else -> {/* Unhandled error */}
            }
        } else {
            errorMessageId.value = genericError
        }
    }

    /**
     * Uses the same mapping as email login, then fires loginErrorEvent. The direct login path
     * never fires that event.
     */
    override fun onLoginError(error: UseCaseError, email: String) {
        handleLoginError(error, email)
        loginErrorEvent.value = Unit
    }

    fun login(email: String, password: String) {
        if(email.isNotEmpty() && password.isNotEmpty()) {
            loading.value = true
            doLogin.execute(DoLoginUseCase.LoginParams(email, password)) { result ->
                when (result) {
                    is UseCaseResult.UseCaseSuccess -> handleRememberMe(result.value)
                    is UseCaseResult.UseCaseFailure -> handleLoginError(result.error, email)
                }
            }
        } else {
            errorMessageId.value = R.string.login_error_blank_username
        }
    }
}
