/*
 * Supplies the body of each flow the view model starts, and each id emits a single value: 0
 * requests passes with a token, 1 asks the session store, and any other id, such as the 2 used by
 * loadPasses, refreshes the login repository.
 */
package app.account

import account.TokenSessionManager
import com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2
import kotlinx.coroutines.flow.FlowCollector
import session.SessionStoreRequest

/**
 * Body of the flows started by [MyPassesViewModel]; [id] selects which source is emitted.
 */
internal class PassesFlowCollector(
    private val id: Int,
    private val viewModel: MyPassesViewModel
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (id) {
            0 -> {
                val passesRepository: TokenSessionManager = viewModel.passesRepository
                val result = passesRepository.requestWithToken(true, MyPassesRequest(viewModel, null, 0))
                collector.emit(result)
            }

            1 -> {
                val sessionStore: d_2 = viewModel.sessionStore
                // If f is not a TokenSessionManager the cast throws, and the exception reaches the
                // flow's catch stage.
                val result = (sessionStore.f as TokenSessionManager).request(SessionStoreRequest(sessionStore, null))
                collector.emit(result)
            }

            else -> {
                viewModel.loginRepository.refresh(false)
                collector.emit(Unit)
            }
        }
    }
}
