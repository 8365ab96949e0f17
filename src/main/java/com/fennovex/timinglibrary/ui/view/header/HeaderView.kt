/*
 * Shows a timing header with clock, event name, championship logo, session name, laps, remaining
 * time and session status, filled from a stream of DataInfo updates. Either start subscribes to
 * the live repository stream or startOffline renders one given DataInfo, and each update is drawn
 * by render. The constructor fetches a map of championship logos in the background that render
 * reads on every update. One flag, shared by the radio group listener, handleDataInfoUpdate and
 * updateCombinedButton, decides whether a standing-type change is reported as manual.
 */
package com.fennovex.timinglibrary.ui.view.header

import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.ServiceLocator
import com.fennovex.timinglibrary.data.WelroLixRepository
import com.fennovex.timinglibrary.databinding.ViewTimingHeaderBinding
import com.fennovex.timinglibrary.domain.entity.ChampInfo
import com.fennovex.timinglibrary.domain.entity.DataInfo
import com.fennovex.timinglibrary.domain.entity.SessionInfo
import com.fennovex.timinglibrary.domain.entity.SessionStatusInfoStatus
import com.fennovex.timinglibrary.ui.view.HasOverlayView
import com.fennovex.timinglibrary.ui.view.RxView
import com.fennovex.timinglibrary.ui.view.Startable
import com.fennovex.timinglibrary.ui.view.hideOverlay
import com.fennovex.timinglibrary.ui.view.isARace
import com.fennovex.timinglibrary.ui.view.isASuperPole
import com.fennovex.timinglibrary.ui.view.getCurrentLap
import com.fennovex.timinglibrary.ui.view.getHeaderChampLogo
import com.fennovex.timinglibrary.ui.view.getHeaderLocalTime
import com.fennovex.timinglibrary.ui.view.getHeaderSessionName
import com.fennovex.timinglibrary.ui.view.getHeaderLapsDone
import com.fennovex.timinglibrary.ui.view.getHeaderLapsToGo
import com.fennovex.timinglibrary.ui.view.getHeaderRemaining
import com.fennovex.timinglibrary.ui.view.loadUrl
import com.fennovex.timinglibrary.ui.view.setTextIfDifferent
import com.fennovex.timinglibrary.ui.view.showOverlay
import com.fennovex.timinglibrary.ui.view.standing.StandingGenerator
import com.fennovex.timinglibrary.utils.DeviceUtils

/**
 * Holds its RxJava subscriptions in disposables, so the logo fetch and the timing stream are kept
 * together with this view.
 */
class HeaderView : ConstraintLayout, RxView, HasOverlayView, Startable {

    /**
     * Inflating with this as parent attaches the layout's views directly to this ConstraintLayout.
     */
    val binding: ViewTimingHeaderBinding =
        ViewTimingHeaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Called on each tap of the menu view; does nothing until a caller replaces it.
     */
    var onMenuClickListener: () -> Unit = {}
    /**
     * Receives every check change of the combined radio group: isEnabled is true when the combined
     * button is checked, and isManual is false for changes this class makes itself.
     */
    var forceCombined: (isEnabled: Boolean, isManual: Boolean) -> Unit = { _, _ -> }

    override val disposables = CompositeDisposable()

    /**
     * Stays null until the logo service emits or startOffline fills it, and while it is null
     * render loads no logo.
     */
    private var championshipImages: Map<String, String>? = null

    /**
     * Compared with equality against each update's session, so only a change of session forces the
     * default standing type.
     */
    private var currentSession = SessionInfo()

    /**
     * While true, the next check change is reported with isManual false; the listener clears it
     * after that change.
     */
    private var automaticCheckedEventFlag = true
    /**
     * Starts empty, and while no logo map is present the URL in render also comes out empty, so no
     * load is made until a real URL appears.
     */
    private var previousChampionshipImage: String = ""

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Fills the parent's width and only as much height as the content needs, with minHeight
        // below as a floor.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )

        minHeight = resources.getDimension(R.dimen.header_height).toInt()

