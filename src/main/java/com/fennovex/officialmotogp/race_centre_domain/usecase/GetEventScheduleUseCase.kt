package com.fennovex.officialmotogp.race_centre_domain.usecase

import app.dispatch6.SupportedLocales
import app.race.api.CmsEventApi
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.race_centre_data.response.CmsEventItem
import kotlinx.coroutines.CancellationException

/**
 * The event's fan schedule: the event management server's entries (in the app's language) whose
 * references name the event. An answer that cannot be had or read is a network error.
 */
internal class GetEventScheduleUseCase(
    private val cmsEventApi: CmsEventApi,
) {
    suspend operator fun invoke(eventId: String): Result<List<CmsEventItem>> = try {
        val entries = cmsEventApi.fetchCmsEventForLanguage(SupportedLocales.current()).data.orEmpty()
        Result.Success(entries.filter { entry -> entry.references.orEmpty().any { it.reference == eventId } })
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(ErrorType.Network)
    }
}
