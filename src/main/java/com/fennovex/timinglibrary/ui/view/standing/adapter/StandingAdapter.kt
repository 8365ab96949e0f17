/*
 * Shows rider standings in a RecyclerView, using a race or a free-practice row layout depending on
 * the session kind set at construction. Assigning standingUIModel drives the updates: its observer
 * updates a per-rider state map (pit, flag, overtaking) and passes the old and new lists to
 * autoNotify, which matches rows by riderId. onBindViewHolder then renders each row with the
 * current display options and draws that rider's state. Changing any display option triggers a
 * full rebind.
 */
package com.fennovex.timinglibrary.ui.view.standing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.domain.entity.SessionInfoKind
import com.fennovex.timinglibrary.ui.view.AutoUpdatableAdapter
import com.fennovex.timinglibrary.ui.view.standing.model.GapSelected
import com.fennovex.timinglibrary.ui.view.standing.model.IntermediateType
import com.fennovex.timinglibrary.ui.view.standing.model.LapType
import com.fennovex.timinglibrary.ui.view.standing.model.StandingUIModel
import kotlin.properties.Delegates

class StandingAdapter(private val sessionKind: SessionInfoKind = SessionInfoKind.RACE) :
    RecyclerView.Adapter<StandingViewHolder>(), AutoUpdatableAdapter {

    /**
     * Keyed by riderId. Entries are created on demand and never removed, so a rider's state
     * carries over across list updates.
     */
    private val riderStateList = mutableMapOf<Int, RiderStateUIModel>()

    init {
        // Stable ids come from riderId in getItemId, so each list is expected to hold each riderId
        // once.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return standingUIModel[position].riderId.toLong()
    }

    /**
     * sessionKind never changes, so every row uses the same layout and viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StandingViewHolder =
        when (sessionKind) {
            SessionInfoKind.RACE -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_standing_rac, parent, false)
                StandingRACViewHolder(v)
            }
            else -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_standing_fp, parent, false)
                StandingFPViewHolder(v)
            }
        }

    override fun getItemCount(): Int {
        return standingUIModel.size
    }

    override fun onBindViewHolder(holder: StandingViewHolder, position: Int) {
        val data = standingUIModel[position]
        holder.render(
            standingUIModel[position],
            optionsSelected,
            forceName,
            gapSelected,
            isCombined
        )
        // Riders without a map entry get a fresh default state, which is not stored.
        holder.drawState(riderStateList[data.riderId] ?: RiderStateUIModel())
    }

    var standingUIModel: List<StandingUIModel> by Delegates.observable(listOf()) { _, oldList, newList ->
        // Seed the rider states from the first list received
        if (riderStateList.isEmpty()) {
            newList.forEach { standing ->
                if (riderStateList[standing.riderId] == null) {
                    riderStateList[standing.riderId] = RiderStateUIModel()
                }
                // A box value of "P" maps to PIT, "C" maps to FLAG, and any other value maps to
                // NONE.
                when (standing.box) {
                    "P" -> riderStateList[standing.riderId]!!.state = RiderStateUIModel.State.PIT
                    "C" -> riderStateList[standing.riderId]!!.state = RiderStateUIModel.State.FLAG
                    else -> riderStateList[standing.riderId]!!.state = RiderStateUIModel.State.NONE
                }

            }
        }
        // Besides reporting equality, sameContent updates riderStateList as a side effect for each
        // pair it is given, before drawing happens in onBindViewHolder.
        autoNotify(oldList, newList,
            compare = { oldItem, newItem ->
                oldItem.riderId == newItem.riderId
            }, sameContent = { oldItem, newItem ->
                if (riderStateList[newItem.riderId] == null) {
                    riderStateList[newItem.riderId] = RiderStateUIModel()
                }
                if (sessionKind == SessionInfoKind.RACE) {
                    // Applies only in race sessions. For example, moving from order 5 to 3 calls
                    // overtaking(), moving from 3 to 5 calls overtaken(), and an unchanged order
                    // calls neither.
                    if (newItem.order < oldItem.order) {
                        riderStateList[newItem.riderId]!!.overtaking()
                    } else if (newItem.order > oldItem.order) {
                        riderStateList[newItem.riderId]!!.overtaken()
                    }
                }
                when (newItem.box) {
                    "P" -> riderStateList[newItem.riderId]!!.state = RiderStateUIModel.State.PIT
                    "C" -> riderStateList[newItem.riderId]!!.state = RiderStateUIModel.State.FLAG
                    else -> riderStateList[newItem.riderId]!!.state = RiderStateUIModel.State.NONE
                }
                oldItem == newItem
            })
    }

    /**
     * Holds the lap type first and the intermediate type second. Rows rebind only when the pair
     * actually differs.
     */
    var optionsSelected: Pair<LapType, IntermediateType> by Delegates.observable(
        Pair(LapType.CURRENT, IntermediateType.TOTAL)
    ) { _, oldValue, newValue ->
        if (newValue != oldValue) {
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces only the lap type and goes through the optionsSelected setter, so the change-check
     * and rebind still apply.
     */
    val lapTypeChanged: (lapType: LapType) -> Unit = { lapType ->
        optionsSelected = Pair(lapType, optionsSelected.second)
    }

    val intermediateTypeChanged: (intermediateType: IntermediateType) -> Unit =
        { intermediateType ->
            optionsSelected = Pair(optionsSelected.first, intermediateType)
        }

    /**
     * Unlike optionsSelected and isCombined, this and gapSelected rebind on every assignment, even
     * when the value is unchanged.
     */
    var forceName: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyDataSetChanged()
    }

    var gapSelected: GapSelected by Delegates.observable(GapSelected.FIRST) { _, _, _ ->
        notifyDataSetChanged()
    }

    var isCombined: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (newValue != oldValue) {
            notifyDataSetChanged()
        }
    }
}
