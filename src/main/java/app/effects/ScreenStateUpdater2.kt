/*
 * Reduces social registration state in one of two ways. Kind 0 puts the general error text into
 * the given state's prompt. Any other kind ignores that state and returns the view model's current
 * state marked as loading. The argument is still cast first, so a wrong type throws in every kind.
 */
package app.effects

import com.fennovex.officialmotogp.R

class ScreenStateUpdater2(
    @JvmField val viewModel: SocialRegistrationViewModelBase,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val state = p1 as SocialRegistrationState
        return when (kind) {
            0 -> {
                state.copy(
                    socialRegistrationPromptMessage = viewModel.resourceProvider.resources.getString(
                        R.string.general_error_message
                    )
                )
            }

            else -> {
                (viewModel.getState() as SocialRegistrationState)
                    .copy(
                        isRequestLoading = true
                    )
            }
        }
    }
}
