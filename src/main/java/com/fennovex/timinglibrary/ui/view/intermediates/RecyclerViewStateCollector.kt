package com.fennovex.timinglibrary.ui.view.intermediates

import android.os.CountDownTimer
import androidx.recyclerview.widget.RecyclerView
import subjects.EventQueue
import streams.HeldCampaign
import operators.CollectorScope

internal class RecyclerViewStateCollector {

    private var listToObserve: List<RecyclerView>? = null
    private val userScrollPublisher = EventQueue<Int>()

    /**
     * Period equals duration, so onTick does nothing and onFinish reports IDLE once the interval
     * passes without being restarted.
     */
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
            recyclerView.j(object : RecyclerView.OnScrollListener() {

                // Each scroll callback restarts the timer and reports DRAGGING, so IDLE comes only
                // after scrolling pauses for the full interval.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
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
        // Returns itself so observeUserScroll can be chained.
        return this
    }

    fun observeUserScroll(): HeldCampaign = CollectorScope(userScrollPublisher, 1)

    companion object {
        // Milliseconds, used as both timer duration and tick interval.
        const val INVALIDATE_USER_SCROLL_INTERVAL = 100L
    }

}
