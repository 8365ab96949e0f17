package com.fennovex.officialmotogp.cms_domain.usecase

import app.datastore.EnvironmentStore
import app.dispatch6.SupportedLocales
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.nam.base.WidgetUIModel
import com.pl.library.cms.nam.data.exception.NamException
import com.pl.library.cms.nam.domain.GetNamWidgetsUseCase
import kotlinx.coroutines.CancellationException

/**
 * The widgets that the CMS (NAM) lists for a screen of the app, in the app's language; the CMS's
 * app id depends on the environment the app talks to.
 */
class CmsUseCase(
    private val environmentStore: EnvironmentStore,
    private val getNamWidgetsUseCase: GetNamWidgetsUseCase,
) {
    private fun appId(): String = when (environmentStore.environment().ordinal) {
        0 -> "NAM_WIDGETS_ID_PLACEHOLDER_0"
        1 -> "NAM_WIDGETS_ID_PLACEHOLDER_1"
        2 -> "NAM_WIDGETS_ID_PLACEHOLDER_2"
        else -> throw NoWhenBranchMatchedException()
    }

    suspend fun getScreenWidgets(screenName: String): Result<List<WidgetUIModel>> = try {
        val widgets = getNamWidgetsUseCase(screenName, appId(), SupportedLocales.current()).orEmpty()
        Result.Success(widgets.map { WidgetUIModel(it.identifier, it.title, it.properties) })
    } catch (e: CancellationException) {
        throw e
    } catch (e: NamException.NamNetworkException) {
        Result.Failure(ErrorType.Network)
    } catch (e: Exception) {
        Result.Failure(ErrorType.Unknown)
    }
}
