/*
 * Drives the login screen. login() checks that both fields are filled and runs the login use case.
 * Success hides progress, raises loading and sets a SHA-256 hex digest of the token as the
 * analytics user. Failures are routed by error type into separate LiveData values for the screen
 * to observe. A separate flow resends the validation email and reports whether it was sent or
 * failed, and screen views are logged only when trackScreen is called.
 */
package com.fennovex.motogpapp.ui.viewmodel.shared

import androidx.lifecycle.MutableLiveData
import com.fennovex.motogpapp.di.analytics.Analytics
import com.fennovex.motogpapp.di.analytics.AnalyticsScreen
import com.fennovex.motogpapp.domain.model.TokenError
import com.fennovex.motogpapp.domain.ucase.LoginResult
import com.fennovex.motogpapp.domain.ucase.UseCaseResult
import com.fennovex.motogpapp.domain.ucase.user.LoginUseCase
import com.fennovex.motogpapp.domain.ucase.user.ResendValidationEmailUseCase
import com.fennovex.motogpapp.ui.navigation.NavigationAction
import com.fennovex.motogpapp.ui.navigation.Navigator
import com.fennovex.motogpapp.ui.viewmodel.BaseViewModel
import java.security.MessageDigest

class LoginViewModel(
    private val doLogin: LoginUseCase,
    private val navigator: Navigator,
    private val analytics: Analytics,
    private val resendValidationEmail: ResendValidationEmailUseCase
) : BaseViewModel() {

    var email = ""
    var password = ""
    val loading = MutableLiveData<Boolean>()
    val emailSent = MutableLiveData<Boolean>()
    val resendError = MutableLiveData<Boolean>()
    val emptyFields = MutableLiveData<Boolean>()
    val unverifiedEmail = MutableLiveData<String>()
    val invalidGrant = MutableLiveData<TokenError>()
    val invalidEmail = MutableLiveData<TokenError>()
    val unknownError = MutableLiveData<LoginResult>()

    /**
     * Each handled TokenError feeds its own LiveData, but an unverified email stores the entered
     * address rather than the error. Any other error value is ignored, and a result that is not a
     * LoginFailure goes to unknownError whole.
     */
    private fun handleLoginResult(result: LoginResult, email: String) {
        hideProgress()
        if (result is LoginResult.LoginFailure) {
            when (result.error) {
                TokenError.INVALID_GRANT -> invalidGrant.value = result.error
                TokenError.UNVERIFIED_EMAIL -> unverifiedEmail.value = email
                TokenError.INVALID_EMAIL -> invalidEmail.value = result.error
                TokenError.UNKNOWN -> unknownError.value = result
                else -> Unit
            }
        } else {
            unknownError.value = result
        }
    }

    /**
     * Runs after a successful login: progress is hidden while loading is set to true, and a
     * one-way digest of the returned token becomes the analytics user.
     */
    private fun trackLoginAttempt(token: String) {
        loading.value = true
        hideProgress()
        analytics.setUser(digestOf(token))
    }

    /**
     * Hashes the UTF-8 bytes with SHA-256 and writes each of the 32 bytes as two lowercase hex
     * digits, giving a 64-character string. The %02x format keeps leading zeros, so byte 0x0a
     * becomes "0a", not "a".
     */
    private fun digestOf(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    fun showMessage(message: String) {
        navigator.navigate(NavigationAction.OpenUrlAction(message))
    }

    fun resendValidationEmail(email: String) {
        showProgress()
        resendValidationEmail.execute(
            email
        ) {
            when (it) {
                is UseCaseResult.Success -> {
                    hideProgress()
                    emailSent.value = true
                }

                is UseCaseResult.Failure -> {
                    hideProgress()
                    resendError.value = true
                }
            }
        }
    }

    fun trackScreen(
        trackScreen: AnalyticsScreen
    ) {
        analytics.logScreen(trackScreen)
    }

    /**
     * Both fields must be non-empty. Otherwise no call is made and only emptyFields is set to
     * true. The current email is passed to the failure handler so that an unverified-email result
     * can report it.
     */
    fun login() {
        if (email.isNotEmpty() && password.isNotEmpty()) {
            showProgress()
            doLogin.execute(LoginUseCase.LoginParams(email, password)) {
                when (it) {
                    is UseCaseResult.Success -> {
                        trackLoginAttempt(it.value)
                    }

                    is UseCaseResult.Failure -> {
                        handleLoginResult(it.error, email)
                    }
                }
            }
        } else emptyFields.value = true
    }
}
