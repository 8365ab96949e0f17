/*
 * Drives a paged list of the user's favourite content, fetching pages through
 * repository.getFavouritesContent. PagingViewModel callbacks update a
 * UserFavouritesContentScreenState by passing reducer objects to setScreenState. UI intents become
 * either paging calls or one-shot effects sent with sendLazyAction. The initial state starts
 * loading with a pageSize of 8, and canLoadMore returns false.
 */
package home.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.consent2.UserPreferences
import app.content4.ContentEntity
import app.coroutine4.SuspendBranchLambda
import app.effects.SavedStateArgGetter
import app.mvi.PagingViewModel
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import app.network2.LokaliseResourcesHolder
import app.news.PathResolver
import app.orientation.mode.ErrorInfo
import app.player4.MultiSuspendLambda
import app.player4.StartupCoroutine
import com.fennovex.officialmotogp.sports_domain.usecase.ContentCardExtrasUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import video.serializers.SerializerFactory

@OptIn(ExperimentalCoroutinesApi::class)
class NewsListViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    val repository: UserPreferences,
    val urlProvider: PathResolver,
    val resourceProvider: LokaliseResourcesHolder,
    val contentCardExtrasUseCase: ContentCardExtrasUseCase
) : PagingViewModel<UserFavouritesContentScreenState>(dispatcherProvider, hasInitialData = true) {

    /**
     * Read from the SavedStateHandle only on first access. When it yields null, ScreenStateAction
     * keeps the previous pageSize.
     */
    val pageSizeArg: Lazy<Int?> = lazy(SavedStateArgGetter(savedStateHandle, 21))

    init {
        // Each sharedState emission runs through onEach and then mapLatest, which cancels
        // unfinished work when a newer value arrives. flowOn moves only these upstream steps onto
        // Dispatchers.IO. The last onEach runs in the collector's context, and collection ends
        // when viewModelScope is cancelled.
        sharedState
            .onEach(StartupCoroutine(this, null, 6))
            .mapLatest(MultiSuspendLambda(this, null, 20))
            .flowOn(Dispatchers.IO)
            .onEach(SuspendBranchLambda(this, null, 25))
            .launchIn(viewModelScope)
    }

    /**
     * Reports the configured pageSize, not the number of loaded items. With the initial state this
     * gives 8 even while data is empty.
     */
    override fun getItemCount(): Int = state.pageSize

    override fun containsItem(
        item: ContentEntity, data: ArrayList<ContentEntity>
    ): Boolean = isDuplicated(item, data)

    /**
     * The item counts itself once, so it is a duplicate only when its id appears more than once.
     * For ids [a, b, a] and item a, the count is 2, so the result is true. For [a, b], the count
     * is 1, so it is false.
     */
    fun isDuplicated(item: ContentEntity, data: List<ContentEntity>): Boolean = data.count { it.id == item.id } > 1

    /**
     * isLoading starts true so the first render shows loading before any page arrives.
     */
    override fun createInitialState(): UserFavouritesContentScreenState = UserFavouritesContentScreenState(
        pageSize = 8,
        data = emptyList(),
        error = null,
        loadMoreButtonVisible = true,
        isLoading = true,
        isPaginatedDataLoading = false,
    )

    override suspend fun handleIntent(intent: UiIntent) {
        // The cast throws ClassCastException for any UiIntent that is not a NewsListIntent.
        when (val action = intent as NewsListIntent) {
            // Effects are passed as builders to sendLazyAction rather than as built values.
            BackClicked -> sendLazyAction(SerializerFactory(18))
            LoadMoreClicked -> loadNextPage()
            RetryClicked -> retry()
            RefreshRequested -> refresh()
            // Passes the view model itself so the share effect can read its state.
            ShareClicked -> sendLazyAction(NewsListEffectBuilder(this, 3))
            is ItemClicked -> sendLazyAction(IntentEffectBuilder(action, 0))
            is LinkClicked -> sendLazyAction(IntentEffectBuilder(action, 1))
        }
    }

    override fun canLoadMore(): Boolean = false

    override val items: List<*>
        get() = state.data

    /**
     * The repository result is returned untyped, as Any, to PagingViewModel.
     */
    override suspend fun fetchPage(page: Int, pageSize: Int): Any =
        repository.getFavouritesContent(page = page, pageSize = pageSize)

    /**
     * Mode 0 marks paginated data as loading.
     */
    override fun onPageLoaded() {
        setScreenState(ScreenStateAction(this, 0))
    }

    /**
     * The state update is delegated to a SwitchLambda that captures the new items.
     */
    override fun addItems(item: ArrayList<ContentEntity>, bindItem: Int) {
        setScreenState(SwitchLambda(17, this, item))
    }

    /**
     * Clears the paginated-loading flag with mode 1 first, then sends a one-shot effect.
     */
    override fun bindItem(error: ErrorInfo) {
        setScreenState(ScreenStateAction(this, 1))
        sendLazyAction(SerializerFactory(19))

    }

    /**
     * The state update is delegated to a reducer that captures the new isLoading value.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        setScreenState(io.ktor.http.a_2(this, isLoading, 12))
    }
}
