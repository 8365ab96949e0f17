/*
 * Checks the typed address against the PatternsCompat.EMAIL_ADDRESS pattern before anything else
 * runs. A bad address only fires invalidEmail. A good one shows loading and runs the reset use
 * case. Success publishes the same address on successEmail and hides loading, while failure goes
 * to the inherited handleError.
 */
package com.fennovex.motogpapp.ui.viewmodel

import androidx.core.util.PatternsCompat
import androidx.lifecycle.MutableLiveData
import com.fennovex.motogpapp.domain.usecase.UseCaseResult.UseCaseFailure
import com.fennovex.motogpapp.domain.usecase.UseCaseResult.UseCaseSuccess
import com.fennovex.motogpapp.domain.usecase.user.ResetPasswordUseCase
import com.talnora.motogp.analytics.AnalyticsScreen
import com.talnora.motogp.analytics.MotoGpAnalyticsTracker
import com.talnora.motogp.analytics.datalayer.MotoGpDataLayer

class ResetPasswordViewModel(
    private val resetPassword: ResetPasswordUseCase,
    motoGpAnalyticsTracker: MotoGpAnalyticsTracker,
    motoGpDataLayer: MotoGpDataLayer
) : BaseViewModel() {

    override val screen: AnalyticsScreen
        get() = TODO("Not yet implemented")

    /**
     * Set only after the use case reports success, and always to the address that was submitted,
     * not to anything returned by the use case.
     */
    val successEmail: MutableLiveData<String> = MutableLiveData()

    val invalidEmail =
        MutableLiveData<Unit>()

    override val analyticsTracker: MotoGpAnalyticsTracker
    override val dataLayer: MotoGpDataLayer

    init {
        analyticsTracker = motoGpAnalyticsTracker
        dataLayer = motoGpDataLayer
    }

    private fun emitSuccess(email: String) {
        // The value is set before loading is hidden, so observers get the address while the
        // loading state is still on.
        successEmail.value = email
        hideLoading()
    }

    fun requestPasswordReset(email: String) {

        val emailPattern = PatternsCompat.EMAIL_ADDRESS
        val matcher = emailPattern.matcher(email)
        val validEmail = matcher.matches()

        if (!validEmail) {
            // A bare Unit signal; setting it again notifies observers again. No loading is shown
            // and the use case is not called.
            invalidEmail.value = Unit
        } else {
            showLoading()
            resetPassword.execute(email) { dataResult ->
                when (dataResult) {
                    is UseCaseSuccess -> emitSuccess(email)
                    is UseCaseFailure -> handleError(dataResult.error)
                }
            }
        }

    }
}
