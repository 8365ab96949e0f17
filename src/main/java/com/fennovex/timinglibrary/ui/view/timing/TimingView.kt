/*
 * Hosts a live timing screen that swaps one of four lazily built child views (standing, world
 * standing, intermediates, weather) into a container under a header and a slide-out menu. The
 * caller runs start with a connection or startOffline with a snapshot, and both hand data to every
 * child through the Startable interface. Session and track changes drive two side effects: a
 * delayed screen-analytics event and a fetch of circuit images for the weather view. Menu open and
 * close toggle overlays on every child and freeze child updates while the menu animates. destroy
 * tears down the children and the repository.
 */
package com.fennovex.timinglibrary.ui.view.timing

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Flowable
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.ServiceLocator
import com.fennovex.timinglibrary.TimingScreen
import com.fennovex.timinglibrary.analytics.AnalyticsTracker
import com.fennovex.timinglibrary.analytics.TrackGapTypeListener
import com.fennovex.timinglibrary.analytics.TrackIntermediateTypeListener
import com.fennovex.timinglibrary.analytics.TrackLapTypeListener
import com.fennovex.timinglibrary.analytics.TrackScreenListener
import com.fennovex.timinglibrary.analytics.TrackStandingTypeListener
import com.fennovex.timinglibrary.data.ConnectionState
import com.fennovex.timinglibrary.data.WelroLixRepository
import com.fennovex.timinglibrary.databinding.ViewTimingBinding
import com.fennovex.timinglibrary.domain.entity.CircuitImages
import com.fennovex.timinglibrary.domain.entity.DataInfo
import com.fennovex.timinglibrary.ui.view.RxView
import com.fennovex.timinglibrary.ui.view.Startable
import com.fennovex.timinglibrary.ui.view.intermediates.IntermediatesView
import com.fennovex.timinglibrary.ui.view.standing.StandingView
import com.fennovex.timinglibrary.ui.view.standing.model.GapSelected
import com.fennovex.timinglibrary.ui.view.standing.model.IntermediateType
import com.fennovex.timinglibrary.ui.view.standing.model.LapType
import com.fennovex.timinglibrary.ui.view.weather.WeatherView
import com.fennovex.timinglibrary.ui.view.world.WorldStandingView
import kotlin.properties.Delegates

class TimingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), RxView {

    class TimingLiveStandingOptions {
        enum class StandingType {
            TIMING_OPTION_STANDING_CURRENT, TIMING_OPTION_STANDING_COMBINED
        }

        enum class LapType {
            TIMING_OPTION_LAP_CURRENT, TIMING_OPTION_LAP_LAST, TIMING_OPTION_LAP_BEST
        }

        enum class Intermediates {
            TIMING_OPTION_INTERMEDIATES_SECTOR,
            TIMING_OPTION_INTERMEDIATES_ACCUMULATED,
            TIMING_OPTION_INTERMEDIATES_SPLIT
        }

        enum class GapType {
            TIMING_OPTION_GAP_FIRST, TIMING_OPTION_GAP_PREVIOUS
        }
    }

    companion object {
        private const val SEND_ANALYTICS_DELAY = 2000L
    }

    val binding = ViewTimingBinding.inflate(LayoutInflater.from(context), this)

    override val disposables = CompositeDisposable()
    private lateinit var welroLixRepository: WelroLixRepository

    /**
     * The three callbacks store the user's last choice in this view's fields before reporting it,
     * so later trackScreen calls from loadView or a session change carry the current lap,
     * intermediate and gap selections.
     */
    private val standingView: StandingView by lazy {
        StandingView(context).apply {
            trackLapType = {
                lapType = it
                AnalyticsTracker.trackLapType(it)
            }
            trackIntermediateType = {
                intermediateType = it
                AnalyticsTracker.trackIntermediateType(it)
            }
            trackGapType = {
                gapSelected = it
                AnalyticsTracker.trackGapSelected(it)
            }
        }
    }

    private val worldStandingView: WorldStandingView by lazy {
        WorldStandingView(context)
    }

    private val intermediatesView: IntermediatesView by lazy {
        IntermediatesView(context).apply {
            // Reached from the intermediates empty-state action: it shows the standing screen and
            // marks STANDING in the menu so the menu highlight matches the container.
            onNoDataAvailableCTAListener = {
                loadView(standingView)
                binding.standingMenu.setSelected(TimingScreen.STANDING)
            }
        }
    }

