/*
 * Backs the settings screen. It logs a settings screen view once, when it is created. On logout it
 * runs the logout use case. Success clears the analytics user and navigates to the login screen,
 * while failure puts the use case's error into the inherited error value.
 */
package com.fennovex.motogpapp.ui.viewmodel.shared

import androidx.lifecycle.MutableLiveData
import com.fennovex.motogpapp.di.analytics.Analytics
import com.fennovex.motogpapp.di.analytics.AnalyticsScreen
import com.fennovex.motogpapp.domain.ucase.UseCaseResult
import com.fennovex.motogpapp.domain.ucase.user.LogoutUseCase
import com.fennovex.motogpapp.domain.ucase.user.StoredTokenUseCase
import com.fennovex.motogpapp.ui.navigation.NavigationAction
import com.fennovex.motogpapp.ui.navigation.Navigator
import com.fennovex.motogpapp.ui.viewmodel.BaseViewModel

class ConfigurationViewModel(
    private val doLogout: LogoutUseCase,
    private val isThereAStoredUserToken: StoredTokenUseCase,
    private val navigator: Navigator,
    private val analytics: Analytics
) : BaseViewModel() {

    private val logoutState = MutableLiveData<Any>()
    private val errorState = MutableLiveData<String?>()

    init {
        analytics.logScreen(AnalyticsScreen.SETTINGS)
    }

    /**
     * Progress is shown before the call and hidden in both result branches, because the callback
     * is the only place where the call ends.
     */
    fun logout() {
        showProgress()
        doLogout.execute(Unit) {
            when (it) {
                is UseCaseResult.Success -> {
                    hideProgress()
                    analytics.setUser(null)
                    navigator.navigate(NavigationAction.Login)
                }

                is UseCaseResult.Failure -> {
                    hideProgress()
                    error.value = it.error
                }
            }
        }
    }
}
