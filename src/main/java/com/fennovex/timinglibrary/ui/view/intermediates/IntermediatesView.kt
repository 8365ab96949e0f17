/*
 * Shows four vertically scrolling lists of intermediate standings side by side, for the streams
 * requested with keys 1 to 4, and keeps them scrolled in step. start subscribes to the repository:
 * the DataInfo stream drives the masks, fixedRowCount and leaderLap, while four standing streams
 * fill the matching adapters. isUserScrolling and viewUpdatesAllowed gate both paths, so nothing
 * is redrawn while the user drags or while the view is detached. targetOffset is the shared scroll
 * position that every list returns to after each layout. Attaching enables updates and replays the
 * last DataInfo that arrived.
 */
package com.fennovex.timinglibrary.ui.view.intermediates

import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.data.WelroLixRepository
import com.fennovex.timinglibrary.databinding.ViewIntermediatesBinding
import com.fennovex.timinglibrary.domain.entity.DataInfo
import com.fennovex.timinglibrary.domain.entity.SessionInfoKind
import com.fennovex.timinglibrary.domain.entity.SessionStatusInfo
import com.fennovex.timinglibrary.domain.entity.SessionStatusInfoStatus
import com.fennovex.timinglibrary.domain.entity.StandingInfoType
import com.fennovex.timinglibrary.ui.view.HasOverlayView
import com.fennovex.timinglibrary.ui.view.RxView
import com.fennovex.timinglibrary.ui.view.Startable
import com.fennovex.timinglibrary.ui.view.fade
import com.fennovex.timinglibrary.ui.view.getCurrentLap
import com.fennovex.timinglibrary.ui.view.getGapLapsString
import com.fennovex.timinglibrary.ui.view.hideOverlay
import com.fennovex.timinglibrary.ui.view.intermediates.adapter.IntermediatesAdapter
import com.fennovex.timinglibrary.ui.view.intermediates.model.IntermediatesUIModel
import com.fennovex.timinglibrary.ui.view.safelyMoveAdapter
import com.fennovex.timinglibrary.ui.view.safelyUpdateAdapter
import com.fennovex.timinglibrary.ui.view.sectorTime
import com.fennovex.timinglibrary.ui.view.showOverlay
import kotlin.properties.Delegates

class IntermediatesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RxView, HasOverlayView, Startable {

    /**
     * Every subscription made in observeListScroll and start is added here.
     */
    override val disposables: CompositeDisposable = CompositeDisposable()

    private val binding: ViewIntermediatesBinding = ViewIntermediatesBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Set only by the scroll-state stream in observeListScroll; while true, handleDataInfo and
     * updateAdapter skip their work so rows do not shift under the user's finger.
     */
    private var isUserScrolling = false
    /**
     * Vertical offset all four lists are pulled back to after each layout; only changes while the
     * user is scrolling, taken from the list being dragged.
     */
    private var targetOffset = 0
    /**
     * Invoked by the go-live button in the no-data mask.
     */
    var onNoDataAvailableCTAListener = { }
    /**
     * True only between onAttachedToWindow and onDetachedFromWindow unless set from outside; when
     * false, incoming data is stored but not shown.
     */
    var viewUpdatesAllowed: Boolean = false
    /**
     * Kept even when updates are blocked, so onAttachedToWindow can replay it.
     */
    private var lastReceivedDataInfo: DataInfo? = null

    private val standingIP1Adapter = IntermediatesAdapter(1)
    private val standingIP2Adapter = IntermediatesAdapter(2)

    private val standingIP3Adapter = IntermediatesAdapter(3)

    private val standingFLAdapter = IntermediatesAdapter(4)

    /**
     * Every assignment is pushed to all four adapters; leaderExceedFirstSector reads the value
     * from the previous DataInfo because the new lap is assigned later in handleDataInfo.
     */
    private var leaderLap: Int by Delegates.observable(0) { _, _, newLap ->
        standingIP1Adapter.leaderLap = newLap
        standingIP2Adapter.leaderLap = newLap
        standingIP3Adapter.leaderLap = newLap
        standingFLAdapter.leaderLap = newLap
    }

    /**
     * Largest grid size seen so far and never shrinks; stays -1 until a grid arrives, and is read
     * lazily by the repository through the lambdas passed in start.
     */
    private var fixedRowCount = -1

