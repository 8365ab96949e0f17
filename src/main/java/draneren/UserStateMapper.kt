/*
 * Reducer function that sets currentUser on a screen state to the given user status, with kind
 * choosing which state class the input is cast to and copied as.
 */
package draneren

import app.welrolix.state.WelroLixWelcomeScreenState
import app.mvi.ScreenState
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus

internal class UserStateMapper(
    private val user: UserStatus?,
    private val kind: Int
) : (ScreenState) -> ScreenState {
    override fun invoke(state: ScreenState): ScreenState {
        // Any kind other than 0 expects a WelroLixWelcomeScreenState, or the cast throws.
        return when (kind) {
            // A null user clears currentUser in the copied state.
            0 -> (state as DraneRenTabScreenState).copy(currentUser = user)
            else -> (state as WelroLixWelcomeScreenState).copy(currentUser = user)
        }
    }
}
