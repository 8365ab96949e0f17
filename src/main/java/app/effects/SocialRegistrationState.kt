/*
 * Holds social registration state. Construction fails if the validator list is empty or its first
 * entry is not EmptyVideoSource.
 */
package app.effects

import app.mvi.ScreenState
import app.validation.EmptyVideoSource
import app.validation.Validator

data class SocialRegistrationState(
    val isRequestLoading: Boolean,
    val socialRegistrationValidators: List<Validator>,
    val socialRegistrationPromptMessage: String?,
) : ScreenState {
    val checkBoxValidator = socialRegistrationValidators.first() as EmptyVideoSource
}
