/*
 * Handles each UI state emitted by the moments view model. StartedState is ignored and ReadyState
 * is forwarded to the fragment. FirstSlideState does the player setup: it hides the first-time
 * slide, sets up the window and background, and gives the view model the fragment's video manager
 * factory. It then creates or reuses the video player, binds it to the renderer bridge, and starts
 * the fragment's collectors and LiveData observers. Last, it either re-prepares the current
 * playable or loads moments, starting from an initial moment when one is set. Most steps send
 * errors to the global throwable catcher so that later steps still run.
 */
package app.moments.ui

import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import app.lifecycle.observeSafely
import app.moments.viewmodel.InitialMomentLoader
import app.moments.viewmodel.MomentsLoader
import app.player.media.VideoFormat
import player.PlayerEventBase
import player.ReadyState
import player.StartedState
import player.FirstSlideState
import app.sdk.internal.ActivityUtils
import app.ui.util.ContextUtils
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.shared.FenriNex

class UiStateCollector(
    private val fragment: MomentsFragment
) {
    suspend fun invoke(uiState: PlayerEventBase) {
        when (uiState) {
            is StartedState -> {
            }
            ReadyState -> fragment.onPlayerReady()
            FirstSlideState -> {
                fragment.prepareFirstSlide()

                val binding = fragment.binding
                val config = fragment.playerArgs
                binding.blazeMomentsFirstTimeSlide.visibility = View.GONE
                // When the player args set skipWindowSetup, the activity window is left as it is.
                if (!config.skipWindowSetup) {
                    ActivityUtils.setupWindow(fragment.activity, true)
                }
                // The colour is applied only when a player style with a background colour is
                // given. Otherwise the container keeps its current background.
                config.playerStyle?.backgroundColor?.let { binding.playerContainer.setBackgroundColor(it) }
                fragment.setOnCompletionListeners(BlazePlayerType.MOMENTS)

                // When the activity has no window, the keep-screen-on flag is not set.
                fragment.activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                try {
                    // Assigned before initViews and createPlayer run. If the assignment fails, the
                    // error is caught and setup continues.
                    fragment.viewModel.playerFactory = fragment.videoManagerFactory
                } catch (e: Throwable) {
                    FenriNex.globalThrowableCatcher.invoke(e, null)
                }
                fragment.initViews()

                // A player is created only when the view model has none, so an existing one is
                // reused. The second argument is true only when a context exists and its device
                // type is 0; without a context it is false.
                if (fragment.viewModel.videoPlayer == null) {
                    fragment.viewModel.createPlayer(
                        true,
                        fragment.context?.let { ContextUtils.getDeviceType(it) == 0 }
                            ?: false, VideoFormat.MP4
                    )
                }

                // Binds the renderer bridge when a player exists and detaches it otherwise, for
                // example when createPlayer left videoPlayer null.
                fragment.viewModel.videoPlayer?.let { media ->
                    fragment.playerRendererBridge.bindPlayer(media)
                } ?: fragment.playerRendererBridge.detachPlayer()

                try {
                    // If any of these launches or the observer registrations below throws, control
                    // jumps to the outer catch and every later launch and registration in this
                    // block is skipped.
                    fragment.safeLaunch { PlayerStateCollector(fragment).invoke() }
                    fragment.safeLaunch { PlayerEventCollector(fragment).invoke() }
                    fragment.safeLaunch { StartedLifecycleLauncher(fragment).invoke() }
                    fragment.safeLaunch { StartedLifecycleLauncher2(fragment).invoke() }
                    fragment.safeLaunch { ViewStateCollector(fragment).invoke() }
                    fragment.safeLaunch { PlaybackCollector(fragment).invoke() }

                    // Each LiveData observer is registered against fragment.lifecycleOwner and
                    // fragment.cancellables through observeSafely.
                    fragment.viewModel.slideTimerState.observeSafely(
                        fragment.lifecycleOwner, fragment.cancellables,
                        Observer(fragment.slideTimer)
                    )
                    fragment.viewModel.playbackEvent.observeSafely(
                        fragment.lifecycleOwner, fragment.cancellables,
                        Observer(fragment.playbackEventObserver)
                    )
                    fragment.viewModel.playerStateData.observeSafely(
                        fragment.lifecycleOwner, fragment.cancellables,
                        Observer(fragment.playerStateObserver)
                    )
                    fragment.viewModel.uiEvent.observeSafely(
                        fragment.lifecycleOwner, fragment.cancellables,
                        Observer(fragment.uiEventObserver)
                    )
                    fragment.viewModel.overlayEvent.observeSafely(
                        fragment.lifecycleOwner, fragment.cancellables,
                        Observer(fragment.overlayEventObserver)
                    )
                    fragment.safeLaunch { LifecycleEventsCollector(fragment).invoke() }
                    try {
                        // These two launches have their own catch, so a failure here is reported
                        // without reaching the outer catch.
                        fragment.safeLaunch { InteractionStateCollector(fragment).invoke() }
                        fragment.safeLaunch { OverlayStateCollector(fragment).invoke() }
                    } catch (e: Throwable) {
                        FenriNex.globalThrowableCatcher.invoke(e, null)
                    }
                } catch (e: Throwable) {
                    FenriNex.globalThrowableCatcher.invoke(e, null)
                }

                // The ads config type is read once from the player args and passed to whichever
                // loader runs below.
                val type = config.momentsAdsConfigType
                val viewModel = fragment.viewModel
                // Prepare the current playable again if one is set, otherwise load the moments
                if (viewModel.playbackMode != null && viewModel.getCurrentPlayable() != null) {
                    // This branch needs both playbackMode and a current playable to be non-null. A
                    // set playable with no playback mode still falls through to loading.
                    viewModel.basePrepareMediaFor(viewModel.getCurrentPlayable(), true, true)
                } else {
                    try {
                        // With an initial moment, InitialMomentLoader gets its id, the view
                        // model's content source and the ads type. Otherwise MomentsLoader gets
                        // only the ads type. Both run on the view model's IO scope.
                        if (viewModel.hasInitialMoment) {
                            val momentId = viewModel.initialMomentId
                            val source = viewModel.getContentSource()
                            try {
                                viewModel.safeViewModelScopeIO {
                                    InitialMomentLoader(momentId, viewModel, source, type).invoke()
                                }
                            } catch (e: Throwable) {
                                FenriNex.globalThrowableCatcher.invoke(e, null)
                            }
                        } else {
                            try {
                                viewModel.safeViewModelScopeIO {
                                    MomentsLoader(viewModel, type).invoke()
                                }
                            } catch (e: Throwable) {
                                FenriNex.globalThrowableCatcher.invoke(e, null)
                            }
                        }
                    } catch (e: Throwable) {
                        FenriNex.globalThrowableCatcher.invoke(e, null)
                    }
                }
            }
        }
    }

}
