/*
 * Turns TrackNews intents into ArticleItem analytics events sent through the AnalyticsProvider,
 * while the state stays the single EmptyHeaders instance. When it is created, it also starts a
 * background call to getSuccessTemplates on the adapter.
 */
package net.selrelio

import androidx.lifecycle.viewModelScope
import app.adapter.ForwardingAdapter
import app.analytics.ArticleItem
import app.mvi.StateViewModel
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import app.tracking.AnalyticsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrackNewsViewModel(
dispatcherProvider: DispatcherProvider,
val newsRepository: ForwardingAdapter,
val trackNewsStore: AnalyticsProvider,
): StateViewModel<EmptyHeaders>() {

    init {
        viewModelScope.launch(Dispatchers.Default) {
            newsRepository.getSuccessTemplates()
        }
    }
    override suspend fun handleAction(action: UiIntent) {
        // The cast throws ClassCastException for any other intent, so only TrackNews may be
        // dispatched here.
        when (action as TrackNews) {
            is TrackNews -> {
                val articleItem = ArticleItem(
                    title = action.title,
                    trackId = action.id,
                    language = action.language
                )
                trackNewsStore.track(articleItem)
            }
        }
    }

    override fun createInitialState(): EmptyHeaders {
        return EmptyHeaders.INSTANCE
    }
}
