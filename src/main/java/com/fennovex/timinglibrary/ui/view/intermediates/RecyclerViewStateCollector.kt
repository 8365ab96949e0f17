/*
 * Merges the scroll states of several RecyclerViews into one stream: with() attaches a listener to
 * each view, and observeUserScroll() exposes what gets published. Raw scroll-state changes pass
 * straight through. Each onScrolled emits DRAGGING and restarts a short timer that emits IDLE once
 * scrolling pauses.
 */
package com.fennovex.timinglibrary.ui.view.intermediates

import android.os.CountDownTimer
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class RecyclerViewStateCollector {

    private var listToObserve: List<RecyclerView>? = null
    private val userScrollPublisher = PublishSubject.create<Int>()

    private val countDownTimer = object : CountDownTimer(INVALIDATE_USER_SCROLL_INTERVAL, INVALIDATE_USER_SCROLL_INTERVAL) {
        override fun onFinish() {
            userScrollPublisher.onNext(RecyclerView.SCROLL_STATE_IDLE)
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    fun with(vararg recyclerViews: RecyclerView): RecyclerViewStateCollector {
        val recyclersList = recyclerViews.toList()
        listToObserve = recyclersList
        recyclersList.forEach { recyclerView ->
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Cancelling before restarting means IDLE is sent only after
                    // INVALIDATE_USER_SCROLL_INTERVAL (100 ms) passes with no further scroll
                    // callbacks.
                    countDownTimer.cancel()
                    userScrollPublisher.onNext(RecyclerView.SCROLL_STATE_DRAGGING)
                    countDownTimer.start()
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    userScrollPublisher.onNext(newState)
                }
            })
        }
        return this
    }

    /**
     * hide() stops callers from pushing values into the subject. Because it is a PublishSubject,
     * late subscribers miss earlier states.
     */
    fun observeUserScroll(): Observable<Int> = userScrollPublisher.hide()

    companion object {
        const val INVALIDATE_USER_SCROLL_INTERVAL = 100L
    }

}
