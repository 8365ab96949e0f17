/*
 * Side menu view that lets the user pick one of four timing screens and slides itself open or
 * closed along the X axis. A debounced click on any menu button selects that button, clears the
 * other three, then invokes the matching callback. setSelected applies the same one-selected rule
 * from outside without firing callbacks. Session data arrives either from a repository stream
 * subscribed in start or once through startOffline, and both paths go through
 * handleDataInfoUpdate, which shows the intermediates button only for race sessions.
 */
package com.fennovex.timinglibrary.ui.view.timing.menu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.TimingScreen
import com.fennovex.timinglibrary.data.WelroLixRepository
import com.fennovex.timinglibrary.databinding.ViewMenuBinding
import com.fennovex.timinglibrary.domain.entity.DataInfo
import com.fennovex.timinglibrary.domain.entity.SessionInfoKind
import com.fennovex.timinglibrary.ui.view.RxView
import com.fennovex.timinglibrary.ui.view.Startable
import com.fennovex.timinglibrary.ui.view.setDebouncedClickListener
import io.reactivex.disposables.CompositeDisposable

class MenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), RxView, Startable {

    /**
     * Holds the repository subscription made in start; calling start again adds a second
     * subscription beside the first.
     */
    override val disposables: CompositeDisposable = CompositeDisposable()
    val binding: ViewMenuBinding
    /**
     * Shared by the outside area and the close button; the view never closes itself, so the
     * callback's owner decides whether to call closeMenu.
     */
    var onOutsideClick: () -> Unit = {}
    var onLiveStandingClick: () -> Unit = {}
    var onLiveWorldStandingClick: () -> Unit = {}
    var onIntermediatesClick: () -> Unit = {}
    var onWeatherClick: () -> Unit = {}

    init {
        // The two-argument inflate attaches the layout to this view, and animateMenu later moves
        // binding.root.
        binding = ViewMenuBinding.inflate(LayoutInflater.from(context), this)

        // The highlight changes before the callback runs, so a callback that calls setSelected
        // with the same screen sees no conflicting state.
        binding.menuButtonStanding.setDebouncedClickListener {
            binding.menuButtonStanding.itemSelected = true
            binding.menuButtonWorldstanding.itemSelected = false
            binding.menuButtonIntermediates.itemSelected = false
            binding.menuButtonWeather.itemSelected = false
            onLiveStandingClick.invoke()
        }
        binding.menuButtonWorldstanding.setDebouncedClickListener {
            binding.menuButtonWorldstanding.itemSelected = true
            binding.menuButtonStanding.itemSelected = false
            binding.menuButtonIntermediates.itemSelected = false
            binding.menuButtonWeather.itemSelected = false
            onLiveWorldStandingClick.invoke()
        }
        binding.menuButtonIntermediates.setDebouncedClickListener {
            binding.menuButtonIntermediates.itemSelected = true
            binding.menuButtonWorldstanding.itemSelected = false
            binding.menuButtonStanding.itemSelected = false
            binding.menuButtonWeather.itemSelected = false
            onIntermediatesClick.invoke()
        }
        binding.menuButtonWeather.setDebouncedClickListener {
            binding.menuButtonIntermediates.itemSelected = false
            binding.menuButtonWorldstanding.itemSelected = false
            binding.menuButtonStanding.itemSelected = false
            binding.menuButtonWeather.itemSelected = true
            onWeatherClick.invoke()
        }
        binding.outsideClickableView.setOnClickListener {
            onOutsideClick.invoke()
        }
        binding.menuClose.setOnClickListener {
            onOutsideClick.invoke()
        }
    }

    /**
     * Any actionType other than ACTION_OPEN closes the menu. The single ObjectAnimator animates
     * from the current translationX, so opening during a close turns the menu around mid-slide.
     * For example, if header_live_type_width resolves to 120px, opening moves from 0 to 120 and
     * closing moves back to 0.
     */
    private fun animateMenu(actionType: Int, animationListener: Animator.AnimatorListener? = null) {
        // Only start and end are forwarded, so cancel and repeat events never reach the caller;
        // with a null listener both overrides do nothing.
        val adapter: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animationListener?.onAnimationEnd(animation)
            }

