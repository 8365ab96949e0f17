/*
 * Drives the profile screen: at construction it subscribes to the observed user and copies login
 * status, name and email into ProfileScreenState. handleAction either forwards UI actions as
 * one-off ProfileEvent effects, flips the loading flag, or starts the logout and delete-account
 * flows. Both flows call their use case on the IO dispatcher and are launched in viewModelScope,
 * so they are cancelled with the ViewModel. Dialog and success flags are set around each call.
 */
package com.fennovex.officialmotogp.profile.screens

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import app.orientation.mode.Failure
import app.orientation.mode.Success
import app.network2.DispatcherProvider
import com.lokalise.sdk.LokaliseResources
import app.network2.UrlProvider
import com.fennovex.officialmotogp.sso.StringIds
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.usecase.DeleteAccountUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class ProfileViewModel(
    private val userUseCase: UserUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val urlProvider: UrlProvider,
    private val resourceProvider: LokaliseResources,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel2<ProfileScreenState, ProfileAction, ProfileEvent>() {

    init {
        // Observation begins in init, so the state follows the user from construction onward.
        loadUser()
    }

    override fun createInitialState(): ProfileScreenState = ProfileScreenState()

    /**
     * flowOn sits after onStart and map, so the use-case call and both state updates run on the IO
     * dispatcher; launchIn starts the flow without suspending handleAction.
     */
    private fun deleteAccount() = flow { emit(deleteAccountUseCase()) }.onStart {
        setScreenState { copy(isLoading = false, showDeleteSuccess = true) }
    }.map { result ->
        // Update the screen for the outcome and pass the result on unchanged
        when (result) {
            is Success -> {
                setScreenState { copy(showDeleteSuccess = false) }
            }

            is Failure -> {
                // Only a failure emits an effect; both outcomes clear showDeleteSuccess.
                sendEffect { ProfileEvent.ShowError }
                setScreenState { copy(showDeleteSuccess = false) }
            }
        }
        result
    }.flowOn(dispatcherProvider.io()).launchIn(viewModelScope)

    override suspend fun handleAction(action: ProfileAction) {
        when (action) {
            ProfileAction.Back -> sendEffect { ProfileEvent.Back }
            // The title and the account-overview URL are read when the action arrives and are sent
            // together in one event.
            ProfileAction.ShowInfo -> sendEffect {
                ProfileEvent.ShowInfo(
                    resourceProvider.getString(StringIds.infoTitle),
                    urlProvider.getAccountOverviewUrl()
                )
            }

            ProfileAction.ShowDialog -> sendEffect { ProfileEvent.ShowDialog }
            ProfileAction.Navigate -> sendEffect { ProfileEvent.Navigate }
            ProfileAction.Refresh -> sendEffect { ProfileEvent.Refresh }
            ProfileAction.Logout -> logout()
            ProfileAction.StartLoading -> setScreenState { copy(isLoading = true) }
            ProfileAction.DeleteAccount -> deleteAccount()
            ProfileAction.StopLoading -> setScreenState { copy(isLoading = false) }
        }
    }

    private fun loadUser() {
        // flowOn here moves only observeUser to IO; onEach runs in viewModelScope's context.
        userUseCase.observeUser().flowOn(dispatcherProvider.io()).onEach { user ->
            setScreenState {
                copy(
                    isLoggedIn = user is User.Logged,
                    userName = (user as? User.Logged)?.info?.name,
                    userEmail = (user as? User.Logged)?.email
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The logout result is ignored; the dialog shows on start and hides on the single emission,
     * which arrives after onEach, in viewModelScope's context.
     */
    private fun logout() = flow { emit(logoutUseCase.logout()) }.onStart {
        setScreenState { copy(showLogoutDialog = true) }
    }.flowOn(dispatcherProvider.io()).onEach {
        setScreenState { copy(showLogoutDialog = false) }
    }.launchIn(viewModelScope)
}
