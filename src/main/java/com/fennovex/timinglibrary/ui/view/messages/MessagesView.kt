/*
 * Shows timing-data messages in a horizontal bar that slides up into place, stays for a set time
 * and slides out again. Updates come either from the repository stream subscribed in start or once
 * through startOffline, and both go to handleDataInfoUpdate, which records new message ids and
 * calls show. When show's animation ends, the hide deadline is stored in hideAtMs and hideRunnable
 * is posted. Attach and detach re-post or cancel that runnable, so the deadline holds while the
 * view is off the window.
 */
package com.fennovex.timinglibrary.ui.view.messages

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.data.WelroLixRepository
import com.fennovex.timinglibrary.databinding.ViewMessagesBinding
import com.fennovex.timinglibrary.domain.entity.DataInfo
import com.fennovex.timinglibrary.domain.entity.MessageInfo
import com.fennovex.timinglibrary.ui.view.RxView
import com.fennovex.timinglibrary.ui.view.Startable

import io.reactivex.disposables.CompositeDisposable

/**
 * A view to show messages from the timing data.
 */
class MessagesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RxView, Startable {
    companion object {
        private const val ANIMATION_DURATION = 300L
        private const val DEFAULT_SHOW_TIMEOUT_MS = 10_000
        /**
         * Marks that no hide deadline is pending in hideAtMs. It is a negative value that
         * uptimeMillis never returns.
         */
        private const val TIME_UNSET = -9223372036854775807L
    }

    /**
     * Holds the repository subscription made in start.
     */
    override val disposables = CompositeDisposable()
    private val binding = ViewMessagesBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Moves from one full view height below the resting place up to it.
     */
    private val openAnimation = TranslateAnimation(
        Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
        Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
    )
    private val closeAnimation = TranslateAnimation(
        Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
    )
    /**
     * Only set here. A value of 0 or less would make hideAfterTimeout keep the bar until it is
     * closed.
     */
    private var showTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS.toLong()
    private val hideRunnable = Runnable { hide() }
    /**
     * Ids already handled, so a repeated update carrying the same messages does not show the bar
     * again.
     */
    private val messageShown = mutableListOf<Int>()
    /**
     * Read only when the show animation starts, which happens only after handleDataInfoUpdate has
     * assigned it.
     */
    private lateinit var lastMessage: MessageInfo
    private var isViewAttachedToWindow = false
    /**
     * Starts at 0, a deadline already passed, so the first attach hides the empty bar until a
     * message comes.
     */
    private var hideAtMs: Long = 0

    init {
        orientation = HORIZONTAL
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        setBackgroundColor(ContextCompat.getColor(context, R.color.messages_background))

        binding.closeImageView.setOnClickListener {
            hide()
        }
    }

    /**
     * Each call adds one more subscription to disposables.
     */
    override fun start(welroLixRepository: WelroLixRepository) {
        disposables.add(
            welroLixRepository.obtainWelroLix()
                .subscribe { handleDataInfoUpdate(it) }
        )
    }

    override fun startOffline(dataInfo: DataInfo) {
        handleDataInfoUpdate(dataInfo)
    }

    // Remembers every message not shown yet and shows the last of them
    private fun handleDataInfoUpdate(dataInfo: DataInfo) {
        var shouldUpdate = false
        // If one update brings several new ids, all are recorded but only the last in iteration
        // order is shown. For example, with ids 3 and 4 both new, only message 4 appears.
        for ((id, message) in dataInfo.msg) {
            if (!messageShown.contains(id)) {
                messageShown.add(id)
                lastMessage = message
                shouldUpdate = true
            }
        }

        if (shouldUpdate) {
            show()
        }
    }

    private fun show() {
        openAnimation.duration = ANIMATION_DURATION

        val animationSet = AnimationSet(true)
        animationSet.addAnimation(openAnimation)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                visibility = VISIBLE
                // The text is set at animation start, so a newer message replaces it on the next
                // show.
                binding.messagesTextView.text = lastMessage.information
            }

            override fun onAnimationEnd(animation: Animation) {
                hideAfterTimeout()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        startAnimation(animationSet)
    }

    private fun hideAfterTimeout() {
        // Cancelling first restarts the timer on a repeated show. A message at 0 s and another at
        // 5 s hide about 10 s after the second animation ends.
        removeCallbacks(hideRunnable)
        if (showTimeoutMs > 0) {
            // The deadline is kept even while detached, so onAttachedToWindow can post the
            // remaining time.
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs
            if (isViewAttachedToWindow) {
                postDelayed(hideRunnable, showTimeoutMs)
            }
        } else {
            hideAtMs = TIME_UNSET
        }
    }

    private fun hide() {
        closeAnimation.duration = ANIMATION_DURATION

        val animationSet = AnimationSet(true)
        animationSet.addAnimation(closeAnimation)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                visibility = GONE
                removeCallbacks(hideRunnable)
                // Clearing the deadline stops a later attach from hiding the bar again.
                hideAtMs = TIME_UNSET
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        startAnimation(animationSet)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isViewAttachedToWindow = true
        if (hideAtMs != TIME_UNSET) {
            // With hideAtMs at 10_000 and an attach at 4_000, the runnable is posted for 6_000 ms.
            // An attach at 12_000 hides the bar at once, without animation.
            val hideDelayMs = hideAtMs - SystemClock.uptimeMillis()
            if (hideDelayMs <= 0) {
                visibility = GONE
                hideAtMs = TIME_UNSET
            } else {
                postDelayed(hideRunnable, hideDelayMs)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isViewAttachedToWindow = false
        // Only the runnable is cancelled. hideAtMs keeps the deadline for the next attach.
        removeCallbacks(hideRunnable)
    }
}
