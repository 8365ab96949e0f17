/*
 * Shows one sector cell of a standing row in one of three ways: a coloured sector time, a
 * telemetry progress bar, or an empty background. updateCell is the entry point. It sets the
 * progress drawable, records whether the rider is the same as on the last call, and updates an
 * average of the gaps between positive-progress updates. mustPaint then picks which paint path
 * runs. Every path writes cellState, whose observer hides and zeroes the bar on the CLEAN and TIME
 * states. setSectorNumber sets the bar maximum, and until it runs sectorNumber stays -1.
 */
package com.fennovex.timinglibrary.ui.view.standing.intermediate

import androidx.core.content.ContextCompat
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.databinding.CellSectorBinding
import com.fennovex.timinglibrary.ui.view.changeBackground
import com.fennovex.timinglibrary.ui.view.changeTextColor
import com.fennovex.timinglibrary.ui.view.standing.model.IntermediateColor
import com.fennovex.timinglibrary.ui.view.standing.model.StandingStyle
import com.fennovex.timinglibrary.utils.DeviceUtils
import kotlin.math.floor
import kotlin.properties.Delegates

/**
 * Subclasses can override the text colour, drawable and background getters and mustPaint to change
 * the look or the paint decision.
 */
open class SectorCellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    val binding: CellSectorBinding =
        CellSectorBinding.inflate(LayoutInflater.from(context), this)

    private var sectorNumber: Int = -1

    /**
     * Kept so that later direct progress writes can cancel an animator that is still running.
     */
    private var animationInProgress: ObjectAnimator? = null
    /**
     * Average gap in milliseconds between positive-progress updates, or 1000 until enough gaps
     * have been sampled.
     */
    private var progressBarAnimationDuration: Long = DEFAULT_PROGRESS_ANIMATION_DURATION
    /**
     * Gaps in milliseconds between consecutive positive-progress updates; cleared when a gap
     * exceeds 5000 ms.
     */
    private val refreshes = arrayListOf<Long>()
    /**
     * Counts consecutive updateCell calls for the same rider number, so the second identical call
     * gives 1 and a change of rider gives 0.
     */
    private var timesSameRider: Int = 0
    private var lastUpdate: Long? = null
    private var riderNumber: Int = -1
    private var isSameRider = true
    /**
     * Moving to CLEAN or TIME hides the bar and sets it to 0, while TELEMETRY and EMPTY leave it
     * as it is.
     */
    private var cellState: Int by Delegates.observable(STATE_EMPTY) { _, _, newValue ->
        if (newValue == STATE_CLEAN || newValue == STATE_TIME) resetProgressBar()
    }

    open fun getProgressBarTextColor() =
        R.color.empty_time_text


    open fun getProgressBarDrawable(standingStyle: StandingStyle) = when(standingStyle) {
        StandingStyle.EVEN -> R.drawable.progressbar_drawable_even
        StandingStyle.ODD -> R.drawable.progressbar_drawable_odd
    }

    open fun getTelemetryBackgroundColor(standingStyle: StandingStyle) =
        when(standingStyle) {
            StandingStyle.EVEN -> R.color.none_time_background_even
            StandingStyle.ODD -> R.color.none_time_background_odd
        }

    enum class IntermediateShouldPaint {
        SECTOR_TIME, TELEMETRY, NONE
    }

    //region Functions

    open fun mustPaint(
        progress: Double,
        currentSector: Int,
        sectorNumber: Int,
        time: String
    ) : IntermediateShouldPaint {
        // Flooring turns progress below 1, such as 0.7, into 0, so it counts as no telemetry.
        val progressFloor = floor(progress).toInt()

        // Sector time wins over telemetry. For example, with currentSector 3 and this cell's
        // sector 2, the time is painted even if progress is 50000.
        if(shouldPaintSectorTime(progressFloor, currentSector, sectorNumber, time)) {
            return IntermediateShouldPaint.SECTOR_TIME
        } else if (shouldPaintTelemetry(progressFloor, currentSector, sectorNumber)) {
            return IntermediateShouldPaint.TELEMETRY
        } else {
            return IntermediateShouldPaint.NONE
        }
    }

    fun setSectorNumber(sector: Int){
        this.sectorNumber = sector
        // Progress values are read on a 0 to 100000 scale.
        this.binding.progressBar.max = PROGRESS_MAX_VALUE
    }

    fun updateCell(
        sectorTime: Pair<String, IntermediateColor>,
        telemetry: Pair<Double, Int>,
        riderNumber: Int,
        withTextColorAnimation: Boolean = false,
        standingStyle: StandingStyle
    ) {
        this.binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, getProgressBarDrawable(standingStyle))
        // Must run before painting, because isSameRider is passed to every changeBackground call.
        this.checkRiderNumber(riderNumber)
        val progress = telemetry.first
        // Sampling happens before mustPaint, so every positive-progress call feeds the average
        // whichever path then paints.
        this.calculateTelemetryAnimationDuration(progress)

        val paintItem = mustPaint(progress, telemetry.second, this.sectorNumber, sectorTime.first)

        when (paintItem) {
            IntermediateShouldPaint.SECTOR_TIME -> paintCellData(sectorTime, progress, withTextColorAnimation, standingStyle)
            IntermediateShouldPaint.TELEMETRY -> paintTelemetry(progress, standingStyle)
            IntermediateShouldPaint.NONE -> paintNone(standingStyle)
        }
    }

    private fun paintCellData(sectorTime: Pair<String, IntermediateColor>, progress: Double, withTextColorAnimation: Boolean, standingStyle: StandingStyle) {
        cellState = STATE_TIME
        val timeToPaint = sectorTime.first // Time
        val intermediateColor = sectorTime.second
        val currentIntermediateTextColor =  intermediateColor.textColor
        val currentIntermediateBackgroundColor = intermediateColor.backgroundColor
        // An empty time with positive progress only arrives here when the rider has passed this
        // sector, and it then gets the telemetry background instead of the intermediate colour.
        changeBackground(if (timeToPaint.isEmpty() && progress > 0.0) getTelemetryBackgroundColor(standingStyle) else currentIntermediateBackgroundColor, isSameRider)
        if(withTextColorAnimation) {
            binding.sectorText.changeTextColor(
                binding.sectorText.currentTextColor,
                ContextCompat.getColor(context, currentIntermediateTextColor)
            )
        } else {
            binding.sectorText.setTextColor(ContextCompat.getColor(context, currentIntermediateTextColor))
        }

        // Identical non-empty text is not set again, but an empty time is always written.
        if(timeToPaint.isNotEmpty() && timeToPaint == binding.sectorText.text.toString()) return

        binding.sectorText.text = timeToPaint
    }

    private fun paintTelemetry(progress: Double, standingStyle: StandingStyle) {
        // The bar is made visible and any old time text is cleared before the telemetry background
        // is applied.
        showProgressBar()
        resetCellText()

        val backgroundColor = getTelemetryBackgroundColor(standingStyle)
        changeBackground(backgroundColor, isSameRider)
        // Truncates toward zero, so 42317.8 becomes 42317 on the 0 to 100000 scale.
        val progressInt = progress.toInt()

        if (progressBarAnimationDuration < 0 || cellState == STATE_TIME) {
            updateWithoutAnimation(progressInt)
        } else {
            if (DeviceUtils.isDeviceFast(context)) {
                updateWithoutAnimation(progressInt)
            } else {
                updateWithoutAnimation(progressInt)
            }
        }
        // Set after the progress write. TELEMETRY does not trigger the observer, so the bar keeps
        // its value.
        cellState = STATE_TELEMETRY
    }

    private fun paintNone(standingStyle: StandingStyle) {
        // Going through CLEAN fires the observer and resets the bar once; ending on EMPTY lets the
        // next CLEAN or TIME reset it again.
        cellState = STATE_CLEAN
        val colorBackground = when(standingStyle) {
            StandingStyle.EVEN -> R.color.empty_time_background_even
            StandingStyle.ODD -> R.color.empty_time_background_odd
        }
        changeBackground(colorBackground, isSameRider)
        binding.sectorText.text = ""
        cellState = STATE_EMPTY
    }

    private fun updateWithAnimation(progress: Int) {
        // The timed animator runs only once the same rider has been seen on at least three
        // consecutive calls; otherwise the bar's own animated setProgress is used.
        if (timesSameRider > 1) {
            // Animates from the current progress to the target over the averaged gap;
            // setAutoCancel cancels other animators on the same target and property.
            animationInProgress = ObjectAnimator.ofInt(binding.progressBar, "progress", progress).apply {
                duration = progressBarAnimationDuration
                interpolator = LinearInterpolator()
                this.setAutoCancel(true)
                start()
            }
        } else {
            animationInProgress?.cancel()
            binding.progressBar.setProgress(progress, true)
        }
    }

    private fun updateWithoutAnimation(progress: Int) {
        animationInProgress?.cancel()
        binding.progressBar.progress = progress
    }

    private fun resetCellText() {
        if (binding.sectorText.text.isNotEmpty()) {
            binding.sectorText.text = ""
        }
    }

    private fun checkRiderNumber(riderNumber: Int) {
        // The stored number starts at -1, so the first call counts as a different rider unless the
        // number passed is -1.
        isSameRider = this.riderNumber == riderNumber
        if (this.isSameRider) {
            timesSameRider++
        } else {
            timesSameRider = 0
        }
        this.riderNumber = riderNumber
    }

    private fun calculateTelemetryAnimationDuration(progress: Double) {
        // Zero or negative progress leaves the timing state untouched.
        if (progress > 0) {
            val currentTimeStamp = System.currentTimeMillis()
            // The first update, or a gap over 5000 ms, restarts sampling with a fresh timestamp,
            // the default duration and an empty list.
            if (lastUpdate == null || shouldResetAverageTime(currentTimeStamp)) {
                lastUpdate = currentTimeStamp
                progressBarAnimationDuration = DEFAULT_PROGRESS_ANIMATION_DURATION
                refreshes.clear()
            } else {
                // For example, updates at 0, 800 and 1600 ms add the gaps 800 and 800.
                refreshes.add(currentTimeStamp - lastUpdate!!)
                lastUpdate = currentTimeStamp
            }
            // More than 5 gaps are needed, which means 7 updates. Six gaps of 800 ms give 800;
            // fewer gaps give 1000.
            progressBarAnimationDuration =
                if (refreshes.size > MIN_REFRESHES_TO_CALCULATE_AVRG) refreshes.average()
                    .toLong()
                else DEFAULT_PROGRESS_ANIMATION_DURATION
        }
    }

    /**
     * Only reached when lastUpdate is set, because the null check before it short-circuits.
     */
    private fun shouldResetAverageTime(currentTimeStamp: Long) =
        currentTimeStamp - lastUpdate!! > MAX_TIME_DIFFERENCE_BETWEEN_TELEMETRY_UPDATES_TO_REFRESH_AVERAGES

    private fun shouldPaintSectorTime(progress: Int, currentSector: Int, sectorNumber: Int, time: String): Boolean {
        // A passed sector is chosen even when its time is empty.
        return (progress <= 0 && time.isNotEmpty()) || currentSector > sectorNumber
    }

    private fun shouldPaintTelemetry(progress: Int, currentSector: Int, sectorNumber: Int): Boolean {
        // Telemetry only shows in the rider's current sector, and only with floored progress of at
        // least 1.
        return progress > 0 && sectorNumber == currentSector
    }

    private fun showProgressBar() {
        if (binding.progressBar.visibility == View.INVISIBLE) {
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Also run by the cellState observer, and safe to call when the bar is already hidden.
     */
    internal fun resetProgressBar() {
        if (binding.progressBar.visibility == View.VISIBLE) {
            binding.progressBar.visibility = View.INVISIBLE
        }
        binding.progressBar.progress = 0
    }
    //endregion

    //region Companion
    companion object {
        private const val STATE_TELEMETRY = 1
        private const val STATE_CLEAN = 2
        private const val STATE_EMPTY = 3
        private const val STATE_TIME = 4
        private const val PROGRESS_MAX_VALUE = 100000
        private const val MAX_TIME_DIFFERENCE_BETWEEN_TELEMETRY_UPDATES_TO_REFRESH_AVERAGES = 5000
        private const val MIN_REFRESHES_TO_CALCULATE_AVRG = 5
        private const val DEFAULT_PROGRESS_ANIMATION_DURATION: Long = 1000
    }
    //endregion

}
