/*
 * Shows a world championship standings list, fed DataInfo snapshots either by a live subscription
 * from start or by a single snapshot from startOffline. Every snapshot is cached, but it is drawn
 * only while the view is attached to a window, and attaching replays the cached one. Drawing picks
 * per-lap standings during a running race and overall driver standings otherwise. It joins each
 * standings entry with rider, bike and team data and hands the list, ordered by position, to the
 * adapter.
 */
package com.fennovex.timinglibrary.ui.view.world

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.data.WelroLixRepository
import com.fennovex.timinglibrary.databinding.ViewWorldStandingBinding
import com.fennovex.timinglibrary.domain.entity.DataInfo
import com.fennovex.timinglibrary.domain.entity.SessionInfoKind
import com.fennovex.timinglibrary.domain.entity.SessionStatusInfoStatus
import com.fennovex.timinglibrary.domain.entity.StandingInfoType
import com.fennovex.timinglibrary.domain.entity.TeamInfoType
import com.fennovex.timinglibrary.domain.entity.WorldChampInfoType
import com.fennovex.timinglibrary.ui.view.HasOverlayView
import com.fennovex.timinglibrary.ui.view.RxView
import com.fennovex.timinglibrary.ui.view.Startable
import com.fennovex.timinglibrary.ui.view.hideOverlay
import com.fennovex.timinglibrary.ui.view.showOverlay
import com.fennovex.timinglibrary.ui.view.toStringOrEmpty
import com.fennovex.timinglibrary.ui.view.world.adapter.WorldStandingAdapter
import com.fennovex.timinglibrary.ui.view.world.model.WorldStandingUIModel
import com.fennovex.timinglibrary.utils.DeviceUtils
import io.reactivex.disposables.CompositeDisposable

class WorldStandingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RxView, HasOverlayView, Startable {
    /**
     * Holds the live subscription created in start.
     */
    override val disposables = CompositeDisposable()
    /**
     * Passing this as the parent adds the inflated layout as children of this LinearLayout.
     */
    val binding: ViewWorldStandingBinding =
        ViewWorldStandingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Keeps the newest snapshot so that one arriving while detached can be drawn on the next
     * attach.
     */
    private var lastReceivedDataInfo: DataInfo? = null
    /**
     * True only between attach and detach; while false, handleDataInfo just caches its input.
     */
    var viewUpdatesAllowed = false
    private val worldStandingAdapter = WorldStandingAdapter { }

    init {
        orientation = VERTICAL
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // The header stays hidden until the first snapshot is drawn while attached.
        binding.headerView.visibility = GONE
        binding.worldStandingRecyclerView.adapter = worldStandingAdapter
        binding.worldStandingRecyclerView.setHasFixedSize(true)
    }

    private fun handleDataInfo(dataInfo: DataInfo) {
        lastReceivedDataInfo = dataInfo
        if (viewUpdatesAllowed) {
            if (binding.headerView.visibility != VISIBLE) {
                binding.headerView.visibility = VISIBLE
            }
            // Item animations are turned off on devices that DeviceUtils does not report as fast.
            if (!DeviceUtils.isDeviceFast(context)) {
                binding.worldStandingRecyclerView.itemAnimator = null
            }

            // Three statuses count as a started session: STARTED, RESTARTED and CHEQ_FLAG.
            val sessionStarted = dataInfo.sessionStatus.status == SessionStatusInfoStatus.STARTED
                    || dataInfo.sessionStatus.status == SessionStatusInfoStatus.RESTARTED
                    || dataInfo.sessionStatus.status == SessionStatusInfoStatus.CHEQ_FLAG
            // For example, a RACE session with status STARTED uses DRIVERS_AT_LAP, while a RACE in
            // any other status, or any non-race session, uses DRIVERS.
            val worldChampInfoType = if (dataInfo.session.kind == SessionInfoKind.RACE && sessionStarted) {
                WorldChampInfoType.DRIVERS_AT_LAP
            } else {
                WorldChampInfoType.DRIVERS
            }

            // The ENTRY_LIST standing, looked up by driver ID, supplies the bike and team IDs; if
            // the entry or ID is missing, bikeInfo or teamInfo stays null.
            val standingInfoList = dataInfo.standing[StandingInfoType.ENTRY_LIST]
            val bikeMap = dataInfo.bike
            val teamInfoMap = dataInfo.team
            val riderInfoMap = dataInfo.rider
            // Each worldChamp map key is the rank, used both as the sort order and as the
            // displayed position; if the map has no entry for the chosen type, the adapter gets an
            // empty list. Every driver must be present in riderInfoMap, or the !! calls throw.
            worldStandingAdapter.worldStandingUIModels =
                (dataInfo.worldChamp[worldChampInfoType]?.map { worldChampInfo ->
                    val driverID = worldChampInfo.value.driverID
                    val bikeInfo = standingInfoList?.get(driverID)?.bikeID?.let { bikeMap[it] }
                    val teamInfo = standingInfoList?.get(driverID)?.teamID?.let { teamInfoMap[it] }
                    WorldStandingUIModel(
                        riderId = driverID,
                        order = worldChampInfo.key,
                        position = worldChampInfo.key.toString(),
                        riderNumber = riderInfoMap[driverID]!!.riderNumber,
                        name = riderInfoMap[driverID]!!.shortName,
                        points = worldChampInfo.value.points,
                        gapFirst = worldChampInfo.value.gapFirst,
                        gapPrevious = worldChampInfo.value.gapPrev,
                        bike = bikeInfo?.name.toStringOrEmpty(),
                        team = teamInfo?.get(TeamInfoType.SPONSORED_TEAM)?.name.toStringOrEmpty(),
                        riderColors = Pair(
                            riderInfoMap[driverID]!!.numberBackgroundColor,
                            riderInfoMap[driverID]!!.numberColor
                        ),
                    )
                }?.sortedBy { worldStandingUIModel -> worldStandingUIModel.order }
                    ?: emptyList())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag is set before the replay so that the cached snapshot passes the gate.
        viewUpdatesAllowed = true
        lastReceivedDataInfo?.let { handleDataInfo(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Snapshots arriving after detach are only cached.
        viewUpdatesAllowed = false
    }

    override fun showOverlay() {
        showOverlay(R.color.overlay)
    }

    override fun hideOverlay() {
        hideOverlay(R.color.overlay)
    }

    override fun start(welroLixRepository: WelroLixRepository) {
        // Each call adds another subscription; every emitted snapshot goes through handleDataInfo.
        val welroLix = welroLixRepository.obtainWelroLix()
        // Errors from the live timing stream are ignored
        val observer = welroLix.subscribe({ dataInfo: DataInfo? -> handleDataInfo(dataInfo!!) }, { _: Throwable -> })
        disposables.add(observer)
    }

    override fun startOffline(dataInfo: DataInfo) {
        // Uses the same attach gate as live data, so if the view is detached, this snapshot is
        // drawn when it is next attached.
        handleDataInfo(dataInfo)
    }
}
