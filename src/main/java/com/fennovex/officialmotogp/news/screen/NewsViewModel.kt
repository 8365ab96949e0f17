/*
 * Logs one news-opened record when the view model is created, and turns each Opened action into a
 * NewsOpened analytics event with the action's id, title and section. The state never leaves
 * Initial in the shown code.
 */
package com.fennovex.officialmotogp.news.screen

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.analytics.AnalyticsEvent
import com.fennovex.officialmotogp.analytics.AnalyticsTracker
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.in_app_review_domain.usecase.LogNewsOpenedUseCase
import kotlinx.coroutines.launch

internal class NewsViewModel(
    dispatcherProvider: DispatcherProvider,
    private val logNewsOpenedUseCase: LogNewsOpenedUseCase,
    private val analyticsProvider: AnalyticsTracker,
) : BaseViewModel2<NewsScreenState, NewsAction, NewsEffect>() {

    init {
        // Launched in viewModelScope on the io dispatcher, so the log call runs off the main
        // thread and is cancelled if the view model is cleared first.
        viewModelScope.launch(dispatcherProvider.io()) {
            logNewsOpenedUseCase.execute()
        }
    }

    override fun createInitialState(): NewsScreenState = NewsScreenState.Initial

    override suspend fun handleAction(action: NewsAction) {
        when (action) {
            is NewsAction.Opened -> analyticsProvider.track(
                AnalyticsEvent.News.NewsOpened(
                    id = action.id,
                    title = action.title,
                    section = action.section
                )
            )
        }
    }

}