            override fun onAnimationStart(animation: Animator) {
                animationListener?.onAnimationStart(animation)
            }
        }

        var translationX = ACTION_CLOSE_TRANSLATION
        if (actionType == ACTION_OPEN) {
            translationX = resources.getDimension(R.dimen.header_live_type_width)
        }

        val animator: ObjectAnimator = ObjectAnimator.ofFloat(binding.root, "translationX", translationX)
        val set: AnimatorSet = AnimatorSet()
        set.addListener(adapter)
        set.play(animator)
        set.start()
    }

    /**
     * The visibility checks only switch between GONE and VISIBLE, so a button that is INVISIBLE
     * stays INVISIBLE for every session kind. Hiding the button leaves its itemSelected flag
     * unchanged.
     */
    private fun handleDataInfoUpdate(dataInfo: DataInfo) {
        if (dataInfo.session.kind == SessionInfoKind.RACE) {
            if (binding.menuButtonIntermediates.visibility == View.GONE) {
                binding.menuButtonIntermediates.visibility = View.VISIBLE
            }
        } else {
            if (binding.menuButtonIntermediates.visibility == View.VISIBLE) {
                binding.menuButtonIntermediates.visibility = View.GONE
            }
        }
    }

    /**
     * Each emission from the stream goes straight to handleDataInfoUpdate. After an error the
     * stream ends, and the button keeps the visibility set by the last update.
     */
    private fun initTimingSubscription(welroLixRepository: WelroLixRepository) {
        val event = welroLixRepository.obtainWelroLix()
        // Live updates refresh the menu; errors are ignored.
        val completable = event.subscribe(
            { dataInfo: DataInfo -> handleDataInfoUpdate(dataInfo) },
            { }
        )
        disposables.add(completable)
    }

    /**
     * The outside area is hidden before the slide starts, so taps during the close animation
     * cannot fire onOutsideClick again.
     */
    fun closeMenu(animationListener: Animator.AnimatorListener? = null) {
        binding.outsideClickableView.visibility = View.GONE
        animateMenu(ACTION_CLOSE, animationListener)
    }

    /**
     * The outside area becomes clickable before the slide starts, so a tap beside the menu can
     * close it while it is still opening.
     */
    fun openMenu(animationListener: Animator.AnimatorListener? = null) {
        binding.outsideClickableView.visibility = View.VISIBLE
        animateMenu(ACTION_OPEN, animationListener)
    }

    /**
     * Callbacks are not invoked here. Any TimingScreen value without a branch leaves the current
     * selection as it is.
     */
    fun setSelected(screen: TimingScreen) {
        when (screen) {
            TimingScreen.INTERMEDIATES -> {
                binding.menuButtonStanding.itemSelected = false
                binding.menuButtonWorldstanding.itemSelected = false
                binding.menuButtonIntermediates.itemSelected = true
                binding.menuButtonWeather.itemSelected = false
            }
            TimingScreen.WORLD_STANDING -> {
                binding.menuButtonStanding.itemSelected = false
                binding.menuButtonWorldstanding.itemSelected = true
                binding.menuButtonIntermediates.itemSelected = false
                binding.menuButtonWeather.itemSelected = false
            }
            TimingScreen.STANDING -> {
                binding.menuButtonStanding.itemSelected = true
                binding.menuButtonWorldstanding.itemSelected = false
                binding.menuButtonIntermediates.itemSelected = false
                binding.menuButtonWeather.itemSelected = false
            }
            TimingScreen.WEATHER -> {
                binding.menuButtonStanding.itemSelected = false
                binding.menuButtonWorldstanding.itemSelected = false
                binding.menuButtonIntermediates.itemSelected = false
                binding.menuButtonWeather.itemSelected = true
            }
            else -> {}
        }
    }

    /**
     * Live mode subscribes to the repository stream and updates the menu on each emission.
     */
    override fun start(welroLixRepository: WelroLixRepository) {
        initTimingSubscription(welroLixRepository)
    }

    /**
     * Offline mode applies one snapshot and leaves the menu unsubscribed.
     */
    override fun startOffline(dataInfo: DataInfo) {
        handleDataInfoUpdate(dataInfo)
    }

    companion object {
        /**
         * These values are compared only inside animateMenu.
         */
        private const val ACTION_OPEN = 1
        private const val ACTION_CLOSE = 2
        private const val ACTION_CLOSE_TRANSLATION: Float = 0.0f
    }
}
