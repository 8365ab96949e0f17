/*
 * Runs the review use cases and PlayerLogger on one InAppReviewRepository built on the Robolectric
 * application, so every logged open and every shouldShowReview call shares the same stored counts.
 * Nine app opens with four news opens are not enough to ask for a review, while a fifth news open
 * is.
 */
package com.fennovex.officialmotogp.in_app_review

import com.fennovex.officialmotogp.in_app_review.utils.PlayerLogger
import com.fennovex.officialmotogp.in_app_review_domain.usecase.InAppReviewUseCase
import com.fennovex.officialmotogp.in_app_review_domain.usecase.LogAppOpenedUseCase
import com.fennovex.officialmotogp.in_app_review_domain.usecase.LogNewsOpenedUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import inappreview.InAppReviewRepository

/** The review is asked for once the app and the news were opened often enough, then the counts start again. */
@RunWith(RobolectricTestRunner::class)
class InAppReviewTest {
    @Test
    fun reviewIsAskedAfterEnoughOpensAndOnlyOnce() = runBlocking {
        val repository = InAppReviewRepository(RuntimeEnvironment.getApplication())
        val review = InAppReviewUseCase(repository)
        repeat(9) { LogAppOpenedUseCase(repository).execute() }
        repeat(4) { LogNewsOpenedUseCase(repository).execute() }
        assertFalse(review.shouldShowReview())

        LogNewsOpenedUseCase(repository).execute()
        assertTrue(review.shouldShowReview())
        // A second call right after a true answer gives false, so shouldShowReview consumes the
        // counts rather than only reading them.
        assertFalse(review.shouldShowReview())

        // Three live videos count like five news.
        repeat(8) { LogAppOpenedUseCase(repository).execute() }
        // These three live videos stand where five news opens stood in the first round, paired
        // with eight more app opens.
        repeat(3) { PlayerLogger(repository).logLiveVideoOpened() }
        assertTrue(review.shouldShowReview())
    }
}
