/*
 * Applies the value a flow yields to the view model. For id 0, a passes result becomes a state
 * update and possibly an action, and it is then returned unchanged. For any other id, the user
 * status updates the state and Unit is returned.
 */
package app.account

import app.auth4.UnavailableState
import app.auth4.UrlAvailable
import app.auth4.UrlState
import experiments.cache.ComposeMapper
import app.dispatch4.DispatchingLambda
import app.dispatch7.DispatchAdapter
import app.dispatch7.DispatchReducer
import app.sorting.UnexpectedResultException
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import com.fennovex.officialmotogp.sso_domain.entity.User.Logged
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus

/**
 * Turns flow values into state updates and actions of [MyPassesViewModel];
 * [id] 0 handles a passes result, any other id handles the current user.
 */
internal class ResultEffectHandler(
    private val id: Int,
    private val viewModel: MyPassesViewModel
) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? {
        when (id) {
            0 -> {
                val result = value as Result<*>
                if (result is Success<*>) {
                    val state = result.value as UrlState
                    if (state is UrlAvailable) {
                        viewModel.updateState(ComposeMapper(18))
                        viewModel.sendAction(DispatchAdapter(state, 4))
                    } else {
                        // UnavailableState is matched by equality, so any other UrlState throws
                        // UnexpectedResultException.
                        if (state != UnavailableState) {
                            throw UnexpectedResultException(11)
                        }
                        viewModel.updateState(DispatchReducer(viewModel, 5))
                    }
                }
                // Success and Failure are checked separately; a result that is neither leaves the
                // state untouched but is still returned.
                if (result is Failure) {
                    val error = result.error
                    viewModel.updateState(DispatchingLambda(4, viewModel, error))
                }
                return result
            }

            else -> {
                val user = value as UserStatus
                // A Logged user is passed twice, once as the status and once as the logged value;
                // any other status passes null as the second value.
                val logged = if (user is Logged) user else null
                viewModel.updateState(DispatchingLambda(5, user, logged))
                return Unit
            }
        }
    }
}
