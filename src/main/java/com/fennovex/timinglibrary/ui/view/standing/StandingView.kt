/*
 * Shows a live standings list in a RecyclerView, with a practice-style header or a race header
 * above it depending on the session kind. start subscribes to two repository streams. Data info
 * only refreshes the combined flag. Each standing list goes through updateViews, which swaps the
 * adapter when the session kind changes, sorts rows by order and refreshes both headers. While the
 * view is detached a list is only stored in lastReceivedStanding, then replayed in
 * onAttachedToWindow. Header taps change lap, intermediate, gap and name options on the adapter
 * and report them through the track callbacks.
 */
package com.fennovex.timinglibrary.ui.view.standing

import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.data.WelroLixRepository
import com.fennovex.timinglibrary.databinding.ViewStandingBinding
import com.fennovex.timinglibrary.domain.entity.DataInfo
import com.fennovex.timinglibrary.domain.entity.SessionInfoKind
import com.fennovex.timinglibrary.domain.entity.StandingInfoType
import com.fennovex.timinglibrary.ui.view.HasOverlayView
import com.fennovex.timinglibrary.ui.view.RxView
import com.fennovex.timinglibrary.ui.view.Startable
import com.fennovex.timinglibrary.ui.view.hideOverlay
import com.fennovex.timinglibrary.ui.view.showOverlay
import com.fennovex.timinglibrary.ui.view.standing.adapter.StandingAdapter
import com.fennovex.timinglibrary.ui.view.standing.model.GapSelected
import com.fennovex.timinglibrary.ui.view.standing.model.IntermediateType
import com.fennovex.timinglibrary.ui.view.standing.model.LapType
import com.fennovex.timinglibrary.ui.view.standing.model.StandingUIModel
import com.fennovex.timinglibrary.utils.DeviceUtils
import kotlin.properties.Delegates

class StandingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), RxView, HasOverlayView, Startable {

    /**
     * Holds the two subscriptions made in start; destroy hands it to RxView's default destroy.
     */
    override val disposables: CompositeDisposable = CompositeDisposable()

    val binding = ViewStandingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays an empty DataInfo until the first emission or startOffline. updateViews reads the
     * session kind from it, so a list arriving before any data info uses this default's kind.
     */
    internal var dataInfo: DataInfo = DataInfo()

