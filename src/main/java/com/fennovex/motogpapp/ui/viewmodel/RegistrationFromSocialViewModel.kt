/*
 * Completes sign-up for a user who arrives from a social provider. It checks that the terms were
 * accepted, runs the social registration use case with the token and provider, and reports the
 * outcome through LiveData. Both success and an UNVERIFIED_EMAIL auth error fire successEvent.
 * Other listed auth codes and non-auth errors set a message resource id. prefillToken fills
 * tokenEvent from UiHelper.
 */
package com.fennovex.motogpapp.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fennovex.motogpapp.domain.model.AuthErrorCode
import com.fennovex.motogpapp.domain.model.user.SocialProvider
import com.fennovex.motogpapp.domain.usecase.UseCaseError
import com.fennovex.motogpapp.domain.usecase.UseCaseResult
import com.fennovex.motogpapp.domain.usecase.user.DoRegisterFromSocialUseCase
import com.fennovex.motogpapp.ui.UiHelper
import com.fennovex.officialmotogp.R
import com.talnora.motogp.analytics.AnalyticsScreen
import com.talnora.motogp.analytics.MotoGpAnalyticsTracker
import com.talnora.motogp.analytics.datalayer.MotoGpDataLayer

class RegistrationFromSocialViewModel(
    private val doRegisterFromSocial: DoRegisterFromSocialUseCase,
    motoGpAnalyticsTracker: MotoGpAnalyticsTracker,
    motoGpDataLayer: MotoGpDataLayer
): BaseViewModel() {
    override val analyticsTracker: MotoGpAnalyticsTracker = motoGpAnalyticsTracker
    override val dataLayer: MotoGpDataLayer = motoGpDataLayer
    override val screenEvent: AnalyticsScreen
        get() = TODO("Not yet implemented")

    val successEvent = MutableLiveData<Unit>()
    val errorMessageId = MutableLiveData<Int>()
    val tokenEvent = MutableLiveData<String>()
    val navigationEvent = MutableLiveData<Unit>()

    /**
     * Posts success first, then clears loading.
     */
    private fun handleSuccess() {
        successEvent.value = Unit
        hideLoading()
    }

    /**
     * Overrides the base mapping and runs for every failed registration. It clears loading first,
     * so even auth codes not listed here end the loading state.
     */
    override fun handleError(error: UseCaseError) {
        hideLoading()
        val genericError = R.string.exception_message_generic
        if (error is UseCaseError.AuthError) {
            when (error.code) {
                AuthErrorCode.INVALID_GRANT -> errorMessageId.value =
                    R.string.login_error_invalid_grant

                AuthErrorCode.INVALID_EMAIL -> errorMessageId.value =
                    R.string.error_invalid_mail

                // An unverified email counts as a finished registration, so it reuses successEvent
                // instead of showing an error.
                AuthErrorCode.UNVERIFIED_EMAIL -> successEvent.value = Unit

                AuthErrorCode.UNKNOWN -> errorMessageId.value = genericError
                else -> {/* Unhandled error */}
            }
        } else {
            // Any non-auth error, such as a validation error, gets the generic message.
            errorMessageId.value = genericError
        }
    }

    //<editor-fold desc="PUBLIC METHODS">
    fun register(
        token: String,
        provider: SocialProvider,
        termsAccepted: Boolean,
        subscribeToEmail: Boolean,
    ) {
        // Terms are checked first. If they are not accepted, the use case never runs and loading
        // is never shown. The token is not checked for emptiness.
        if (!termsAccepted) {
            errorMessageId.value = R.string.register_accept_tnc_check_message
        } else {
            // Loading stays visible until handleSuccess or handleError clears it.
            showLoading()
            doRegisterFromSocial.execute(
                DoRegisterFromSocialUseCase.RegisterParams(
                    token,
                    provider,
                    subscribeToEmail
                )
            ) { result ->
                when (result) {
                    is UseCaseResult.UseCaseSuccess -> handleSuccess()
                    is UseCaseResult.UseCaseFailure -> handleError(result.error)
                }
            }
        }
    }

    fun prefillToken() {
        // Fills tokenEvent with UiHelper's prefill value.
        tokenEvent.value = UiHelper.getPrefillValue()
    }
    //</editor-fold>
}
