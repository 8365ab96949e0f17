/*
 * Runs the boot use case and uses the returned version state and user state to decide where a TV
 * user lands next. An outdated app only triggers Boot(false). A recommended update routes by user
 * state and then also emits Boot(true). Any other version state records the user with analytics
 * and then routes by user state. A failed boot goes straight to Home.
 */
package com.fennovex.motogpapp.ui.viewmodel.tv

import android.net.Uri
import com.fennovex.motogpapp.di.analytics.Analytics
import com.fennovex.motogpapp.domain.model.BootData
import com.fennovex.motogpapp.domain.model.UserState
import com.fennovex.motogpapp.domain.model.VersionState
import com.fennovex.motogpapp.domain.ucase.BootProcessUseCase
import com.fennovex.motogpapp.domain.ucase.UseCaseResult
import com.fennovex.motogpapp.ui.navigation.NavigationAction
import com.fennovex.motogpapp.ui.navigation.Navigator
import com.fennovex.motogpapp.ui.viewmodel.BaseViewModel

/**
 * VM to boot app (TV version)
 */
class SplashTVViewModel(
    private val bootProcess: BootProcessUseCase,
    val navigator: Navigator,
    private val analytics: Analytics
) : BaseViewModel() {

    private var deepLinkId: String? = null

    private var deepLinkUri: Uri? = null


    fun boot(deepLinkId: String? = null, deepLinkUri: Uri? = null) {
        this.deepLinkId = deepLinkId
        this.deepLinkUri = deepLinkUri
        bootProcess(Unit) {
            when (it) {
                is UseCaseResult.UseCaseSuccess -> {
                    val bootData = it.data
                    //check the version app

                    when (bootData.versionState) {
                        // Returning from the lambda here and in the next branch skips the
                        // analytics call and the user-state routing that follow the when.
                        VersionState.APP_VERSION_OUTDATED -> {
                            navigateAfterBoot()
                            return@bootProcess
                        }
                        VersionState.APP_VERSION_UPDATE_RECOMMENDED -> {
                            //we continue with the flow
                            handleBootData(bootData)
                            return@bootProcess
                        }
                        else -> {

                        }
                    }
                    analytics.setUser(bootData.user)
                    // The boot data must carry a non-null userState, otherwise the non-null
                    // assertion throws.
                    navigateByUserState(bootData.userState!!)
                }
                is UseCaseResult.UseCaseFailure -> navigator.navigate(NavigationAction.Home)
            }
        }
    }


    private fun navigateAfterBoot() {
        navigator.navigate(NavigationAction.Boot(false))
    }

    private fun handleBootData(bootData: BootData) {
        navigateByUserState(bootData.userState!!)
        // Boot(true) is sent after the user-state navigation, so two navigation actions are issued
        // one after the other.
        navigator.navigate(NavigationAction.Boot(true))
    }

    private fun navigateByUserState(state: UserState) {
        // Logged-in users go to Home and not-logged users to LoginAction(0); any other state
        // triggers no navigation.
        when (state) {
            UserState.LOGGED_IN -> navigator.navigate(NavigationAction.Home)
            UserState.NOT_LOGGED -> navigator.navigate(NavigationAction.LoginAction(0))
            else -> {
            }
        }
    }
}
