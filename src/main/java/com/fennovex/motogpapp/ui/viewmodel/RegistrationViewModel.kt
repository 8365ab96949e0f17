/*
 * Drives email-and-password sign-up. register checks the input locally, then runs the registration
 * use case. On success it publishes the email; on failure it maps validation error codes to a
 * message id or to the server's password error text. Through the inherited login hook it also maps
 * auth errors, and then signals registerSuccessEvent in every case. Other members push events to
 * the view and send a registration-confirmation analytics event built from the user data stored in
 * preferences.
 */
package com.fennovex.motogpapp.ui.viewmodel

import androidx.core.util.PatternsCompat
import androidx.lifecycle.MutableLiveData
import com.fennovex.motogpapp.domain.model.AuthErrorCode
import com.fennovex.motogpapp.domain.model.ErrorCode
import com.fennovex.motogpapp.domain.usecase.UseCaseError
import com.fennovex.motogpapp.domain.usecase.UseCaseResult
import com.fennovex.motogpapp.domain.usecase.user.ContinueWithFacebookUseCase
import com.fennovex.motogpapp.domain.usecase.user.DoRegisterUseCase
import com.fennovex.motogpapp.ui.UiHelper
import com.fennovex.officialmotogp.R
import com.talnora.data.util.preferences.PreferencesUtil
import com.talnora.motogp.analytics.AnalyticsScreen
import com.talnora.motogp.analytics.MotoGpAnalyticsTracker
import com.talnora.motogp.analytics.datalayer.MotoGpDataLayer
import com.talnora.motogp.analytics.datalayer.dynamic.DynamicRegistrationData