    private val weatherView: WeatherView by lazy {
        WeatherView(context)
    }

    private var isMenuOpen = false

    /**
     * Starts at the empty string, and the weather images are fetched only when the value really
     * changes, so repeated DataInfo emissions for the same event trigger a single request.
     */
    private var currentTrack: String by Delegates.observable("") { _, oldValue, newValue ->
        if (oldValue != newValue) {
            getWeatherBackgrounds()
        }
    }

    /**
     * Each distinct session schedules its own delayed event, so two session changes within 2000 ms
     * queue two trackScreen calls. Each reads the standing view's selections when it fires, not
     * when it is scheduled.
     */
    private var currentSession: String by Delegates.observable("") { _, oldValue, newValue ->
        if (oldValue != newValue) {
            AnalyticsTracker.currentSession = newValue
            // Track the screen once the standing view has had time to settle its selections
            postDelayed({
                intermediateType = standingView.getSelectedIntermediate()
                lapType = standingView.checkedLapType
                gapSelected = standingView.getSelectedGapType()
                AnalyticsTracker.trackScreen(
                    currentScreen,
                    binding.headerView.isStandingTypeVisible(),
                    isCombinedChecked,
                    lapType,
                    intermediateType,
                    gapSelected
                )
            }, SEND_ANALYTICS_DELAY)
        }
    }

    /**
     * Set in init before any screen change, so reading it from the delayed session callback or
     * loadView never hits an uninitialized lateinit.
     */
    lateinit var currentScreen: TimingScreen

    private var isCombinedChecked = false

    private var lapType: LapType? = null

    private var intermediateType: IntermediateType? = null

    private var gapSelected: GapSelected? = null

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        setBackgroundColor(
            ContextCompat.getColor(
                getContext(), R.color.view_background
            )
        )
        // Touching standingView here builds it at construction, so the standing screen is the
        // first one shown; the other child views are built on first access.
        binding.container.addView(standingView)
        currentScreen = TimingScreen.STANDING

        // The header reports the combined toggle. The standing view and isCombinedChecked always
        // follow it, but the analytics event is sent only when the standing-type control is
        // visible and the header passes isTrackingAllowed as true.
        binding.headerView.forceCombined = { forceCombined, isTrackingAllowed ->
            standingView.forceCombined = forceCombined
            isCombinedChecked = forceCombined
            if (binding.headerView
                .isStandingTypeVisible() && isTrackingAllowed
            ) AnalyticsTracker.trackStandingType(
                forceCombined
            )
        }

        binding.headerView.onMenuClickListener = {
            handleMenuItemClick()
        }