    // A new session kind needs a new adapter, swapped in with a cleared view pool
    private var sessionKind: SessionInfoKind by Delegates.observable(SessionInfoKind.RACE) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            standingAdapter = StandingAdapter(newValue)
            val standingRecyclerView = binding.standingRecyclerView
            standingRecyclerView.run {
                // Unfreezes layout so the swapped adapter and the requested relayout take effect.
                setLayoutFrozen(false)
                swapAdapter(standingAdapter, true)
                setHasFixedSize(true)
                requestLayout()
                // Holders built for the previous adapter's rows could otherwise be reused for the
                // new adapter's views.
                recycledViewPool.clear()
            }
        }
    }

    /**
     * Built from the initial RACE kind. The observer above fires only on a real change, so a first
     * race session keeps this adapter.
     */
    internal var standingAdapter: StandingAdapter = StandingAdapter(sessionKind)

    /**
     * Shared by both headers, so a pick in either one reaches the adapter. trackLapType is read
     * when the lambda runs, so a callback assigned later is used.
     */
    private val lapTypeChanged = { lapType: LapType ->
        standingAdapter.lapTypeChanged(lapType)
        trackLapType(lapType)
    }

    private val intermediateTypeChanged = { intermediateType: IntermediateType ->
        standingAdapter.intermediateTypeChanged(intermediateType)
        trackIntermediateType(intermediateType)
    }

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        binding.standingRecyclerView.apply {
            adapter = standingAdapter
            setHasFixedSize(true)
        }

        binding.fpHeaderView.apply {
            visibility = View.GONE

            selectedLapType = lapTypeChanged
            selectedIntermediateType = intermediateTypeChanged

            // The practice header takes only the first component of optionsSelected, while the
            // race header below takes the whole value.
            checkOption(standingAdapter.optionsSelected.first)
        }

        binding.racHeaderView.apply {
            visibility = View.GONE

            selectedLapType = lapTypeChanged
            selectedIntermediateType = intermediateTypeChanged

            checkOption(standingAdapter.optionsSelected)
        }

        binding.fpHeaderView.apply {
            setRiderNameListener {
                forceName()
            }
        }
        binding.racHeaderView.apply {
            setRiderNameListener {
                forceName()
            }
        }

        // Toggles the gap mode. PREVIOUS becomes FIRST, and any other value becomes PREVIOUS. The
        // header text records the choice, and getSelectedGapType reads it back.
        binding.fpHeaderView.setGapCellListener {
            if (standingAdapter.gapSelected == GapSelected.PREVIOUS) {
                standingAdapter.gapSelected = GapSelected.FIRST
                binding.fpHeaderView.setGapCellText(context.getString(R.string.standing_cell_gap_first_header))
                trackGapType(GapSelected.FIRST)
            } else {
                standingAdapter.gapSelected = GapSelected.PREVIOUS
                binding.fpHeaderView.setGapCellText(context.getString(R.string.standing_cell_gap_previous_header))
                trackGapType(GapSelected.PREVIOUS)
            }
        }

        setListAnimation()
    }

    private fun forceName() {
        // Each tap flips the flag, so two taps restore the original naming.
        standingAdapter.forceName = !standingAdapter.forceName
    }

    private fun setListAnimation() {
        // Fast devices keep the item animator, with change animations off; slower devices get no item
        // animation.
        if (DeviceUtils.isDeviceFast(context)) {
            (binding.standingRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        } else {
            binding.standingRecyclerView.itemAnimator = null
        }
    }

    /**
     * No-ops by default; assign these to observe user selections from the headers.
     */
    var trackLapType: (LapType) -> Unit = {}
    var trackIntermediateType: (IntermediateType) -> Unit = {}
    var trackGapType: (GapSelected?) -> Unit = {}

    private fun updateCombined() {
        val standingType = StandingGenerator.getStandingType(dataInfo, forceCombined)
        standingAdapter.isCombined = standingType == StandingInfoType.COMBINED
    }

    private fun updateFPHeader() {
        binding.fpHeaderView.apply {
            // Shown for every non-race kind, while updateRACHeader does the opposite, so after an
            // update exactly one header is visible.
            visibility = when (dataInfo.session.kind) {
                SessionInfoKind.RACE -> View.GONE
                else -> View.VISIBLE
            }

            if (StandingGenerator.showPromoted(dataInfo.session, dataInfo.champ)) {
                showPromotedCell()
            } else {
                hidePromotedCell()
            }

            if (StandingGenerator.showTyres(dataInfo.champ)) {
                showTyresCell()
            } else {
                hideTyresCell()
            }

            checkOption(standingAdapter.optionsSelected.first)
        }
    }

    private fun updateRACHeader() {
        binding.racHeaderView.apply {
            visibility = when (dataInfo.session.kind) {
                SessionInfoKind.RACE -> View.VISIBLE
                else -> View.GONE
            }

            if (StandingGenerator.showTyres(dataInfo.champ)) {
                showTyresCell()
            } else {
                hideTyresCell()
            }

            checkOption(standingAdapter.optionsSelected)
        }
    }

    /**
     * Runs on every assignment, even of the same value. It toggles the best option in the practice
     * header and rebuilds the list from the current dataInfo.
     */
    var forceCombined: Boolean by Delegates.observable(false) { _, _: Boolean, _: Boolean ->
        if (forceCombined) {
            binding.fpHeaderView.hideBestOption()
        } else {
            binding.fpHeaderView.showBestOption()
        }
        updateViews(StandingGenerator.getStanding(dataInfo, forceCombined))
    }

    private var lastReceivedStanding: List<StandingUIModel>? = null

    /**
     * The list is always stored, so it can be replayed on attach. It is applied only while updates
     * are allowed.
     */
    internal fun updateViews(standing: List<StandingUIModel>) {
        lastReceivedStanding = standing
        if (viewUpdatesAllowed) {

            // Must come first. Setting the kind may replace standingAdapter, and the combined flag
            // and rows below must go to the new adapter, not the discarded one.
            sessionKind = dataInfo.session.kind
            updateCombined()
            standingAdapter.standingUIModel = standing.sortedBy { it.order }

            updateRACHeader()
            updateFPHeader()
        }
    }

    override fun destroy() {
        super<RxView>.destroy()
    }

    /**
     * Reads from whichever header is visible. Before the first update both are GONE, so the race
     * header answers.
     */
    val checkedLapType: LapType
        get() = if (binding.fpHeaderView.visibility == View.VISIBLE) {
            binding.fpHeaderView.getCheckedLapType()
        } else {
            binding.racHeaderView.getCheckedLapType()
        }

    /**
     * Derived from the header's displayed text. It is null when the race header is in use or the
     * text matches neither gap string.
     */
    fun getSelectedGapType(): GapSelected? = if (binding.fpHeaderView.visibility == View.VISIBLE) {
        when (binding.fpHeaderView.getGapCellText()) {
            context.getString(R.string.standing_cell_gap_first_header) -> GapSelected.FIRST
            context.getString(R.string.standing_cell_gap_previous_header) -> GapSelected.PREVIOUS
            else -> null
        }
    } else {
        null
    }

    fun getSelectedIntermediate(): IntermediateType =
        when (binding.fpHeaderView.visibility == View.VISIBLE) {
            true -> binding.fpHeaderView.getSelectedIntermediateType()
            false -> binding.racHeaderView.getSelectedIntermediateType()
        }

    override fun hideOverlay() {
        binding.standingInfoContainer.hideOverlay(R.color.overlay)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Replays the last list received while detached, so the screen catches up on attach.
        viewUpdatesAllowed = true
        lastReceivedStanding?.let {
            updateViews(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewUpdatesAllowed = false
    }

    override fun showOverlay() {
        binding.standingInfoContainer.showOverlay(R.color.overlay)
    }

    /**
     * Gates updateViews. It is false until the view is attached and false again after detach.
     */
    var viewUpdatesAllowed = false

    override fun start(welroLixRepository: WelroLixRepository) {
        val welroLix = welroLixRepository.obtainWelroLix()
        val welroLixObserver = welroLix.subscribe(::acceptDataInfo, ::acceptDataInfoError)
        disposables.add(welroLixObserver)

        // Passes forceCombined as a lambda, so each call from the repository sees the value at
        // that moment rather than the value at start.
        val standing = welroLixRepository.obtainStanding { forceCombined }
        val standingObserver = standing.subscribe(::acceptStanding, ::acceptStandingError)
        disposables.add(standingObserver)
    }

    /**
     * Computes the list once from the given data, with no subscriptions.
     */
    override fun startOffline(dataInfo: DataInfo) {
        this.dataInfo = dataInfo
        updateViews(StandingGenerator.getStanding(dataInfo, forceCombined))
    }

    private fun acceptDataInfo(dataInfo: DataInfo?) {
        // Only refreshes the combined flag; rows and headers change on the next standing list. A
        // null item throws here.
        this.dataInfo = dataInfo!!
        updateCombined()
    }

    // Errors are ignored
    private fun acceptDataInfoError(error: Throwable?) {
    }

    private fun acceptStanding(standingUIModel: List<StandingUIModel>?) {
        // A null list throws here instead of reaching updateViews.
        updateViews(standingUIModel!!)
    }

    // Errors are ignored
    private fun acceptStandingError(error: Throwable?) {
    }
}
