package app.results4

import app.dispatch6.SupportedLocales
import app.list.BaseWidgetViewModel
import app.renritra.RenriTraInteractor

/**
 * How target and argument are cast depends on variant. Variant 0 expects ResultsRepository2 and a
 * String, variant 1 RenriTraInteractor and a String, and any other value BaseWidgetViewModel and
 * a List<String>. A mismatch throws ClassCastException.
 */
class DataLoadAction(
    private val target: Any,
    private val flag: Boolean,
    private val argument: Any,
    // Selects which of the requests below is performed.
    private val variant: Int
) {
    /**
     * This constructor always selects classifications, variant 0.
     */
    constructor(
        repository: ResultsRepository2,
        seasonId: String,
        isEvent: Boolean
    ) : this(repository, isEvent, seasonId, 0)

    suspend operator fun invoke(): Any? = when (variant) {
        0 -> {
            val repository = target as ResultsRepository2
            repository.resultsMapper.toResults(
                repository.api.getClassifications(argument as String, isEvent = flag)
            )
        }

        1 -> {
            val interactor = target as RenriTraInteractor
            val user = interactor.accountProvider.userSource.getUser()
            // Activation uses argument as its code. The status fetch sends an empty id when the
            // user has none.
            if (flag) {
                interactor.activate(user, argument as String)
            } else {
                interactor.accountRepository.fetchUserStatus(user.id.orEmpty())
            }
        }

        else -> {
            val viewModel = target as BaseWidgetViewModel
            val widgetsLoader = viewModel.widgetsLoader
            val pageName = viewModel.pageName()
            val language = SupportedLocales.currentLanguage()
            // The widgets source id depends on the configured environment.
            val sourceId = when (widgetsLoader.environmentStore.environment().ordinal) {
                0 -> "NAM_WIDGETS_ID_PLACEHOLDER_0"
                1 -> "NAM_WIDGETS_ID_PLACEHOLDER_1"
                2 -> "NAM_WIDGETS_ID_PLACEHOLDER_2"
                else -> throw NoWhenBranchMatchedException()
            }
            widgetsLoader.widgetsUseCase.getObservableWidgetsData(
                pageName,
                sourceId,
                flag,
                language,
                null,
                argument as List<String>
            )
        }
    }
}
