/*
 * Checks that an opened-article action on NewsViewModel does two things. It hands one NewsOpened
 * event to the tracker, and through LogNewsOpenedUseCase it raises the news-open count kept by
 * InAppReviewRepository. The tracker is an in-memory object that appends each event to a list.
 */
package com.fennovex.officialmotogp.news

import com.fennovex.officialmotogp.TestDispatchers
import com.fennovex.officialmotogp.analytics.AnalyticsEvent
import com.fennovex.officialmotogp.analytics.AnalyticsTracker
import com.fennovex.officialmotogp.in_app_review_domain.usecase.LogNewsOpenedUseCase
import com.fennovex.officialmotogp.news.screen.NewsAction
import com.fennovex.officialmotogp.news.screen.NewsViewModel
import inappreview.InAppReviewRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NewsViewModelTest {
    @Test
    fun openingAnArticleCountsItForTheReviewAndTracksIt() = runBlocking {
        val repository = InAppReviewRepository(RuntimeEnvironment.getApplication())
        val events = mutableListOf<AnalyticsEvent>()
        val tracker = object : AnalyticsTracker {
            override fun track(event: AnalyticsEvent) {
                events += event
            }
        }
        val viewModel = NewsViewModel(TestDispatchers, LogNewsOpenedUseCase(repository), tracker)

        // The event list is checked right after this call, but the stored count may still be
        // changing.
        viewModel.handleAction(NewsAction.Opened(id = "42", title = "Race day", section = "news"))

        assertEquals(listOf(AnalyticsEvent.News.NewsOpened("42", "Race day", "news")), events)
        // Polls the stored count every 10 ms for up to 5 seconds, so a late write still passes.
        // The app-open count must stay 0, so only the news counter moved.
        withTimeout(5_000) { while (repository.getInAppReviewPreferences().timesNewsOpen != 1) delay(10) }
        assertEquals(0, repository.getInAppReviewPreferences().timesAppOpen)
    }
}
