package com.fennovex.officialmotogp.sso.screen

import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.common.base.viewmodel.ViewModelAction
import com.fennovex.officialmotogp.common_domain.provider.DispatcherProvider
import com.fennovex.officialmotogp.common_domain.provider.ResourceProvider
import com.fennovex.officialmotogp.sso.StringIds
import com.fennovex.officialmotogp.sso_domain.usecase.ReSendVerificationEmailUseCase
import com.fennovex.officialmotogp.sso_domain.utils.ScreenSection

class ReSendEmailVerificationViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val reSendVerificationEmailUseCase: ReSendVerificationEmailUseCase,
    private val resourceProvider: ResourceProvider
) : BaseViewModel2<ReSendEmailVerificationScreenState>() {

    override fun createInitialState() = ReSendEmailVerificationScreenState()

    init {
        // Only the contact section is set at creation.
        loadContactInfo()
    }

    suspend fun handleAction(action: ReSendEmailVerificationAction) {
        when (action) {
            ReSendEmailVerificationAction.ShowLoading -> {
                emitEffect { ReSendEmailVerificationEffect.LoadingState }
            }

            ReSendEmailVerificationAction.ShowContent -> {
                emitEffect { ReSendEmailVerificationEffect.ContentState }
            }

            ReSendEmailVerificationAction.ClearError -> {
                // Resets to a default Error instance rather than null, so readers of error never
                // see null.
                setScreenState { copy(error = ReSendEmailVerificationScreenState.Error()) }
            }
        }
    }

    fun loadContactInfo() {
        setScreenState {
            // Replaces the whole sections list with this single entry, so calling it again never
            // duplicates the section. Strings are resolved at each call.
            copy(
                sections = listOf(
                    ScreenSection.ContactInfo(
                        title = resourceProvider.getString(StringIds.contactInfoTitle),
                        description = resourceProvider.getString(StringIds.contactInfoDescription)
                    )
                )
            )
        }
    }

    override suspend fun processAction(action: ViewModelAction) {
        // Any action that is not a ReSendEmailVerificationAction throws ClassCastException.
        handleAction(action as ReSendEmailVerificationAction)
    }
}
