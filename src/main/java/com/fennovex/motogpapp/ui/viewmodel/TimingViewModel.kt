/*
 * Loads the WelroLix timing snapshot through a use case and publishes it on welroLix as a
 * WelroLixState. It then pushes a page data layer to analytics. A PaymentRequired failure is sent
 * to the pay-wall use case, whose chosen action fires subscribeRequested or loginRequested. Other
 * failures go to the base handler. The tracking methods write onto three shared, mutable
 * data-layer objects and then push them. initDataLayers must run before loadWelroLix succeeds or
 * before any track method is called, because those paths read the lateinit fields.
 */
package com.fennovex.motogpapp.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fennovex.motogpapp.domain.model.PurchaseRequirement
import com.fennovex.motogpapp.domain.model.purchase.PurchaseAction
import com.fennovex.motogpapp.domain.model.timing.WelroLix
import com.fennovex.motogpapp.domain.usecase.UseCaseError
import com.fennovex.motogpapp.domain.usecase.UseCaseResult.UseCaseFailure
import com.fennovex.motogpapp.domain.usecase.UseCaseResult.UseCaseSuccess
import com.fennovex.motogpapp.domain.usecase.access.ChoosePayWallUseCase
import com.fennovex.motogpapp.domain.usecase.access.ChoosePayWallUseCase.ChoosePayWallRequest
import com.fennovex.motogpapp.domain.usecase.timing.WelroLixUseCase
import com.fennovex.timinglibrary.ui.view.timing.GapOption
import com.fennovex.timinglibrary.ui.view.timing.IntermediateOption
import com.fennovex.timinglibrary.ui.view.timing.LapOption
import com.fennovex.timinglibrary.ui.view.timing.StandingOption
import com.talnora.motogp.analytics.AnalyticsScreen
import com.talnora.motogp.analytics.MotoGpAnalyticsTracker
import com.talnora.motogp.analytics.datalayer.MotoGpDataLayer
import com.talnora.motogp.analytics.datalayer.TimingDataType
import com.talnora.motogp.analytics.datalayer.dynamic.DynamicDataLayer
import com.talnora.motogp.analytics.datalayer.dynamic.InsideEventsDynamicDataLayer
import com.talnora.motogp.analytics.datalayer.dynamic.TimingDynamicDataLayer
import com.talnora.motogp.model.WelroLixState