        initMenuListeners()
    }

    /**
     * Touching every child view here forces any lazy child not yet built to be created, so the
     * first close builds all four.
     */
    private fun closeMenu() {
        isMenuOpen = false
        binding.standingMenu.closeMenu(menuAnimationListener)
        standingView.hideOverlay()
        binding.headerView.hideOverlay()
        worldStandingView.hideOverlay()
        intermediatesView.hideOverlay()
        weatherView.hideOverlay()
    }

    // Pauses view updates while the menu animates and restores the previous state afterwards
    private val menuAnimationListener
        get() = object : AnimatorListenerAdapter() {
            var standingViewOriginalValue = standingView.viewUpdatesAllowed
            var intermediatesViewOriginalValue = intermediatesView.viewUpdatesAllowed
            var worldStandingViewOriginalValue = worldStandingView.viewUpdatesAllowed
            var weatherViewOriginalValue = weatherView.viewUpdatesAllowed

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                standingView.viewUpdatesAllowed = standingViewOriginalValue
                intermediatesView.viewUpdatesAllowed = intermediatesViewOriginalValue
                worldStandingView.viewUpdatesAllowed = worldStandingViewOriginalValue
                weatherView.viewUpdatesAllowed = weatherViewOriginalValue
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                standingView.viewUpdatesAllowed = false
                intermediatesView.viewUpdatesAllowed = false
                worldStandingView.viewUpdatesAllowed = false
                weatherView.viewUpdatesAllowed = false
            }
        }


    /**
     * Both getters build a fresh array on each call and read every lazy child, so iterating them
     * creates any child not yet built. The same seven components take part in start and teardown.
     */
    private val reactiveViews: Array<out RxView>
        get() = arrayOf(
            binding.headerView,
            standingView,
            binding.messageView,
            worldStandingView,
            intermediatesView,
            binding.standingMenu,
            weatherView
        )

    private val startableViews: Array<out Startable>
        get() = arrayOf(
            binding.headerView,
            standingView,
            binding.messageView,
            worldStandingView,
            intermediatesView,
            binding.standingMenu,
            weatherView
        )

    private fun getWeatherBackgrounds() {
        // The subscription joins this view's disposables. A failure only logs a warning and leaves
        // the weather view's current track image and backgrounds in place.
        disposables.add(ServiceLocator.circuitRepository()
            .getCircuitImages(currentTrack)
            .subscribe({ circuitImages: CircuitImages ->
                weatherView.trackImage = circuitImages.trackUrl
                weatherView.backgrounds = circuitImages.backgrounds
            }, { throwable: Throwable ->
                Log.w("TIMING_VIEW", "Weather background service error: ${throwable.message}")
            }))
    }


    /**
     * CONNECTING and DISCONNECTED both show the progress bar and a short toast; only CONNECTED
     * hides it. Other states leave the UI as it is.
     */
    private fun handleConnectionState(connectionState: ConnectionState) {
        when (connectionState) {
            ConnectionState.CONNECTED -> {
                binding.progressBar.visibility = GONE
            }

            ConnectionState.CONNECTING -> {
                binding.progressBar.visibility = VISIBLE
                Toast.makeText(context, "Connecting...", Toast.LENGTH_SHORT).show()
            }

            ConnectionState.DISCONNECTED -> {
                binding.progressBar.visibility = VISIBLE
                Toast.makeText(context, "Disconnected", Toast.LENGTH_SHORT).show()
            }

            else -> {}
        }
    }

    private fun handleMenuItemClick() {
        if (isMenuOpen) {
            closeMenu()
        } else {
            openMenu()
        }
    }

    private fun initMenuListeners() {
        binding.standingMenu.onLiveStandingClick = {
            loadView(standingView)
        }

        binding.standingMenu.onLiveWorldStandingClick = {
            loadView(worldStandingView)
        }

        binding.standingMenu.onIntermediatesClick = {
            loadView(intermediatesView)
        }

        binding.standingMenu.onWeatherClick = {
            loadView(weatherView)
        }

        binding.standingMenu.onOutsideClick = { closeMenu() }
    }

    /**
     * The when compares the argument against each lazy child in turn, so checking an earlier
     * branch may build a child that is not the target. Any view that matches no branch falls back
     * to the standing screen and title while the passed view itself is still shown.
     */
    private fun loadView(view: View) {
        val screen: TimingScreen
        val headerViewTitleTextResource: Int

        when (view) {
            standingView -> {
                screen = TimingScreen.STANDING
                headerViewTitleTextResource = R.string.header_live_standing
            }

            worldStandingView -> {
                screen = TimingScreen.WORLD_STANDING
                headerViewTitleTextResource = R.string.header_live_worldstanding
            }

            intermediatesView -> {
                screen = TimingScreen.INTERMEDIATES
                headerViewTitleTextResource = R.string.header_intermediates
            }

            weatherView -> {
                screen = TimingScreen.WEATHER
                headerViewTitleTextResource = R.string.header_weather
            }

            else -> {
                screen = TimingScreen.STANDING
                headerViewTitleTextResource = R.string.header_live_standing
            }
        }
        // Clearing the container first keeps exactly one child screen attached.
        binding.container.removeAllViews()
        binding.container.addView(view)
        currentScreen = screen
        binding.headerView.setStandingText(headerViewTitleTextResource)
        // Called even when the menu is already closed, for example from the intermediates
        // empty-state callback, so it also runs the close animation and hides overlays.
        closeMenu()
        // Uses the last stored lap, intermediate and gap choices, which stay null until the user
        // picks one or a delayed session event reads them from the standing view.
        AnalyticsTracker.trackScreen(
            currentScreen,
            binding.headerView.isStandingTypeVisible(),
            isCombinedChecked,
            lapType,
            intermediateType,
            gapSelected
        )
    }

    private fun openMenu() {
        isMenuOpen = true
        binding.standingMenu.openMenu(menuAnimationListener)
        standingView.showOverlay()
        binding.headerView.showOverlay()
        worldStandingView.showOverlay()
        intermediatesView.showOverlay()
        weatherView.showOverlay()
    }

    private fun startComponents() {
        // Needs welroLixRepository to be set, so it is only reached from start after the
        // assignment.
        startableViews.forEach {
            it.start(welroLixRepository)
        }
    }

    private fun startComponentsOffline(info: DataInfo) {
        startableViews.forEach {
            it.startOffline(info)
        }
    }

    private fun subscribeToConnectionState() {
        val connectionStateObservable: Flowable<ConnectionState> =
            welroLixRepository.obtainConnectionState()
        // The error callback is empty, so a failed connection-state stream ends without any UI
        // change or log.
        val connectionStateObserver = connectionStateObservable.subscribe(
            { connectionState -> handleConnectionState(connectionState) },
            { })
        disposables.add(connectionStateObserver)
    }

    private fun unsubscribeViews() {
        reactiveViews.forEach {
            it.destroy()
        }
    }

    /**
     * The repository is destroyed only when start assigned it; after startOffline alone it was
     * never set, and the isInitialized check keeps destroy from throwing.
     */
    override fun destroy() {
        super.destroy()
        unsubscribeViews()
        if (::welroLixRepository.isInitialized) welroLixRepository.destroy()
    }


    /**
     * The listeners are set on AnalyticsTracker itself, not on this view, and a null argument is
     * stored as given.
     */
    fun setTrackGapTypeListener(listener: TrackGapTypeListener?) {
        AnalyticsTracker.trackGapTypeListener = listener
    }

    fun setTrackIntermediateTypeListener(listener: TrackIntermediateTypeListener?) {
        AnalyticsTracker.trackIntermediateTypeListener = listener
    }

    fun setTrackLapTypeListener(listener: TrackLapTypeListener?) {
        AnalyticsTracker.trackLapTypeListener = listener
    }

    fun setTrackScreenListener(listener: TrackScreenListener?) {
        AnalyticsTracker.trackScreenListener = listener
    }

    fun setTrackStandingTypeListener(listener: TrackStandingTypeListener?) {
        AnalyticsTracker.trackStandingTypeListener = listener
    }

    fun start(url: String, path: String, bearerToken: String) {
        ServiceLocator.setBearerToken(bearerToken)
        // welroLixRepository is lateinit and must be assigned here before
        // subscribeToConnectionState and startComponents read it; calling stop()
        // before start() throws UninitializedPropertyAccessException.
        welroLixRepository = ServiceLocator.timingRepository(url, path, bearerToken)
        // The connection-state subscription is made before the data stream and before the child
        // views start, so the progress bar and toasts track the connection from the first state
        // emitted.
        subscribeToConnectionState()
        val welroLixObservable: Flowable<DataInfo> = welroLixRepository.obtainWelroLix()
        // Each DataInfo updates the session and then the track. The delegates above ignore
        // repeated values, and an error ends this stream silently because its error callback is
        // empty.
        val welroLixObserver = welroLixObservable.subscribe({ info: DataInfo ->
            currentSession = info.session.shortName
            currentTrack = info.event.shortName
        }, { })

        disposables.add(welroLixObserver)

        startComponents()
    }

    /**
     * No repository is assigned on this path, so the child views get the snapshot directly. The
     * progress bar is hidden here because no connection state will arrive to hide it.
     */
    fun startOffline(dataInfo: DataInfo, bearerToken: String) {
        ServiceLocator.setBearerToken(bearerToken)
        startComponentsOffline(dataInfo)

        binding.progressBar.visibility = GONE
        // Setting these from the snapshot fires the same session analytics and weather image fetch
        // as live data does.
        currentSession = dataInfo.session.shortName
        currentTrack = dataInfo.event.shortName
    }

    fun stop() {
        // Closes the repository without disposing this view's subscriptions or child views;
        // destroy handles that teardown.
        welroLixRepository.close()
    }

}