    // Mirrors a scroll of one list onto the other three lists
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Detaching first stops the scrollBy calls below from firing onScrolled on the other
            // lists and bouncing back; the listener is reattached at the end.
            removeScrollListener()
            if (isUserScrolling) {
                // Only user drags move the target; mirrored scrolls leave it alone.
                targetOffset = recyclerView.computeVerticalScrollOffset()
            }
            // The list that scrolled is matched by id, and the other three follow by the same dx
            // and dy.
            when (recyclerView.id) {
                binding.standingIP1RecyclerView.id -> {
                    binding.standingIP2RecyclerView.scrollBy(dx, dy)
                    binding.standingIP3RecyclerView.scrollBy(dx, dy)
                    binding.standingFLRecyclerView.scrollBy(dx, dy)
                }

                binding.standingIP2RecyclerView.id -> {
                    binding.standingIP1RecyclerView.scrollBy(dx, dy)
                    binding.standingIP3RecyclerView.scrollBy(dx, dy)
                    binding.standingFLRecyclerView.scrollBy(dx, dy)
                }

                binding.standingIP3RecyclerView.id -> {
                    binding.standingIP1RecyclerView.scrollBy(dx, dy)
                    binding.standingIP2RecyclerView.scrollBy(dx, dy)
                    binding.standingFLRecyclerView.scrollBy(dx, dy)
                }

                binding.standingFLRecyclerView.id -> {
                    binding.standingIP1RecyclerView.scrollBy(dx, dy)
                    binding.standingIP2RecyclerView.scrollBy(dx, dy)
                    binding.standingIP3RecyclerView.scrollBy(dx, dy)
                }
            }
            addScrollListener()
        }
    }

    private fun addScrollListener() {
        binding.standingIP1RecyclerView.addOnScrollListener(scrollListener)
        binding.standingIP2RecyclerView.addOnScrollListener(scrollListener)
        binding.standingIP3RecyclerView.addOnScrollListener(scrollListener)
        binding.standingFLRecyclerView.addOnScrollListener(scrollListener)
    }

    private val recyclerViewStateCollector = RecyclerViewStateCollector()

    init {
        orientation = VERTICAL
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.buttonGoLiveStandings.setOnClickListener {
            onNoDataAvailableCTAListener()
        }
        // Lists are set up before the scroll listener and scroll-state observer are attached to
        // them.
        setUpList(binding.standingIP1RecyclerView, standingIP1Adapter)
        setUpList(binding.standingIP2RecyclerView, standingIP2Adapter)
        setUpList(binding.standingIP3RecyclerView, standingIP3Adapter)
        setUpList(binding.standingFLRecyclerView, standingFLAdapter)
        addScrollListener()
        observeListScroll()
    }

    private fun handleDataInfo(dataInfo: DataInfo) {
        lastReceivedDataInfo = dataInfo
        // Data is dropped from the display, but not from lastReceivedDataInfo, while the user
        // scrolls or the view is detached.
        if (!isUserScrolling && viewUpdatesAllowed) {
            // For example, a grid of 22 entries gives 22; a missing grid gives -1, which can never
            // raise fixedRowCount.
            val currentParentStandingRowsCount =
                dataInfo.standing[StandingInfoType.GRID]?.size ?: -1

            if (currentParentStandingRowsCount > fixedRowCount)
                fixedRowCount = currentParentStandingRowsCount

            // The intermediates mask is hidden before the race starts or once second place shows a
            // gap; otherwise telemetry decides.
            when {
                raceNotStarted(dataInfo.sessionStatus) || leaderExceedFirstSector(dataInfo) -> hideMaskIfNecessary()
                else -> showMaskIfNecessary(dataInfo)
            }

            // Non-race sessions get the no-data mask and leave leaderLap untouched.
            if (dataInfo.session.kind != SessionInfoKind.RACE) {
                showNoDataIfNecessaryMask()
            } else {
                hideNoDataMaskIfNecessary()
                leaderLap = getCurrentLap(
                    standing = dataInfo.standing,
                    session = dataInfo.session,
                    sessionStatus = dataInfo.sessionStatus
                )
            }
        }
    }

    private fun hideMaskIfNecessary() {
        if (binding.intermediatesMask.isVisible) {
            binding.intermediatesMask.fade(
                fromAlpha = ALPHA_VISIBLE,
                toAlpha = ALPHA_INVISIBLE
            )
        }
    }

    private fun hideNoDataMaskIfNecessary() {
        if (binding.noDataMask.isVisible) {
            binding.noDataMask.fade(
                fromAlpha = ALPHA_VISIBLE,
                toAlpha = ALPHA_INVISIBLE
            )
        }
    }

    // True when the rider in second place already shows a gap at the first intermediate
    private fun leaderExceedFirstSector(dataInfo: DataInfo): Boolean {
        // Takes the entry at position 2 from the standing chosen by getStandingType for
        // intermediate 1; with several matches, the first in map order wins, and with none the
        // result is false.
        val leader =
            dataInfo.standing[getStandingType(1, dataInfo.sessionStatus, leaderLap)]
                ?.filter { it.value.position == 2 }
                ?.map { it.value }
                ?.firstOrNull()
        return leader?.let { info ->
            val gapToLeader = when {
                // A positive lap gap always yields a non-empty string; a time gap counts only once
                // the session has left NOT_STARTED and the gap is not negative; the else branch
                // gives "" and so false.
                info.gapLapsPrevious > 0 -> getGapLapsString(info.gapLapsPrevious)
                dataInfo.sessionStatus.status != SessionStatusInfoStatus.NOT_STARTED
                        && info.gapPrevious >= 0 -> sectorTime(info.gapPrevious)

                else -> ""
            }
            gapToLeader.isNotEmpty()
        } ?: false
    }

    private fun observeListScroll() {
        // Merges the scroll states of all four lists into one stream.
        val userScroll = recyclerViewStateCollector
            .with(
                binding.standingIP1RecyclerView,
                binding.standingIP2RecyclerView,
                binding.standingIP3RecyclerView,
                binding.standingFLRecyclerView
            )
            .observeUserScroll()
        val userScrollObserver = userScroll.subscribe(
            { state: Int? -> isUserScrolling = state == 1 },
            { _: Throwable -> }
        )
        disposables.add(userScrollObserver)
    }

    private fun raceNotStarted(sessionStatusInfo: SessionStatusInfo): Boolean {
        // Every status other than STARTED counts as not started, NOT_STARTED included.
        return sessionStatusInfo.status != SessionStatusInfoStatus.STARTED
    }

    private fun removeScrollListener() {
        binding.standingIP1RecyclerView.removeOnScrollListener(scrollListener)
        binding.standingIP2RecyclerView.removeOnScrollListener(scrollListener)
        binding.standingIP3RecyclerView.removeOnScrollListener(scrollListener)
        binding.standingFLRecyclerView.removeOnScrollListener(scrollListener)
    }

    private fun setUpList(recyclerView: RecyclerView, intermediatesAdapter: IntermediatesAdapter) {
        // Change animations are turned off so each data refresh rebinds rows without a cross-fade;
        // the cast assumes the list keeps an animator that is a SimpleItemAnimator.
        recyclerView.adapter = intermediatesAdapter
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        recyclerView.layoutManager = object : LinearLayoutManager(context) {
            // After every layout, for example after new data, the list is moved back to
            // targetOffset: a current offset of 120 with a target of 300 moves it by 180.
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                val currentOffset = recyclerView.computeVerticalScrollOffset()
                if (currentOffset != targetOffset) {
                    recyclerView.safelyMoveAdapter(targetOffset - currentOffset)
                }
            }
        }
        // Row changes then do not make the RecyclerView re-measure itself.
        recyclerView.setHasFixedSize(true)
    }

    private fun showMaskIfNecessary(dataInfo: DataInfo) {
        // A single telemetry entry with gpsTrackPercent above 0.0 is enough to show the mask; with
        // none on track it is faded out.
        val inTrack = dataInfo.telemetry.filter { telemetry ->
            telemetry.value.gpsTrackPercent > 0.0
        }
        if (inTrack.isNotEmpty()) {
            if (!binding.intermediatesMask.isVisible) {
                binding.intermediatesMask.fade(
                    fromAlpha = ALPHA_INVISIBLE,
                    toAlpha = ALPHA_VISIBLE
                )
            }
        } else {
            if (binding.intermediatesMask.isVisible) {
                binding.intermediatesMask.fade(
                    fromAlpha = ALPHA_VISIBLE,
                    toAlpha = ALPHA_INVISIBLE
                )
            }
        }
    }

    private fun showNoDataIfNecessaryMask() {
        if (!binding.noDataMask.isVisible) {
            binding.noDataMask.fade(
                fromAlpha = ALPHA_INVISIBLE,
                toAlpha = ALPHA_VISIBLE
            )
        }
    }

    /**
     * Delegates to the shared overlay helper with the overlay colour.
     */
    override fun hideOverlay() {
        hideOverlay(R.color.overlay)
    }

    override fun showOverlay() {
        showOverlay(R.color.overlay)
    }

    /**
     * Updates are enabled before the replay so that handleDataInfo passes its guard; only DataInfo
     * is replayed, and the lists keep their last shown rows.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewUpdatesAllowed = true
        lastReceivedDataInfo?.let { dataInfo ->
            handleDataInfo(dataInfo)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Later emissions are stored but not shown until the view is attached again.
        viewUpdatesAllowed = false
    }

    /**
     * Each call adds five new subscriptions. An error on the DataInfo stream shows the no-data
     * mask, while errors on the standing streams are ignored.
     */
    override fun start(welroLixRepository: WelroLixRepository) {
        val welroLix = welroLixRepository.obtainWelroLix()
        val welroLixObserver = welroLix.subscribe(
            { dataInfo: DataInfo -> handleDataInfo(dataInfo) },
            { _: Throwable -> showNoDataIfNecessaryMask() }
        )
        disposables.add(welroLixObserver)

        // The lambda lets the repository read the current fixedRowCount each time it needs it.
        val ip1Standing = welroLixRepository.obtainIntermediatesStanding(1, { fixedRowCount })
        val ip1Observer = ip1Standing.subscribe(
            { standing: List<IntermediatesUIModel> ->
                updateAdapter(binding.standingIP1RecyclerView, standingIP1Adapter, standing)
            },
            { _: Throwable -> }
        )
        disposables.add(ip1Observer)

        val ip2Standing = welroLixRepository.obtainIntermediatesStanding(2, { fixedRowCount })
        val ip2Observer = ip2Standing.subscribe(
            { standing: List<IntermediatesUIModel> ->
                updateAdapter(binding.standingIP2RecyclerView, standingIP2Adapter, standing)
            },
            { _: Throwable -> }
        )
        disposables.add(ip2Observer)

        val ip3Standing = welroLixRepository.obtainIntermediatesStanding(3, { fixedRowCount })
        val ip3Observer = ip3Standing.subscribe(
            { standing: List<IntermediatesUIModel> ->
                updateAdapter(binding.standingIP3RecyclerView, standingIP3Adapter, standing)
            },
            { _: Throwable -> }
        )
        disposables.add(ip3Observer)

        val flStanding = welroLixRepository.obtainIntermediatesStanding(4, { fixedRowCount })
        val flObserver = flStanding.subscribe(
            { standing: List<IntermediatesUIModel> ->
                updateAdapter(binding.standingFLRecyclerView, standingFLAdapter, standing)
            },
            { _: Throwable -> }
        )
        disposables.add(flObserver)
    }

    /**
     * The given DataInfo is not used; offline mode only shows the no-data mask.
     */
    override fun startOffline(dataInfo: DataInfo) {
        showNoDataIfNecessaryMask()
    }

    private fun updateAdapter(
        recyclerView: RecyclerView,
        intermediatesAdapter: IntermediatesAdapter,
        standing: List<IntermediatesUIModel>
    ) {
        // A list dropped here is not queued; it is filled only by a later emission.
        if (!isUserScrolling && viewUpdatesAllowed) {
            recyclerView.safelyUpdateAdapter {
                // Rows are sorted by their order field before being handed to the adapter.
                intermediatesAdapter.intermediatesData = standing.sortedBy { model -> model.order }
            }
        }
    }

    companion object {
        /**
         * Alpha values used for every fade of the two masks.
         */
        private const val ALPHA_VISIBLE: Float = 1f
        private const val ALPHA_INVISIBLE: Float = 0f
    }
}
