/*
 * Renders one standing row: a rider name cell and a number cell, where the name cell's end
 * drawable shows an overtake arrow, a pit icon, a checkered flag or nothing. The render method
 * sets texts and colours, while drawState picks the drawable from a RiderStateUIModel. An arrow
 * stays until OVERTAKE_ARROW_DURATION after lastArrowTime, after which a posted Runnable applies
 * the state's drawable. The name cell's tag is true while an arrow shows, and arrowEnd holds the
 * single pending Runnable, so each new posting cancels the previous one.
 */
package com.fennovex.timinglibrary.ui.view.standing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.databinding.ViewRiderBinding
import com.fennovex.timinglibrary.ui.view.parseColorOrDefault
import com.fennovex.timinglibrary.ui.view.setTextIfDifferent
import com.fennovex.timinglibrary.ui.view.standing.adapter.RiderStateUIModel
import com.fennovex.timinglibrary.ui.view.standing.model.StandingStyle

class RiderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewRiderBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private val showPit: () -> Unit = {
        binding.nameCell.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pit, 0)
        val px = (PIT_PADDING * resources.displayMetrics.density).toInt()
        binding.nameCell.setPadding(
            binding.nameCell.paddingLeft,
            binding.nameCell.paddingTop,
            px,
            binding.nameCell.paddingBottom
        )
    }

    private val showFlag: () -> Unit = {
        binding.nameCell.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkered, 0)
        binding.nameCell.setPadding(
            binding.nameCell.paddingLeft,
            binding.nameCell.paddingTop,
            0,
            binding.nameCell.paddingBottom
        )
    }

    // Keeps the drawable while an overtake arrow is still shown (tag set to true)
    private val showEmpty: () -> Unit = {
        val tag = binding.nameCell.tag
        if (tag == null || tag == false) {
            binding.nameCell.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        binding.nameCell.setPadding(
            binding.nameCell.paddingLeft,
            binding.nameCell.paddingTop,
            0,
            binding.nameCell.paddingBottom
        )
    }

    private var arrowEnd: Runnable? = null

    /**
     * Removes any earlier end first so that only one pending end exists. When the end runs, it
     * clears the tag before nextAction, so showEmpty then removes the arrow drawable.
     */
    private fun postArrowEnd(delay: Long, nextAction: () -> Unit) {
        binding.nameCell.removeCallbacks(arrowEnd)
        val end = Runnable {
            arrowEnd = null
            binding.nameCell.tag = false
            nextAction()
        }
        arrowEnd = end
        binding.nameCell.postDelayed(end, delay)
    }

    /**
     * Any state other than PIT or FLAG, including NONE, maps to showEmpty.
     */
    private fun getNextAction(stateUIModel: RiderStateUIModel): () -> Unit =
        when (stateUIModel.state) {
            RiderStateUIModel.State.PIT -> showPit
            RiderStateUIModel.State.FLAG -> showFlag
            else -> showEmpty
        }

    private fun showDownArrow(delay: Long, nextAction: () -> Unit) {
        binding.nameCell.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.icon_arrow_down, 0
        )
        // Marks the arrow as shown so that showEmpty keeps it in place until the posted end runs.
        binding.nameCell.tag = true
        postArrowEnd(delay, nextAction)
    }

    private fun showUpArrow(delay: Long, nextAction: () -> Unit) {
        binding.nameCell.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0)
        binding.nameCell.tag = true
        postArrowEnd(delay, nextAction)
    }

    /**
     * Recomputes the remaining arrow time from the model on every call. For example, with
     * lastArrowTime 1200 ms ago, delta is 1200 and the arrow ends after 1800 ms. With the default
     * lastArrowTime of -1, delta is huge and the else branch runs at once.
     */
    fun drawState(stateUIModel: RiderStateUIModel) {
        val current = System.currentTimeMillis()
        val delta = current - stateUIModel.lastArrowTime

        if (delta < OVERTAKE_ARROW_DURATION) {
            when (stateUIModel.pendingArrow) {
                RiderStateUIModel.ARROW_UP -> showUpArrow(
                    OVERTAKE_ARROW_DURATION - delta, getNextAction(stateUIModel)
                )

                RiderStateUIModel.ARROW_DOWN -> showDownArrow(
                    OVERTAKE_ARROW_DURATION - delta, getNextAction(stateUIModel)
                )

                else -> if (arrowEnd != null) postArrowEnd(
                    OVERTAKE_ARROW_DURATION - delta, getNextAction(stateUIModel)
                )
            }
        } else {
            // Cancels a stale end so that it cannot later replace the drawable chosen just below.
            binding.nameCell.removeCallbacks(arrowEnd)
            arrowEnd = null
            binding.nameCell.tag = false
            getNextAction(stateUIModel)()
        }
    }

    fun render(
        style: StandingStyle,
        riderName: String,
        riderNumber: String,
        numberBackgroundColor: String,
        numberColor: String
    ) {
        // Alternating backgrounds come from the EVEN or ODD style.
        val cellBg = when (style) {
            StandingStyle.EVEN -> ContextCompat.getColor(context, R.color.even_cell_background)
            StandingStyle.ODD -> ContextCompat.getColor(context, R.color.odd_cell_background)
        }
        val numberBgColor = parseColorOrDefault(numberBackgroundColor, "#33383E")
        val numberTextColor = parseColorOrDefault(numberColor, "#FFFFFF")

        binding.nameCell.setTextIfDifferent(riderName)
        binding.nameCell.setBackgroundColor(cellBg)
        binding.numberTextView.setTextColor(numberTextColor)
        binding.numberTextView.setBackgroundColor(numberBgColor)
        binding.numberTextView.text = riderNumber
    }

    companion object {
        private const val PIT_PADDING = 5f
        /**
         * Milliseconds, compared against System.currentTimeMillis() differences.
         */
        private const val OVERTAKE_ARROW_DURATION = 3000
    }

}