        // Only this listener reads the flag, so any code that checks a button programmatically
        // must set the flag to true first or the change is reported as manual.
        binding.combinedRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val isEnabled = checkedId == R.id.fpCombinedRadioButton
            // isManual is the inverse of the flag. The first change after the group appears, and
            // the change forced on a new session, count as automatic; later ones count as manual.
            forceCombined(isEnabled, !automaticCheckedEventFlag)
            if (automaticCheckedEventFlag) automaticCheckedEventFlag = false
        }

        // INVISIBLE keeps the header's space in the layout while hiding it; the first data update
        // makes it visible.
        visibility = View.INVISIBLE

        setStandingText(R.string.header_live_standing)
        binding.menu.setOnClickListener {
            onMenuClickListener()
        }

        // Starts the logo fetch as soon as the view exists, before start or startOffline is
        // called.
        getChampionshipImages()
    }

    /**
     * Checking one button of the RadioGroup unchecks the other, and the group listener fires only
     * if the checked button actually changes.
     */
    private fun forceCombinedState(session: SessionInfo, champ: ChampInfo) {
        if (StandingGenerator.showCombinedByDefault(session, champ)) binding.fpCombinedRadioButton.isChecked =
            true
        else binding.fpCurrentRadioButton.isChecked = true
    }

    /**
     * Errors are only logged, leaving the map null, so headers render without a logo rather than
     * failing.
     */
    private fun getChampionshipImages() {
        val images = ServiceLocator.championshipImageRepository().getImages()
        val observer = images.subscribe(
            { map: Map<String, String> ->
                Log.i("TIMING_HEADER", map.toString())
                // Replaces the whole map; this also overwrites a map set by startOffline if the
                // service emits afterwards.
                championshipImages = map
            },
            { error: Throwable ->
                Log.w("TIMING_HEADER", "Logos service error: " + error.message)
            }
        )
        disposables.add(observer)
    }

    /**
     * Only logs; the header keeps showing the last rendered data after a stream error.
     */
    private fun handleConnectionError(throwable: Throwable) {
        Log.e("RxWebSocket", "HeadierView ERROR: ${throwable.message}")
    }

    /**
     * Renders first, so updateCombinedButton may already have set the flag before the session
     * check below runs.
     */
    private fun handleDataInfoUpdate(dataInfo: DataInfo) {
        render(
            headerUIModel = HeaderUIModel(
                dataInfo.event,
                dataInfo.clock,
                dataInfo.champ,
                dataInfo.sessionStatus,
                dataInfo.session,
                dataInfo.standing
            )
        )

        if (visibility != View.VISIBLE) visibility = View.VISIBLE

        // For example, going from one session to the next resets the standing type to
        // StandingGenerator's default, while repeated updates of the same session leave the user's
        // choice alone.
        if (currentSession != dataInfo.session) {
            automaticCheckedEventFlag = true
            forceCombinedState(dataInfo.session, dataInfo.champ)
            // A button that was checked already fires no change, which would leave the flag to the
            // user's next tap.
            automaticCheckedEventFlag = false
            currentSession = dataInfo.session
        }
    }

    /**
     * Each call adds another subscription, so start should run once per view.
     */
    private fun initTimingSubscription(welroLixRepository: WelroLixRepository) {
        val welroLix = welroLixRepository.obtainWelroLix()
        val subscriber = welroLix.subscribe(
            { info: DataInfo ->
                handleDataInfoUpdate(info)
            },
            { error: Throwable ->
                handleConnectionError(error)
            }
        )
        disposables.add(subscriber)
    }

    /**
     * Reads the logo map and the previous URL kept on the view; everything else comes from the
     * model built for this update.
     */
    private fun render(headerUIModel: HeaderUIModel) {
        val clock = headerUIModel.localTime
        val currentLap = getCurrentLap(
            headerUIModel.standing,
            headerUIModel.session,
            headerUIModel.sessionStatus
        )

        // If the map lacks this champ, or is still null, the URL is empty and the logo stays
        // unchanged unless the previous one differed.
        val championshipImageUrl = championshipImages?.let { getHeaderChampLogo(headerUIModel.champId, it) }.orEmpty()

        with(binding) {

            // Header extended for Tablets.
            if (DeviceUtils.isDeviceTablet(context)) {
                // Tablets get the clock inside a template string and the full event name; phones
                // get the bare clock and the short name.
                localTimeTextView.setTextIfDifferent(context.getString(R.string.header_local_time_template, getHeaderLocalTime(clock)))
                eventTextView.setTextIfDifferent(headerUIModel.eventName)
            } else {
                localTimeTextView.setTextIfDifferent(getHeaderLocalTime(clock))
                eventTextView.setTextIfDifferent(headerUIModel.eventShortName)
            }

            // Load the new image only if the Url is different from the previous.
            if (championshipImageUrl != previousChampionshipImage) {
                // Skipping equal URLs avoids reloading the same logo on every update of the
                // stream.
                logoImageView.loadUrl(championshipImageUrl)
                previousChampionshipImage = championshipImageUrl
            }

            // Race session names are shown in capitals; others keep their case.
            sessionNameTextView.run {
                setTextIfDifferent(getHeaderSessionName(headerUIModel.sessionInfo))
                isAllCaps = isARace(headerUIModel.sessionInfo)
            }

            // Both lap texts use the current lap derived above from standing, session and status,
            // so they agree with each other.
            raceLapsTextView.setTextIfDifferent(
                getHeaderLapsDone(
                    headerUIModel.session.numLaps,
                    currentLap
                )
            )
            raceLapsToGoTextView.setTextIfDifferent(
                getHeaderLapsToGo(
                    headerUIModel.sessionStatus,
                    headerUIModel.session.numLaps,
                    currentLap
                )
            )

            // Always computed, even when updateRemainingTime hides this text view for races and
            // super pole sessions.
            practiceRemainingTextView.setTextIfDifferent(
                getHeaderRemaining(
                    headerUIModel.sessionStatus,
                    headerUIModel.clock,
                    headerUIModel.session
                )
            )
        }

        // Runs after the text updates; the combined group must be shown before a session change
        // forces its state in handleDataInfoUpdate.
        updateCombinedButton(headerUIModel.isCombined)
        updateSessionStatus(headerUIModel.status)
        updateRemainingTime(headerUIModel.sessionInfo)
    }

    private fun updateCombinedButton(isCombined: Boolean) {
        val targetVisibility = if (isCombined) View.VISIBLE else View.GONE
        binding.combinedRadioGroup.apply {
            if (visibility != targetVisibility) {
                // Going from GONE to VISIBLE re-arms the flag so the check change that follows the
                // group's appearance is treated as automatic; hiding it leaves the flag as it is.
                if (targetVisibility == View.VISIBLE) automaticCheckedEventFlag = true
                visibility = targetVisibility
            }
        }
    }

    /**
     * Races show the lap layout, super pole sessions show neither remaining view, and every other
     * session shows the remaining time text.
     */
    private fun updateRemainingTime(session: SessionInfo) {
        when {
            isARace(session) -> {
                binding.run {
                    raceRemainingLayout.visibility = View.VISIBLE
                    practiceRemainingTextView.visibility = View.GONE
                }
            }

            isASuperPole(session) -> {
                binding.run {
                    raceRemainingLayout.visibility = View.GONE
                    practiceRemainingTextView.visibility = View.GONE
                }
            }

            else -> {
                binding.run {
                    raceRemainingLayout.visibility = View.GONE
                    practiceRemainingTextView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Sets the icon and the label independently; both are hidden for NEUTRALIZED and BLANK.
     */
    private fun updateSessionStatus(sessionStatus: SessionStatusInfoStatus) {
        binding.run {
            sessionStatusImageView.also {
                with(it) {
                    // Clears the old icon first, so a status falling into the else branch shows a
                    // visible view with no image.
                    setImageResource(0)
                    visibility = View.VISIBLE

                    when (sessionStatus) {
                        SessionStatusInfoStatus.NOT_STARTED ->
                            setImageResource(R.drawable.ic_session_status_grey)

                        SessionStatusInfoStatus.STARTED,
                        SessionStatusInfoStatus.RESTARTED ->
                            setImageResource(R.drawable.ic_session_status_green)

                        SessionStatusInfoStatus.INTERRUPTED ->
                            setImageResource(R.drawable.ic_session_status_red)

                        SessionStatusInfoStatus.CHEQ_FLAG,
                        SessionStatusInfoStatus.FINISHED ->
                            setImageResource(R.drawable.ic_session_status_checkered)

                        // Hiding here overrides the VISIBLE set above within the same call.
                        SessionStatusInfoStatus.NEUTRALIZED,
                        SessionStatusInfoStatus.BLANK ->
                            visibility = View.GONE

                        else -> Unit
                    }
                }
            }
        }

        // Unlike the icon, the label keeps its previous text and colour for any status in the else
        // branch.
        binding.run {
            sessionStatusTextView.also {
                with(it) {
                    visibility = View.VISIBLE

                    when (sessionStatus) {
                        SessionStatusInfoStatus.NOT_STARTED -> {
                            text = "NOT STARTED"
                            setTextColor(ContextCompat.getColor(context, R.color.header_status_not_started))
                        }

                        SessionStatusInfoStatus.STARTED -> {
                            text = "STARTED"
                            setTextColor(ContextCompat.getColor(context, R.color.header_status_started))
                        }

                        SessionStatusInfoStatus.RESTARTED -> {
                            text = "RESTARTED"
                            setTextColor(ContextCompat.getColor(context, R.color.header_status_started))
                        }

                        SessionStatusInfoStatus.INTERRUPTED -> {
                            text = "INTERRUPTED"
                            setTextColor(ContextCompat.getColor(context, R.color.header_status_stopped))
                        }

                        SessionStatusInfoStatus.CHEQ_FLAG -> {
                            text = "CHEQUERED FLAG"
                            setTextColor(ContextCompat.getColor(context, R.color.header_status_finished))
                        }

                        SessionStatusInfoStatus.FINISHED -> {
                            text = "FINISHED"
                            setTextColor(ContextCompat.getColor(context, R.color.header_status_finished))
                        }

                        // RESTARTED shares the started colour and CHEQ_FLAG shares the finished
                        // colour with FINISHED, only the wording differs.
                        SessionStatusInfoStatus.NEUTRALIZED,
                        SessionStatusInfoStatus.BLANK ->
                            visibility = View.GONE

                        else -> Unit
                    }
                }
            }
        }
    }

    override fun destroy() {
        super.destroy()
    }

    /**
     * True only while the last update reported a combined standing, since only
     * updateCombinedButton changes this visibility.
     */
    fun isStandingTypeVisible(): Boolean = binding.combinedRadioGroup.visibility == View.VISIBLE

    // Currently has no effect.
    fun setStandingText(stringRes: Int) {
    }

    override fun hideOverlay() {
        binding.overlay.hideOverlay(R.color.overlay)
    }

    override fun showOverlay() {
        binding.overlay.showOverlay(R.color.overlay)
    }

    /**
     * Emissions are handled one by one in handleDataInfoUpdate, and stream errors go to
     * handleConnectionError.
     */
    override fun start(welroLixRepository: WelroLixRepository) {
        initTimingSubscription(welroLixRepository)
    }

    /**
     * Renders a single DataInfo with a fixed logo map keyed by championship id, with no stream
     * subscription.
     */
    override fun startOffline(dataInfo: DataInfo) {
        // Create Mock championship images
        championshipImages = mapOf(
            "1" to "https://images.example/assets/logos/legacy/1.png",
            "2" to "https://images.example/assets/logos/legacy/2.png",
            "3" to "https://images.example/assets/logos/legacy/3.png",
            "4" to "https://images.example/assets/logos/legacy/4.png",
            "11" to "https://images.example/assets/logos/legacy/11.png",
            "16" to "https://images.example/assets/logos/legacy/16.png",
            "17" to "https://images.example/assets/logos/legacy/17.png",
            "18" to "https://images.example/assets/logos/legacy/18.png",
            "19" to "https://images.example/assets/logos/legacy/19.png",
            "34" to "https://images.example/assets/logos/legacy/34.png"
        )

        // Goes through the same path as a live update, so the header becomes visible and the
        // default standing type is forced.
        handleDataInfoUpdate(dataInfo)
    }
}
