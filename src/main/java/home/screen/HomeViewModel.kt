/*
 * Runs a paged content list. Screen intents go to PagingViewModel's refresh, load-more and retry,
 * or become navigation effects. Pages come from the repository using the feed id read from saved
 * state. The overridden hooks write loading flags, items and totals into NewsListScreenState. Each
 * time itemsFlow emits, the loading flag is set and card extras are computed and reduced into
 * state.
 */
package home.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.content4.ContentEntity
import app.holder.ResourceHolder
import app.mvi.PagingViewModel
import app.network2.DispatcherProvider
import app.orientation.mode.ErrorInfo
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.sports_domain.usecase.CardExtrasUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class HomeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    val repository: ResourceHolder,
    val contentCardExtrasUseCase: CardExtrasUseCase
) : PagingViewModel<NewsListScreenState, NewsListAction, ContentEntity>(dispatcherProvider, true) {

    private val uiStateSource: String? by lazy { savedStateHandle.get<String>("title") }
    /**
     * Read lazily from the "id" entry of the saved state, and null when that entry is absent;
     * fetchPage passes it unchanged to the repository.
     */
    private val contentIdSource: Long? by lazy { savedStateHandle.get<Long>("id") }

    /**
     * flowOn applies to the operators above it, so the loading flag and the extras use case run on
     * IO, while the final reduce runs in viewModelScope. mapLatest cancels an unfinished extras
     * call when a newer item list arrives.
     */
    init {
        itemsFlow
            .onEach { onLoadingChanged(true) }
            .mapLatest { contentCardExtrasUseCase(it) }
            .flowOn(Dispatchers.IO)
            .onEach { cardExtras -> reduce { copy(cardExtras = cardExtras) } }
            .launchIn(viewModelScope)
    }

    /** True when [item]'s id occurs more than once in [data]. */
    fun hasDuplicateItem(item: ContentEntity, data: List<ContentEntity>): Boolean {
        // Counts matches instead of using any, so an item that appears once in data gives false.
        // For example, ids [3, 5, 3] with item id 3 give a count of 2, so the result is true.
        return data.count { it.getId() == item.getId() } > 1
    }

    override fun initialState(): NewsListScreenState =
        NewsListScreenState(true, emptyList(), 8, 8, true, false, null)

    override suspend fun handleIntent(intent: NewsListAction) {
        when (intent) {
            NewsListAction.OnBackClicked -> setEffect { HomeEffect.NavigateBack }
            NewsListAction.OnRefresh -> refresh()
            NewsListAction.OnLoadMore -> loadMore()
            NewsListAction.OnRetryClicked -> retry()
            is NewsListAction.OnArticleClicked -> setEffect { NavigateToArticle(intent.article) }
            is NewsListAction.OnVideoClicked -> setEffect { NavigateToVideo(intent.video) }
        }
    }

    /**
     * Always false, so this view model never allows loading more pages.
     */
    override fun canLoadMore(): Boolean = false
    override fun getItems(): List<ContentEntity> = uiState.data

    /**
     * On success, only the news list of the response is kept; on failure, the exception is passed
     * through unchanged.
     */
    override suspend fun fetchPage(offset: Int, pageSize: Int): Result<List<ContentEntity>> {
        val feedId = contentIdSource
        val feedNetworkResult = repository.fetchItemsDefault(feedId, offset, pageSize)
        return when (feedNetworkResult) {
            is Success -> Success(feedNetworkResult.data.news)
            is Failure -> Failure(feedNetworkResult.exception)
        }
    }

    override fun onPageLoaded() = reduce { copy(isLoadingMore = false) }
    /**
     * Replaces the whole data list instead of appending to it.
     */
    override fun addItems(items: ArrayList<ContentEntity>, totalCount: Int) =
        reduce { copy(data = items, totalCount = totalCount) }

    /**
     * Clears both loading flags before sending the error effect; the ErrorInfo is not stored in
     * state.
     */
    override fun bindItem(error: ErrorInfo) {
        reduce { copy(isLoading = false, isLoadingMore = false) }
        setEffect { HomeEffect.ShowError }
    }

    /**
     * Returns the configured page size, not the number of loaded items.
     */
    override fun getItemCount(): Int = uiState.pageSize
    override fun onLoadingChanged(value: Boolean) = reduce { copy(isLoading = value) }
    override fun isItemAvailable(item: ContentEntity, items: ArrayList<ContentEntity>): Boolean =
        hasDuplicateItem(item, items)
}