class TimingViewModel(
    private val obtainWelroLix: WelroLixUseCase,
    private val choosePayWallToShow: ChoosePayWallUseCase,
    motoGpAnalyticsTracker: MotoGpAnalyticsTracker,
    motoGpDataLayer: MotoGpDataLayer
) : BaseViewModel() {

    val welroLix = MutableLiveData<WelroLixState>()

    /**
     * One-shot Unit signals that are set only from the pay-wall branch of handleError.
     */
    val loginRequested = MutableLiveData<Unit>()
    val subscribeRequested = MutableLiveData<Unit>()

    override val screen: AnalyticsScreen
        get() = AnalyticsScreen.TIMING
    /**
     * Reading any of these three before initDataLayers throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dynamicDataLayer: DynamicDataLayer
    private lateinit var timingDynamicDataLayer: TimingDynamicDataLayer
    private lateinit var timingInsideEventsDynamicDataLayer: InsideEventsDynamicDataLayer

    override val analyticsTracker: MotoGpAnalyticsTracker
    override val dataLayer: MotoGpDataLayer

    init {
        analyticsTracker = motoGpAnalyticsTracker
        dataLayer = motoGpDataLayer
    }

    override fun handleError(error: UseCaseError) {
        // A payment-required error leads to the pay wall chosen for it
        if (error is UseCaseError.PaymentRequired) {
            // The request always carries PAYMENT_REQUIRED. Loading stays visible until this
            // callback runs, because hideLoading is called inside it and not before the call.
            choosePayWallToShow.execute(
                ChoosePayWallRequest(PurchaseRequirement.PAYMENT_REQUIRED)
            ) { dataResult ->
                when (dataResult) {
                    is UseCaseSuccess -> {
                        hideLoading()
                        // For any action other than SUBSCRIBE or LOGIN, the only effect is that
                        // loading is hidden; no signal is emitted.
                        when (dataResult.value.action) {
                            PurchaseAction.SUBSCRIBE -> {
                                subscribeRequested.value = Unit
                            }
                            PurchaseAction.LOGIN -> {
                                loginRequested.value = Unit
                            }
                            else -> {
                            }
                        }
                    }
                    is UseCaseFailure -> {
                        hideLoading()
                        // If choosing the pay wall fails, this falls back to asking for login
                        // instead of passing the failure to the base handler.
                        loginRequested.value = Unit
                    }
                }
            }
        } else {
            // Non-payment errors hide loading here first and then use the base handling unchanged.
            hideLoading()
            super.handleError(error)
        }
    }

    fun publishWelroLix(welroLix: WelroLix) {
        hideLoading()
        // Only timingData and sessionData go into the state; the whole LiveData value is replaced
        // on each publish.
        val welroLixState = WelroLixState(welroLix.timingData, welroLix.sessionData)
        this.welroLix.value = welroLixState
    }

    fun loadWelroLix() {
        showLoading()
        obtainWelroLix.execute(Unit) { dataResult ->
            when (dataResult) {
                is UseCaseSuccess -> {
                    publishWelroLix(dataResult.value)
                    // The data is published before the push. The push uses the general
                    // dynamicDataLayer, not the timing one that trackPage uses.
                    pushDynamic(dynamicDataLayer)
                }
                is UseCaseFailure -> handleError(dataResult.error)
            }
        }
    }

    fun initDataLayers(pageGrandPrix: String, pageChampionship: String, pageSession: String) {
        // Each call builds new objects, so anything set on the earlier ones (section, session,
        // option types) is dropped.
        dynamicDataLayer = DynamicDataLayer(pageGrandPrix, pageChampionship, pageSession)
        timingDynamicDataLayer =
            TimingDynamicDataLayer(pageGrandPrix, pageChampionship, pageSession)
        timingInsideEventsDynamicDataLayer = InsideEventsDynamicDataLayer(pageGrandPrix, pageChampionship, pageSession)
    }

    fun trackIntermediates() {
        trackPage("intermediates")
    }

    fun trackWeather() {
        trackPage("weather")
    }

    /**
     * The inside-event trackers share one object, and each call overwrites its session before
     * pushing.
     */
    fun trackStandingCombined(session: String) {
        trackInsideEvent(session, TimingDataType.TIMING_STANDING_TYPE_COMBINED)
    }

    fun trackIntermediatesAccumulated(session: String) {
        trackInsideEvent(session, TimingDataType.TIMING_INTERMEDIATES_TYPE_ACCUMULATED)
    }

    fun trackIntermediatesSplit(session: String) {
        trackInsideEvent(session, TimingDataType.TIMING_INTERMEDIATES_TYPE_SPLIT)
    }

    fun trackIntermediatesSector(session: String) {
        trackInsideEvent(session, TimingDataType.TIMING_INTERMEDIATES_TYPE_SECTOR)
    }

    fun trackLapLast(session: String) {
        trackInsideEvent(session, TimingDataType.TIMING_LAP_TYPE_LAST)
    }

    fun trackLapBest(session: String) {
        trackInsideEvent(session, TimingDataType.TIMING_LAP_TYPE_BEST)
    }

    fun trackLapCurrent(session: String) {
        trackInsideEvent(session, TimingDataType.TIMING_LAP_TYPE_CURRENT)
    }

    fun trackGapFirst(session: String) {
        trackInsideEvent(session, TimingDataType.TIMING_GAP_TYPE_FIRST)
    }

    fun trackGapPrevious(session: String) {
        trackInsideEvent(session, TimingDataType.TIMING_GAP_TYPE_PREVIOUS)
    }

    fun trackStandingCurrent(session: String) {
        trackInsideEvent(session, TimingDataType.TIMING_STANDING_TYPE_CURRENT)
    }

    /**
     * Fills every option field and then pushes with section "livestanding". For example, standing
     * null, LAP_LAST and INTERMEDIATES_SPLIT give standingType null, lapType "last" and
     * intermediatesType "split".
     */
    fun trackLiveStanding(
        sessionType: String,
        standing: StandingOption?,
        lapType: LapOption,
        intermediate: IntermediateOption,
        gap: GapOption?
    ) {
        timingDynamicDataLayer.sessionType = sessionType
        // A null standing clears standingType to null instead of leaving the earlier value; the
        // same holds for gap below.
        timingDynamicDataLayer.standingType =
            standing?.let {
                when (it) {
                    StandingOption.TIMING_OPTION_STANDING_CURRENT -> "current"
                    StandingOption.TIMING_OPTION_STANDING_COMBINED -> "combined"
                }
            }
        timingDynamicDataLayer.lapType =
            when (lapType) {
                LapOption.TIMING_OPTION_LAP_CURRENT -> "current"
                LapOption.TIMING_OPTION_LAP_LAST -> "last"
                LapOption.TIMING_OPTION_LAP_BEST -> "best"
            }
        timingDynamicDataLayer.intermediatesType =
            when (intermediate) {
                IntermediateOption.TIMING_OPTION_INTERMEDIATES_SECTOR -> "sector"
                IntermediateOption.TIMING_OPTION_INTERMEDIATES_ACCUMULATED -> "accumulated"
                IntermediateOption.TIMING_OPTION_INTERMEDIATES_SPLIT -> "split"
            }
        timingDynamicDataLayer.gapType =
            gap?.let {
                when (it) {
                    GapOption.TIMING_OPTION_GAP_FIRST -> ""
                    GapOption.TIMING_OPTION_GAP_PREVIOUS -> ""
                }
            }
        trackPage("livestanding")
    }

    /**
     * trackPage changes only section, so fields set by an earlier trackLiveStanding stay on the
     * shared object and are pushed again here.
     */
    fun trackWorldStanding() {
        trackPage("worldstanding")
    }

    private fun trackInsideEvent(session: String, timingDataType: TimingDataType) {
        // The session must be set before pushing, because pushInside reads it from the same shared
        // instance.
        timingInsideEventsDynamicDataLayer.session = session
        pushInside(timingDataType, timingInsideEventsDynamicDataLayer)
    }

    /**
     * Every page push reuses timingDynamicDataLayer, so only section differs between consecutive
     * page events.
     */
    private fun trackPage(page: String) {
        timingDynamicDataLayer.section = page
        pushDynamic(timingDynamicDataLayer)
    }

}
