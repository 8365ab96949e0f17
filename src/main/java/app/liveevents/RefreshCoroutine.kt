package app.liveevents

import app.account.CoroutineInvoker
import app.orientation.mode.Result
import app.util2.AppUtils

/**
 * Coroutine lambda that runs one of two repository loads, chosen by [variant].
 */
internal class RefreshCoroutine(
    private val variant: Int,
    private val repository: LiveRepositories,
) {
    /**
     * Variant 0 loads the lite live timing repository. Any other value loads the on-air
     * repository, so only 0 is special.
     */
    suspend operator fun invoke(): Result<*> {
        return when (variant) {
            0 -> AppUtils.invokeCoroutine(CoroutineInvoker(repository.liteWelroLixLiteRepository, null, 11))
            else -> AppUtils.invokeCoroutine(CoroutineInvoker(repository.onAirRepository, null, 4))
        }
    }
}