@Suppress("TooManyFunctions")
class RegistrationViewModel(
    private val doRegister: DoRegisterUseCase,
    private val preferencesUtil: PreferencesUtil,
    continueWithFacebook: ContinueWithFacebookUseCase,
    motoGpAnalyticsTracker: MotoGpAnalyticsTracker,
    motoGpDataLayer: MotoGpDataLayer
) : BaseLoginViewModel(continueWithFacebook){
    override val analyticsTracker: MotoGpAnalyticsTracker = motoGpAnalyticsTracker
    override val dataLayer: MotoGpDataLayer = motoGpDataLayer
    override val screenEvent: AnalyticsScreen = AnalyticsScreen.REGISTER

    //<editor-fold desc="EVENTS">
    val emailEvent = MutableLiveData<String>()
    val errorMessageId = MutableLiveData<Int>()
    /**
     * Holds the server's error text, not a resource id, for the cases listed in handleError.
     */
    val passwordError = MutableLiveData<String>()
    val emailErrorEvent = MutableLiveData<String>()
    val resendSuccessEvent = MutableLiveData<Unit>()
    //</editor-fold>

    //<editor-fold desc="INTERNAL EVENTS FOR NAVIGATION">
    val registerSuccessEvent = MutableLiveData<Unit>()
    /**
     * Fired from onLoginError when the auth error code is UNVERIFIED_EMAIL.
     */
    val unverifiedEmailEvent = MutableLiveData<Unit>()
    //</editor-fold>

    //<editor-fold desc="REGISTRATION">
    private fun handleEmail(email: String) {
        // Publishes the registered email first, then clears loading.
        emailEvent.value = email
        hideLoading()
    }
    //</editor-fold>

    //<editor-fold desc="ERROR HANDLING">
    override fun handleError(error: UseCaseError) {
        // Clears loading first, so every error path ends it, including codes with no mapping.
        hideLoading()
        val genericError = R.string.exception_message_generic
        // Only ValidationError codes are told apart. Any other type, for example an AuthError,
        // gets the generic message.
        if (error is UseCaseError.ValidationError) {
            when (error.code) {
                ErrorCode.MISSING_PARAMETERS -> errorMessageId.value = genericError
                ErrorCode.USER_EMAIL_ALREADY_EXIST ->
                    errorMessageId.value = R.string.register_error_user_email_already_exist

                ErrorCode.DISPOSABLE_EMAIL ->
                    errorMessageId.value = R.string.register_error_disposable_email

                // Forbidden emails and invalid passwords both show the server's message through
                // passwordError instead of a resource id.
                ErrorCode.FORBIDDEN_EMAIL,
                ErrorCode.INVALID_PASSWORD -> passwordError.value = error.message

                // An unreachable mail domain is reported as an invalid address.
                ErrorCode.DOMAIN_UNREACHABLE -> errorMessageId.value =
                    R.string.error_invalid_mail

                ErrorCode.UNKNOWN -> errorMessageId.value = R.string.exception_message_generic

                else -> {/* Unhandled error */}
            }
        } else {
            errorMessageId.value = genericError
        }
    }

    /**
     * Unlike handleError, this never calls hideLoading. The auth code mapping matches
     * LoginViewModel, except that an unverified email fires unverifiedEmailEvent.
     */
    override fun onLoginError(error: UseCaseError, email: String) {
        val genericError = R.string.exception_message_generic
        if (error is UseCaseError.AuthError) {
            when (error.code) {
                AuthErrorCode.INVALID_GRANT -> errorMessageId.value =
                    R.string.login_error_invalid_grant

                AuthErrorCode.INVALID_EMAIL -> errorMessageId.value =
                    R.string.error_invalid_mail

                AuthErrorCode.UNVERIFIED_EMAIL -> unverifiedEmailEvent.value = Unit

                AuthErrorCode.UNKNOWN -> errorMessageId.value = genericError
                else -> {/* Unhandled error */}
            }
        } else {
            errorMessageId.value = genericError
        }

        // Set after the mapping no matter which branch ran, including non-auth errors and unlisted
        // codes.
        registerSuccessEvent.value = Unit
    }
    //</editor-fold>

    //<editor-fold desc="PUBLIC METHODS">
    fun prefillEmail() {
        emailErrorEvent.value = UiHelper.getPrefillValue()
    }

    fun notifyResendSuccess() {
        // Only fires the event. It has no link to any resend call in this class.
        resendSuccessEvent.value = Unit
    }

    fun register(
        email: String,
        password: String,
        termsAccepted: Boolean,
        subscribeToEmail: Boolean
    ) {
        // Checks run in this order: blank fields, then email format, then terms. The first one
        // that fails sets its message and stops. For example, "rider@" with password "x" fails the
        // PatternsCompat match and reports error_invalid_mail even when terms are unaccepted.
        if (email.isNotEmpty() && password.isNotEmpty()) {
            if (PatternsCompat.EMAIL_ADDRESS.matcher(email).matches().not()) {
                errorMessageId.value = R.string.error_invalid_mail
            } else if (!termsAccepted) {
                errorMessageId.value = R.string.register_accept_tnc_check_message
            } else {
                // Loading stays visible until handleEmail or handleError clears it.
                showLoading()

                // Do the actual registration
                doRegister.execute(DoRegisterUseCase.RegisterParams(
                    email, password, subscribeToEmail)) { result ->
                    when (result) {
                        is UseCaseResult.UseCaseSuccess -> handleEmail(email)
                        is UseCaseResult.UseCaseFailure -> handleError(result.error)
                    }
                }
            }
        } else {
            errorMessageId.value = R.string.login_error_blank_username
        }
    }

    fun sendConfirmationEvent() {
        // Reads email, first name and last name from preferences when called, so the values are
        // whatever was stored last.
        val initialUserData = DynamicRegistrationData(
            username = preferencesUtil.getEmail(),
            name = preferencesUtil.getFirstName(),
            surname = preferencesUtil.getLastName()
        )

        // Sends the event under REGISTER_CONFIRMATION, not this view model's REGISTER screenEvent.
        analyticsTracker.track(
            dataLayer.createEvent(
                screenEvent = AnalyticsScreen.REGISTER_CONFIRMATION,
                data = initialUserData))
    }
    //</editor-fold>
}
