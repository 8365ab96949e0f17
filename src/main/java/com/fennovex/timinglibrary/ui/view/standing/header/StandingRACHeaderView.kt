/*
 * Builds the race variant of the standings header. It follows the same listener pattern as the
 * practice header: user changes are forwarded through selectedLapType and
 * selectedIntermediateType, and checkOption sets a selection with both listeners detached before
 * setListeners reinstalls them. Only the last-lap and best-lap buttons are read or reported, so
 * CURRENT exists only as a fallback value.
 */
package com.fennovex.timinglibrary.ui.view.standing.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.databinding.ViewStandingRacHeaderBinding
import com.fennovex.timinglibrary.ui.view.standing.model.IntermediateType
import com.fennovex.timinglibrary.ui.view.standing.model.LapType

class StandingRACHeaderView : FrameLayout {
    var selectedLapType: (lapType: LapType) -> Unit = {}
    var selectedIntermediateType: (IntermediateType) -> Unit = {}
    private val binding: ViewStandingRacHeaderBinding =
        ViewStandingRacHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    )

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setListeners()

        // Configures the sectors button for race mode, whereas the practice header calls
        // applyPracticeConfiguration.
        binding.sectorsButton.applyRaceConfiguration()
    }

    private fun setListeners() {
        binding.lapRadioGroup.setOnCheckedChangeListener(::onLapTypeChecked)
        binding.sectorsButton.onSectorTypeChangedListener = {
            tag = it
            selectedIntermediateType(it)
        }
    }

    /**
     * Only the pair's first value affects the radio group. CURRENT and LAST both check the
     * last-lap button, so checkOption(CURRENT to x) makes getCheckedLapType return LAST. No
     * callbacks fire while the listeners are cleared.
     */
    fun checkOption(optionsSelected: Pair<LapType, IntermediateType>) {
        binding.lapRadioGroup.setOnCheckedChangeListener(null)
        binding.sectorsButton.onSectorTypeChangedListener = { }
        when (optionsSelected.first) {
            LapType.CURRENT -> binding.lastLapRadioButton.isChecked = true
            LapType.LAST -> binding.lastLapRadioButton.isChecked = true
            LapType.BEST -> binding.bestLapRadioButton.isChecked = true
        }
        setListeners()
    }

    fun getSelectedIntermediateType(): IntermediateType {
        return binding.sectorsButton.currentType
    }

    /**
     * Anything other than last or best, including no checked button, reads as CURRENT.
     */
    fun getCheckedLapType(): LapType {
        return when {
            binding.lastLapRadioButton.isChecked -> LapType.LAST
            binding.bestLapRadioButton.isChecked -> LapType.BEST
            else -> LapType.CURRENT
        }
    }

    /**
     * Only the last and best ids are forwarded; any other id produces no callback.
     */
    private fun onLapTypeChecked(radioGroup: RadioGroup, checkedId: Int) {
        when (checkedId) {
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

    /**
     * Replaces any earlier click listener on the name cell.
     */
    fun setRiderNameListener(callback: () -> Unit) {
        binding.racNameCell.setOnClickListener{ callback() }
    }
}
