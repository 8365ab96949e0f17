/*
 * Builds the header row of a standings table, where lap-type radio buttons and a sectors button
 * report user choices through two callback properties. User changes flow from the radio group and
 * the sectors button into selectedLapType and selectedIntermediateType. checkOption detaches both
 * listeners, sets the selection from code, then reinstalls them through setListeners, so a
 * programmatic change fires no callback. The remaining methods read the current choices and show
 * or hide cells, and showing or hiding the qualified cell also changes the name cell's layout
 * weight.
 */
package com.fennovex.timinglibrary.ui.view.standing.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.databinding.ViewStandingFpHeaderBinding
import com.fennovex.timinglibrary.ui.view.standing.model.IntermediateType
import com.fennovex.timinglibrary.ui.view.standing.model.LapType

class StandingFPHeaderView : FrameLayout {
    /**
     * Called whenever the user checks a lap radio button; the default does nothing, so callers
     * must assign it to get notified.
     */
    var selectedLapType: (lapType: LapType) -> Unit = {}
    var selectedIntermediateType: (IntermediateType) -> Unit = {}
    /**
     * Inflated during property initialization and attached to this FrameLayout, so every bound
     * view exists before init runs.
     */
    private val binding: ViewStandingFpHeaderBinding =
        ViewStandingFpHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    )

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setListeners()

        // Uses the practice configuration, whereas the race header calls applyRaceConfiguration.
        binding.sectorsButton.applyPracticeConfiguration()
    }

    /**
     * Installs both listeners; checkOption calls this again after detaching them. Each sector
     * change is stored in this view's tag before it is forwarded.
     */
    private fun setListeners() {
        binding.lapRadioGroup.setOnCheckedChangeListener(::onLapTypeChecked)
        binding.sectorsButton.onSectorTypeChangedListener = {
            tag = it
            selectedIntermediateType(it)
        }
    }

    /**
     * Both listeners are cleared first, so checking a button here does not call selectedLapType or
     * selectedIntermediateType. Any other LapType value leaves the current check unchanged.
     */
    fun checkOption(optionsSelected: LapType) {
        binding.lapRadioGroup.setOnCheckedChangeListener(null)
        binding.sectorsButton.onSectorTypeChangedListener = { }
        when (optionsSelected) {
            LapType.CURRENT -> binding.currentLapRadioButton.isChecked = true
            LapType.LAST -> binding.lastLapRadioButton.isChecked = true
            LapType.BEST -> binding.bestLapRadioButton.isChecked = true
            else -> {}
        }
        setListeners()
    }

    fun hideBestOption() {
        binding.bestLapRadioButton.visibility = View.GONE
        // Posted so the check runs later on the UI thread. The listeners stay attached, so moving
        // the selection to current calls selectedLapType with CURRENT.
        binding.currentLapRadioButton.post {
            // Move the selection off the hidden best option
            if (binding.bestLapRadioButton.isChecked) {
                binding.currentLapRadioButton.isChecked = true
            }
        }
    }

    fun showBestOption() {
        binding.bestLapRadioButton.visibility = View.VISIBLE
    }

    fun getSelectedIntermediateType(): IntermediateType {
        return binding.sectorsButton.currentType
    }

    /**
     * Reads the buttons rather than cached state; if none is checked, the result is CURRENT.
     */
    fun getCheckedLapType(): LapType {
        return when {
            binding.lastLapRadioButton.isChecked -> LapType.LAST
            binding.bestLapRadioButton.isChecked -> LapType.BEST
            binding.currentLapRadioButton.isChecked -> LapType.CURRENT
            else -> LapType.CURRENT // Default to CURRENT
        }
    }

    fun setGapCellText(text: String) {
        binding.gapCell.setText(text)
    }

    fun getGapCellText(): String {
        return binding.gapCell.text.toString()
    }

    fun setGapCellListener(callback: () -> Unit) {
        binding.gapCell.setOnClickListener { callback() }
    }

    fun setRiderNameListener(callback: () -> Unit) {
        binding.fpNameCell.setOnClickListener{ callback() }
    }

    fun showPromotedCell() {
        // The cast requires the name cell's parent to be a LinearLayout. The weight comes from an
        // integer resource and is changed on the existing params object.
        var fpNameLayoutParams = binding.fpNameCell.layoutParams as LinearLayout.LayoutParams
        fpNameLayoutParams.weight =
            resources.getInteger(R.integer.standing_fp_rider_weight_with_qualified).toFloat()
        binding.qualifiedCell.visibility = View.VISIBLE

    }

    /**
     * Mirrors showPromotedCell, applying the weight meant for the layout without the qualified
     * cell.
     */
    fun hidePromotedCell() {
        var fpNameLayoutParams = binding.fpNameCell.layoutParams as LinearLayout.LayoutParams
        fpNameLayoutParams.weight =
            resources.getInteger(R.integer.standing_fp_rider_weight_without_qualified).toFloat()
        binding.qualifiedCell.visibility = View.GONE
    }

    /**
     * Only the three known ids are mapped; any other id, including -1 when the group is cleared,
     * produces no callback.
     */
    private fun onLapTypeChecked(radioGroup: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.currentLapRadioButton -> selectedLapType(LapType.CURRENT)
            R.id.lastLapRadioButton -> selectedLapType(LapType.LAST)
            R.id.bestLapRadioButton -> selectedLapType(LapType.BEST)
        }
    }

    fun hideTyresCell() {
        binding.tyresCell.visibility = View.GONE
    }

    fun showTyresCell() {
        binding.tyresCell.visibility = View.VISIBLE
    }
}
