/*
 * Shows live weather for a track by converting each DataInfo with getMeteo and writing the result
 * into the layout's text views and icons. Data comes either from a repository stream or from a
 * single offline value. Each incoming value is cached first and applied only while the view is
 * attached. Attaching replays the cached value, so data that arrives before attach is not lost.
 * The wind arrow gets a drawable per force band and turns with a short animation whose end angle
 * is written back to the view's rotation.
 */
package com.fennovex.timinglibrary.ui.view.weather

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.data.WelroLixRepository
import com.fennovex.timinglibrary.databinding.ViewWeatherBinding
import com.fennovex.timinglibrary.domain.entity.DataInfo
import com.fennovex.timinglibrary.ui.view.HasOverlayView
import com.fennovex.timinglibrary.ui.view.RxView
import com.fennovex.timinglibrary.ui.view.Startable
import com.fennovex.timinglibrary.ui.view.hideOverlay
import com.fennovex.timinglibrary.ui.view.loadUrl
import com.fennovex.timinglibrary.ui.view.setImageResourceIfNecessary
import com.fennovex.timinglibrary.ui.view.setTextIfDifferent
import com.fennovex.timinglibrary.ui.view.showOverlay
import com.fennovex.timinglibrary.ui.view.weather.model.WindForce

import io.reactivex.disposables.CompositeDisposable

class WeatherView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle), RxView, HasOverlayView, Startable {

    /**
     * Switched by attach and detach; while false, handleDataInfo only caches.
     */
    var viewUpdatesAllowed = false
    var backgrounds: Map<String, String>? = null
    var trackImage: String? = null
        set(value) {
            field = value
            setTrackImage()
        }
    private var currentBackground: String? = null
    private var lastReceivedDataInfo: DataInfo? = null
    private val binding = ViewWeatherBinding.inflate(LayoutInflater.from(context), this)
    override val disposables = CompositeDisposable()

    init {
        // Fills the parent and sets a black background before any data is shown.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setBackgroundColor(ContextCompat.getColor(context, R.color.mgp_black))
    }

    private fun setTrackImage() {
        trackImage?.let { binding.ivTrack.loadUrl(it) }
    }

    private fun handleDataInfo(dataInfo: DataInfo) {
        // Cached even when updates are blocked so onAttachedToWindow can replay it.
        lastReceivedDataInfo = dataInfo
        if (viewUpdatesAllowed) {
            // The degree is halved before rotation. A missing direction (-1) becomes 0 through
            // integer division, so with a known speed the arrow rests at the 45-degree base.
            getMeteo(dataInfo).let { meteo ->
                setWindArrowIcon(meteo.windDegree / 2, meteo.windForce)
                binding.tvWeatherInfo.setTextIfDifferent(meteo.airTemp)
                binding.tvWeatherLabel.setTextIfDifferent(meteo.forecastCondition.condition)
                binding.tvHumidityInfo.setTextIfDifferent(meteo.humidity)
                binding.tvGroundInfo.setTextIfDifferent(meteo.groundTemp)
                binding.tvWindSpeedInfo.setTextIfDifferent(meteo.windSpeed)
                binding.tvWindDirectionInfo.setTextIfDifferent(meteo.windCardinal)
                binding.weatherIcon.setImageResourceIfNecessary(meteo.forecastCondition.drawableRes)
            }
        }
    }

    private fun setWindArrowIcon(degrees: Int, windForce: WindForce) {
        binding.ivWindDirectionIcon.setImageResourceIfNecessary(windForce.drawable)
        // UNKNOWN and CALM show their drawable unrotated; every other band uses the animated
        // arrow.
        if (windForce != WindForce.UNKNOWN && windForce != WindForce.CALM) {
            // For example, a halved degree of 90 becomes 135 on screen.
            val degreesToRotate = degrees + WIND_ARROW_INITIAL_ROTATION
            // Skips the animation when the arrow already sits at the target, so the same reading
            // twice does not spin it again.
            if (binding.ivWindDirectionIcon.rotation != degreesToRotate) {
                val rotateAnimation = RotateAnimation(
                    binding.ivWindDirectionIcon.rotation,
                    degreesToRotate,
                    Animation.RELATIVE_TO_SELF,
                    WIND_ANIMATION_PIVOT_AXIS,
                    Animation.RELATIVE_TO_SELF,
                    WIND_ANIMATION_PIVOT_AXIS
                ).apply {
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            // The animation only moves the drawing; writing rotation here makes
                            // the next comparison and the next animation start from the new angle.
                            // Until this runs, a new reading still starts from the previous angle.
                            binding.ivWindDirectionIcon.rotation = degreesToRotate
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    interpolator = AccelerateDecelerateInterpolator()
                    // Keeps the final frame drawn between the animation's end and the rotation
                    // update.
                    fillAfter = true
                    duration = WIND_ANIMATION_DURATION
                }
                binding.ivWindDirectionIcon.startAnimation(rotateAnimation)
            }
        } else {
            // Resets at once, with no animation.
            binding.ivWindDirectionIcon.rotation = WIND_ARROW_NO_ROTATION
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewUpdatesAllowed = true
        // Replays the cached value, if any, now that the view can draw.
        lastReceivedDataInfo?.let { handleDataInfo(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Later values are only cached until the view is attached again.
        viewUpdatesAllowed = false
    }

    override fun hideOverlay() {
        // Calls the extension overload that takes a colour resource, not this method, so it does
        // not recurse.
        this.hideOverlay(R.color.overlay)
    }
    override fun showOverlay() {
        this.showOverlay(R.color.overlay)
    }

    companion object {
        /**
         * With RELATIVE_TO_SELF, 0.5 turns the arrow around its centre; 45 is added to every
         * target angle; 300 is the animation length in milliseconds.
         */
        private const val WIND_ANIMATION_PIVOT_AXIS = 0.5F
        private const val WIND_ARROW_INITIAL_ROTATION = 45F
        private const val WIND_ARROW_NO_ROTATION = 0F
        private const val WIND_ANIMATION_DURATION = 300L
    }

    /**
     * The subscription is stored in disposables so it can be disposed with the view's other Rx
     * work.
     */
    override fun start(welroLixRepository: WelroLixRepository) {
        // Resubscribes after an error so further weather keeps arriving; the empty error handler
        // keeps errors away from RxJava's global handler.
        disposables.add(
            welroLixRepository.obtainWelroLix()
                .retry()
                .subscribe(::handleDataInfo, {})
        )
    }

    override fun startOffline(dataInfo: DataInfo) {
        // Goes through the same caching path, so offline data given before attach appears once the
        // view is attached.
        handleDataInfo(dataInfo)
    }
}
