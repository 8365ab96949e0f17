/*
 * Holds the state of the resend-verification-email screen. Construction fills it with one
 * contact-info section whose title and description come from LokaliseResources. Each action either
 * emits a one-shot loading or content effect or resets the error. State changes go through
 * setScreenState with a copy lambda applied to the current state.
 */
package com.fennovex.officialmotogp.sso.screen

import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import app.network2.DispatcherProvider
import com.lokalise.sdk.LokaliseResources
import com.fennovex.officialmotogp.sso.StringIds
import com.fennovex.officialmotogp.sso_domain.usecase.ReSendVerificationEmailUseCase
import com.fennovex.officialmotogp.sso_domain.utils.ScreenSection

class ReSendEmailVerificationViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val reSendVerificationEmailUseCase: ReSendVerificationEmailUseCase,
    private val resourceProvider: LokaliseResources
) : BaseViewModel2<ReSendEmailVerificationScreenState, ReSendEmailVerificationAction, ReSendEmailVerificationEffect>() {

    override fun createInitialState() = ReSendEmailVerificationScreenState()

    init {
        // Runs on every construction, so the contact section is present without any action being
        // sent.
        loadContactInfo()
    }

    override suspend fun handleAction(action: ReSendEmailVerificationAction) {
        when (action) {
            ReSendEmailVerificationAction.ShowLoading -> {
                // Loading and content are sent as effects, not state fields, so they do not
                // persist in the screen state.
                sendEffect { ReSendEmailVerificationEffect.LoadingState }
            }

            ReSendEmailVerificationAction.ShowContent -> {
                sendEffect { ReSendEmailVerificationEffect.ContentState }
            }

            ReSendEmailVerificationAction.ClearError -> {
                // Replaces only error with a default-built Error(), leaving sections and other
                // fields unchanged.
                setScreenState { copy(error = ReSendEmailVerificationScreenState.Error()) }
            }
        }
    }

    fun loadContactInfo() {
        setScreenState {
            // Replaces sections with a single-element list rather than appending to it, so calling
            // this again yields the same one section, with both strings looked up anew each time.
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
}
