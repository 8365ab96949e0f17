/*
 * Runs one of two load actions for one key, chosen by variant: zero reaches a results repository
 * through the provider's theme and runs a results load, and any other value runs an event fetch
 * through the use case's event repository.
 */
package data.search

import app.analytics.AnalyticsProvider
import app.coroutines.runInScope
import app.onetrust.theme.ThemeDispatcher
import app.results4.EventFetchAction
import app.results4.ResultsLoadAction
import app.results4.ResultsRepository2
import com.fennovex.officialmotogp.sports_domain.usecase.MotoGpEventUseCase

class LoadContentCoroutine(
    private val source: AnalyticsProvider,
    private val key: String,
    private val variant: Int,
) {
    suspend operator fun invoke(): Any? {
        return when (variant) {
            0 -> {
                // These casts throw ClassCastException if the provider holds objects of other
                // types.
                val results = (source.theme as ThemeDispatcher).value as ResultsRepository2
                runInScope(ResultsLoadAction(results, key, null, 2))
            }
            else -> {
                val action = (source.useCase as MotoGpEventUseCase).eventRepository
                runInScope(EventFetchAction(action, key, null, 1))
            }
        }
    }
}
