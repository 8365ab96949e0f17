/*
 * A ConstraintLayout that works as a button and shows a PopupWindow. The popup's right edge lines
 * up with the button's right edge, and the popup is centred vertically on the button. It holds
 * either the two-option layout (total, sector) or the three-option layout (total, sector, split
 * time), as chosen by applyRaceConfiguration or applyPracticeConfiguration. While the popup is
 * open, a match-parent view sits in the activity's content frame so that a tap outside closes the
 * menu. Picking an option stores currentType, notifies onSectorTypeChangedListener, closes the
 * popup, restyles that layout's rows and updates the button's icon and text. Each layout keeps its
 * own selection state, and neither copies the other's.
 */
package com.fennovex.timinglibrary.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.databinding.PopupSectorsMenuThreeOptionBinding
import com.fennovex.timinglibrary.databinding.PopupSectorsMenuTwoOptionBinding
import com.fennovex.timinglibrary.databinding.ViewSectorsButtonBinding
import com.fennovex.timinglibrary.ui.view.standing.model.IntermediateType

/**
 * Button that opens a pop up menu with the intermediate types (accumulated, sectors and,
 * in practice sessions, split times):
 * 1. When the button is pressed, the pop up with the list of options appears.
 * 2. When one of these options is pressed the custom listener is fired.
 * 3. When a click outside the pop up list is performed, the list is closed.
 */
class SectorsMenuButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Passed to PopupWindow.elevation, which takes pixels, so this value is not converted from
         * dp.
         */
        private const val MENU_ELEVATION = 8.0f
    }

    /**
     * The two-argument inflate adds the layout's views directly into this ConstraintLayout rather
     * than nesting a new root.
     */
    private val binding: ViewSectorsButtonBinding =
        ViewSectorsButtonBinding.inflate(LayoutInflater.from(context),this)

    /**
     * Inflated with attachToParent false so the root stays detached and can become the
     * PopupWindow's content view.
     */
    private val bindingPopupTwoOptions = PopupSectorsMenuTwoOptionBinding
        .inflate(LayoutInflater.from(context), this, false)

    private val bindingPopupThreeOptions = PopupSectorsMenuThreeOptionBinding
        .inflate(LayoutInflater.from(context), this, false)

    /**
     * Starts at TOTAL to match defaultSelection, and only handleClick changes it.
     */
    var currentType: IntermediateType = IntermediateType.TOTAL
        private set

    private val popupLayoutThreeOption = bindingPopupThreeOptions.root
    private val popupLayoutTwoOption = bindingPopupTwoOptions.root

    /**
     * The layout that openMenu puts in the popup; it is measured whenever it is assigned, so its
     * measuredHeight is ready for centring.
     */
    private var currentLayout: View

    /**
     * One window is reused for every open, and only its content view is swapped.
     */
    private val popupWindow: PopupWindow

    // Full screen view placed over the activity content that closes the pop up when clicked.
    private val dismissView: View

    // Notified with the new type when an option is selected.
    var onSectorTypeChangedListener: ((IntermediateType) -> Unit)? = null

    init {
        background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_white)
        isClickable = true
        isFocusable = true

        // Goes through super because this class's own setOnClickListener always throws.
        super.setOnClickListener { openMenu() }

        popupWindow = PopupWindow(popupLayoutThreeOption, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // A fixed width from a dimension, shared by both layouts, lets openMenu right-align the
        // popup without measuring width.
        popupWindow.width = resources.getDimension(R.dimen.combined_accumulated_menu_width).toInt()
        popupWindow.elevation = MENU_ELEVATION

        // The two-option race layout is the default content until applyPracticeConfiguration is
        // called.
        currentLayout = popupLayoutTwoOption

        // Measured with UNSPECIFIED specs so measuredHeight is available before the popup is first
        // shown.
        popupLayoutTwoOption.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        // Created once and reused on every open; it is added to and removed from the content frame
        // as the menu opens and closes.
        dismissView = View(context).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            // A tap anywhere on this overlay closes the popup and takes the overlay away again.
            setOnClickListener {
                popupWindow.dismiss()
                removeDismissOutsideView()
            }
        }

        defaultSelection()
    }

    /**
     * If no activity or content frame comes back, nothing is added and outside taps do not close
     * the menu.
     */
    private fun addDismissOutsideView() {
        val activity = this.getActivity()
        val activityRootView = activity?.findViewById<FrameLayout>(android.R.id.content)

        // remove view from any parent
        (dismissView.parent as? ViewGroup)?.removeView(dismissView)

        // add the dismiss container
        activityRootView?.addView(dismissView)
    }

    private fun removeDismissOutsideView() {
        // Expects dismissView to be attached; the non-null cast throws if it has no parent.
        val parent = dismissView.parent as ViewGroup
        parent.removeView(dismissView)
    }

    private fun openMenu() {
        val location = IntArray(2)
        this.getLocationOnScreen(location)
        // Example: a button at screen x 100 with width 200 and a popup width of 300 gives x = 100
        // + 200 - 300 = 0, so both right edges meet.
        val x = location[0] + this.width - popupWindow.width
        // Example: a button top of 500, a height of 60 and a popup measuredHeight of 120 give y =
        // 500 + 30 - 60 = 470, which puts both vertical centres at 530.
        val y = location[1] + this.height / 2 - currentLayout.measuredHeight / 2
        popupWindow.contentView = currentLayout
        popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, x, y)
        addDismissOutsideView()
        // The same handlers are set again on every open; assigning a listener replaces the
        // previous one, so nothing piles up.
        setItemListeners()
    }

    /**
     * Each handler updates state through handleClick, then marks its own row and clears the other
     * rows in the same layout, sets the button's icon and label, and removes the overlay.
     */
    private fun setItemListeners() {
        bindingPopupTwoOptions.accumulatedContainer.setOnClickListener {
            handleClick(IntermediateType.TOTAL)
            selectOption(bindingPopupTwoOptions.accumulatedIndicator,
                bindingPopupTwoOptions.tvAccumulated)
            deselectOption(bindingPopupTwoOptions.sectorIndicator,
                bindingPopupTwoOptions.tvSectors)
            setDrawable(R.drawable.ic_time_accumulated)
            setText(R.string.icon_accumulated_text)
            removeDismissOutsideView()
        }
        bindingPopupTwoOptions.sectorsContainer.setOnClickListener {
            handleClick(IntermediateType.SECTOR)
            selectOption(bindingPopupTwoOptions.sectorIndicator,
                bindingPopupTwoOptions.tvSectors)
            deselectOption(bindingPopupTwoOptions.accumulatedIndicator,
                bindingPopupTwoOptions.tvAccumulated)
            setDrawable(R.drawable.ic_time_sectors)
            setText(R.string.icon_sector_text)
            removeDismissOutsideView()
        }

        bindingPopupThreeOptions.accumulatedContainer.setOnClickListener {
            handleClick(IntermediateType.TOTAL)
            selectOption(bindingPopupThreeOptions.accumulatedIndicator,
                bindingPopupThreeOptions.tvAccumulated)
            deselectOption(bindingPopupThreeOptions.sectorIndicator,
                bindingPopupThreeOptions.tvSectors)
            deselectOption(bindingPopupThreeOptions.splitTimesIndicator,
                bindingPopupThreeOptions.tvSplitTimes)
            setDrawable(R.drawable.ic_time_accumulated)
            setText(R.string.icon_accumulated_text)
            removeDismissOutsideView()
        }
        bindingPopupThreeOptions.sectorsContainer.setOnClickListener {
            handleClick(IntermediateType.SECTOR)
            selectOption(bindingPopupThreeOptions.sectorIndicator,
                bindingPopupThreeOptions.tvSectors)
            deselectOption(bindingPopupThreeOptions.accumulatedIndicator,
                bindingPopupThreeOptions.tvAccumulated)
            deselectOption(bindingPopupThreeOptions.splitTimesIndicator,
                bindingPopupThreeOptions.tvSplitTimes)
            setDrawable(R.drawable.ic_time_sectors)
            setText(R.string.icon_sector_text)
            removeDismissOutsideView()
        }
        bindingPopupThreeOptions.splitTimesContainer.setOnClickListener {
            handleClick(IntermediateType.SPLIT_TIME)
            selectOption(bindingPopupThreeOptions.splitTimesIndicator,
                bindingPopupThreeOptions.tvSplitTimes)
            deselectOption(bindingPopupThreeOptions.accumulatedIndicator,
                bindingPopupThreeOptions.tvAccumulated)
            deselectOption(bindingPopupThreeOptions.sectorIndicator,
                bindingPopupThreeOptions.tvSectors)
            setDrawable(R.drawable.ic_split_times)
            setText(R.string.icon_split_times_text)
            removeDismissOutsideView()
        }
    }

    /**
     * Both layouts begin with the total row selected, which matches the initial currentType of
     * TOTAL.
     */
    private fun defaultSelection() {
        selectOption(bindingPopupTwoOptions.accumulatedIndicator,
            bindingPopupTwoOptions.tvAccumulated)
        deselectOption(bindingPopupTwoOptions.sectorIndicator,
            bindingPopupTwoOptions.tvSectors)

        selectOption(bindingPopupThreeOptions.accumulatedIndicator,
            bindingPopupThreeOptions.tvAccumulated)
        deselectOption(bindingPopupThreeOptions.sectorIndicator,
            bindingPopupThreeOptions.tvSectors)
        deselectOption(bindingPopupThreeOptions.splitTimesIndicator,
            bindingPopupThreeOptions.tvSplitTimes)
    }

    /**
     * A null selector or text skips that part, and only the first compound drawable (the left one)
     * is tinted.
     */
    private fun selectOption(selector: View?, text: TextView?) {
        selector?.visibility = View.VISIBLE
        text?.setTextAppearance(R.style.customFont_popupSelected)
        text?.compoundDrawables?.firstOrNull()
            ?.setTint(ContextCompat.getColor(context, R.color.popup_selected))
    }

    private fun deselectOption(selector: View?, text: TextView?) {
        selector?.visibility = View.INVISIBLE
        text?.setTextAppearance(R.style.customFont_popupUnselected)
        text?.compoundDrawables?.firstOrNull()
            ?.setTint(ContextCompat.getColor(context, R.color.popup_unselected))
    }


    private fun handleClick(type: IntermediateType) {
        currentType = type
        // The listener is called before the popup is dismissed, and it fires even when the same
        // type is picked again.
        onSectorTypeChangedListener?.invoke(type)
        popupWindow.dismiss()
    }

    fun applyPracticeConfiguration() {
        // The pop up content is only replaced when the menu opens.
        currentLayout = popupLayoutThreeOption
        // Measure it again so the menu can be centered on this button.
        currentLayout.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    }

    /**
     * Leaves currentType and the button's icon and text as they are; only the popup content used
     * on the next open changes.
     */
    fun applyRaceConfiguration() {
        currentLayout = popupLayoutTwoOption
        currentLayout.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    }

    /**
     * Clicks on this view open the sectors menu, so its click listener can't be replaced.
     * Use [onSectorTypeChangedListener] instead.
     * */
    override fun setOnClickListener(l: OnClickListener?) {
        // Every call throws, so the listener set in init through super always stays in place.
        throw IllegalAccessException("Do not overwrite on click listener for this button. " +
                "Use #setOnSectorTypeChangedListener instead")
    }

    private fun setDrawable(@DrawableRes drawableResId: Int) {
        // The 0 values clear the top, right and bottom drawables, leaving the chosen icon on the
        // left only.
        binding.intermediateTypeText.setCompoundDrawablesWithIntrinsicBounds(
            drawableResId,0,0,0)
    }

    private fun setText(@StringRes textResId: Int) {
        binding.intermediateTypeText.setText(textResId)
    }
}
