/*
 * Runs one of many unrelated coroutine bodies through a single resumable state machine. The
 * integer chosen at construction picks the body, the captured object supplies its inputs, and
 * label records where a suspended body resumes. A caller invokes the block with an argument and a
 * continuation; invoke makes a fresh copy through create and runs invokeSuspend on that copy.
 * Before each suspending call started through suspendCall, a body stores its next label and
 * returns COROUTINE_SUSPENDED if the call suspended; when the call resumes, invokeSuspend is
 * re-entered with its result at that label. Bodies finish with Unit, return a loaded value or new
 * screen state, or loop and collect without returning normally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.account

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import actions.ResetAction
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.lifecycle.viewModelScope
import browser.BrowserIntents
import app.effects.ScreenStateReducer
import channels.ChannelHolder
import collectors.CollectorBlock
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail
import com.fennovex.officialmotogp.push_notifications_domain.entity.NotificationPreferences
import com.fennovex.officialmotogp.sports_domain.usecase.RaceSuspendLambda
import com.fennovex.officialmotogp.sports_domain.usecase.ResultsLoader
import com.fennovex.officialmotogp.sso_domain.entity.User
import compat.ResolveFlags
import components.ArgumentHolder
import components.ArgumentHolder2
import components.ObserverCallback
import components.ReducerAction
import onetrust.consent.util.ConsentUtils
import flows.ContentSuspendLambda
import frames.ForwardAction
import holders.ErrorHolder
import draneren.HubStateMapper
import draneren.HubViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import lazylist.ListScrollState
import app.results4.DataLoadAction
import messaging.Session
import app.filters.MoreViewModel
import net.selrelio.TrackNewsViewModel
import notifications.EventState
import observers.ObserverHolder
import outcome.AccessProblem
import outcome.ConnectionProblem
import outcome.Failure
import outcome.Outcome
import app.orientation.mode.Success
import app.renritra.RenriTraEntity
import app.paywall.ConfirmWallScreenState
import bravator.BravaTorState
import app.paywall.BravaTorViewModel
import playback.AccessGranted
import playback.AccessRestricted
import playback.Restriction
import playback.StreamAccess
import app.player4.BasePlayerViewModel
import app.player4.LandscapeVideoPlayerScreenState
import app.events.ui.BaseRacingViewModel
import reducers.ErrorReducer
import app.results2.ResultsViewModel
import settings.SettingsRepository
import app.ui.standings.StandingsViewModel
import app.coroutine4.StartupViewModel
import app.mvi.StateViewModel
import app.ui.state.ContentHolder
import streams.CollectorHelper
import sync.ObserverCollector
import com.fennovex.officialmotogp.sports_domain.usecase.SessionSyncSuspendLambda
import tabs.HubTab
import tasks.ApplyFlow
import tasks.TimingPassSuspendLambda
import timing.TimingPassState
import renritra.RenriTraViewModel
import urls.SiteUrls
import views.ViewHolderState
import widgets.ModalScope
import widgets.PlatformOverlay
import widgets.RaceDay
import widgets.StateTransform
import widgets.StreamHolder

/**
 * Suspend block shared by many screens and UI nodes; [caseId] selects the body that runs and
 * [captured] holds the object that body works on.
 */
class SuspendBlock(
    val captured: Any?,
    completion: Continuation<Any?>?,
    val caseId: Int
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Resume point of the state machine: 0 on first entry, then the value stored just before each
     * suspending call. For the list scrolling body it instead holds the target item index, and
     * that body never reads it as a state.
     */
    var label: Int = 0

    /** Scrolls [listScrollState] to [index]; this body never suspends, so the index is kept in [label]. */
    constructor(listScrollState: ListScrollState, index: Int, completion: Continuation<Any?>?) :
        this(listScrollState, completion, 21) {
        // Set after delegating because the primary constructor leaves label at 0. For example, an
        // index of 7 passed here is what the scrolling body later reads back as its target.
        label = index
    }

    /**
     * Builds the instance that invoke actually runs, so each invocation starts from its own label
     * instead of sharing this one. The value argument is ignored; only the captured object and
     * case number carry over.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        return when (caseId) {
            // The scrolling case must copy its index explicitly; the ordinary constructor would
            // start the copy with label 0 and scroll to item 0.
            21 -> SuspendBlock(captured as ListScrollState, label, continuation)
            else -> SuspendBlock(captured, continuation, caseId)
        }
    }

    /**
     * Entry point for callers that hold the block as a two-argument function. The second argument
     * must be a Continuation or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The first argument reaches create but is not used by any body.
        val block = create(p1, p2 as Continuation<*>) as SuspendBlock
        return when (caseId) {
            // These two bodies never return normally: the frame loop only leaves by suspending or
            // throwing, and the event collector throws once collection ends. Reporting suspension
            // therefore matches every result their bodies can produce.
            9, 23 -> {
                block.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            // The scrolling body has no suspension point, so it always completes synchronously and
            // Unit is its whole result.
            21 -> {
                block.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> block.invokeSuspend(Result.success(Unit))
        }
    }

    /** Starts [block] with this block as its continuation; returns its value or [COROUTINE_SUSPENDED]. */
    private fun suspendCall(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Called once from invoke and again on every resumption. result carries the value or exception
     * of the call that suspended, so each body rethrows a failure with throwOnFailure before using
     * the value.
     */
    @OptIn(ExperimentalComposeApi::class, ExperimentalCoroutinesApi::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            // Collects settings changes into an EmitHandler bound to the account block; the body
            // ends only when that collection ends.
            0 -> {
                val accountBlock = captured as AccountBlock
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val changes = (accountBlock.settingsUseCase.repository as SettingsRepository).observeChanges()
                        val handler = EmitHandler(accountBlock, 0)
                        // The label has to be stored before the call: if collection suspends, the
                        // later resumption enters with label 1 and only checks the result.
                        label = 1
                        if (suspendCall { changes.collect(handler) } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // On resumption there is nothing left to do except rethrow a failed
                    // collection.
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Loads notification preferences, then updates in-app message pausing from permission
            // and tracker state before publishing the preferences to screen state.
            1 -> {
                val notificationSettingsViewModel = captured as NotificationSettingsViewModel
                val loaded: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val useCase = notificationSettingsViewModel.getNotificationUseCase
                        label = 1
                        // The value is either the loaded preferences or COROUTINE_SUSPENDED; in
                        // the suspended case the preferences arrive later through result.
                        loaded = suspendCall { useCase.preferencesRepository.dataSource.getPreferences() }
                        if (loaded == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        // After resuming, the preferences come from the resume value instead of
                        // the call's return.
                        loaded = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The cast throws if the data source resolves to anything other than
                // NotificationPreferences.
                val notificationPreferences = loaded as NotificationPreferences
                val eventState = notificationSettingsViewModel.eventTracker.state as EventState
                // Messages are paused when notification permission is missing or the tracked event
                // state already pauses them. For example, with permission granted but
                // messagesPaused true they stay paused; only permission granted with
                // messagesPaused false unpauses them.
                Session.instance().inAppMessages.paused =
                    !Session.instance().notifications.permission || eventState.messagesPaused
                // Only the preferences field changes; copy keeps every other part of the
                // notification state.
                notificationSettingsViewModel.updateState { notificationState ->
                    notificationState.copy(preferences = notificationPreferences)
                }
            }
            // Syncs passes only while the screen state is active, and reloads only when the sync
            // reports a change.
            2 -> {
                val myPassesViewModel = captured as MyPassesViewModel
                val synced: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        if (!(myPassesViewModel.currentState() as MyPassesState).isActive) {
                            // An inactive screen ends the body at once, without syncing and
                            // without moving the label.
                            return Unit
                        }
                        val passesSync = myPassesViewModel.passesSync
                        label = 1
                        // The sync value is a Boolean or COROUTINE_SUSPENDED; after a suspension
                        // the Boolean comes back through result.
                        synced = suspendCall { passesSync.sync() }
                        if (synced == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        synced = result.getOrThrow()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // True triggers a reload; false leaves the current passes as they are.
                if (synced as Boolean) {
                    myPassesViewModel.reload()
                }
            }
            // Runs the node's pointer input handler with the node as its receiver and finishes
            // when the handler returns.
            3 -> {
                val pointerInputNode = captured as SuspendingPointerInputModifierNodeImpl
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val pointerInputEventHandler: PointerInputEventHandler = pointerInputNode.pointerInputEventHandler
                        // The resume state stored here is 2; states 1 and 2 both only rethrow a
                        // failure and finish.
                        label = 2
                        if (suspendCall { with(pointerInputEventHandler) { pointerInputNode.invoke() } } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    2 -> {
                        result.throwOnFailure()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            4 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The flow's element type is not needed because the values are discarded.
                        val source = captured as Flow<*>
                        label = 1
                        // Collects the captured flow to completion while dropping every value, so
                        // the body finishes only when the flow completes.
                        if (suspendCall { source.collect() } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Selects standings with a null argument and returns the loader's own result as the
            // block's result, not Unit.
            5 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val resultsLoader = captured as ResultsLoader
                        label = 1
                        // Returns either the loader's value or COROUTINE_SUSPENDED straight to the
                        // caller.
                        return suspendCall { resultsLoader.selectStanding(null) }
                    }
                    1 -> {
                        result.throwOnFailure()
                        // After resuming, the resumed value is passed through unchanged as the
                        // block's result.
                        return result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Writes to the track news preferences data store through updateData with a transform
            // lambda; the updated data is only checked for suspension.
            6 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val preferencesUseCase = (captured as TrackNewsViewModel).preferencesUseCase
                        label = 1
                        // updateData applies the transform to the stored data; this body waits for
                        // the write but does not use the new data.
                        val updated = suspendCall {
                            (preferencesUseCase.preferencesSource as ContentHolder).store.dataStore
                                .updateData(SessionSyncSuspendLambda(2, 3, null))
                        }
                        if (updated == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Collects interaction events into a CollectorBlock that shares three mutable
            // references with this body.
            7 -> {
                val streamHolder = captured as StreamHolder
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val firstRef = Ref.ObjectRef<Any?>()
                        val secondRef = Ref.ObjectRef<Any?>()
                        val thirdRef = Ref.ObjectRef<Any?>()
                        val interactions = streamHolder.interactionSource.interactions
                        // The three references let the collector keep values from one emission to
                        // the next; they are created fresh for each run.
                        val collector = CollectorBlock(firstRef, secondRef, thirdRef, streamHolder, 1)
                        label = 1
                        // Interaction collection normally continues until the coroutine is
                        // cancelled, so this body usually ends by cancellation.
                        if (suspendCall { interactions.collect(collector) } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Runs ConsentUtils.run on the captured modal scope with a null second argument and
            // waits for it to finish.
            8 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val modalScope = captured as ModalScope
                        label = 1
                        if (suspendCall { ConsentUtils.run(modalScope, null) } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            // Loop that waits for a draw signal, then for the next frame, then updates the
            // overlay, and starts again.
            9 -> {
                val raceDay = captured as RaceDay
                when (label) {
                    // Label 0 is the first entry, 1 means a signal was received, and 2 means a
                    // frame wait ended.
                    0 -> result.throwOnFailure()
                    1 -> result.throwOnFailure()
                    // Resuming after a frame wait first finishes that pass's overlay update before
                    // looping back to wait for a signal.
                    2 -> {
                        result.throwOnFailure()
                        (raceDay.overlay as PlatformOverlay?)?.update()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Resuming after a received signal goes straight to the frame wait.
                var awaitSignal = label != 1
                // Left only through suspension or a thrown exception, which is why invoke reports
                // suspension for this body.
                while (true) {
                    if (awaitSignal) {
                        val drawSignals = raceDay.drawSignals
                        // Without a signal channel the receive is skipped, and each pass goes
                        // straight to the frame wait.
                        if (drawSignals != null) {
                            label = 1
                            // The received value is not used; only the arrival of a signal
                            // matters.
                            if (suspendCall { drawSignals.receive() } == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    // Every later pass waits for a signal again, however this pass was entered.
                    awaitSignal = true
                    // With no overlay the frame wait and update are skipped, and the loop goes
                    // back to waiting for the next signal.
                    if (raceDay.overlay != null) {
                        val reducer = ScreenStateReducer(18)
                        label = 2
                        // The frame clock is read from the coroutine context, so this body needs a
                        // context that provides a MonotonicFrameClock.
                        val frameClock = context.monotonicFrameClock
                        // Waits for the next frame; the frame callback's result is not used, and
                        // the overlay update follows the frame.
                        if (suspendCall { frameClock.withFrameNanos(ForwardAction(reducer, 6)) } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        (raceDay.overlay as PlatformOverlay?)?.update()
                    }
                }
            }
            // Loads race data in a coroutineScope using the view model's forceRefresh flag, then
            // applies a state transform chosen by the outcome.
            10 -> {
                val baseRacingViewModel = captured as BaseRacingViewModel
                val response: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val raceLoader = baseRacingViewModel.raceLoader
                        // The flag is read before the load starts, so a change during the load
                        // does not affect this request.
                        val forceRefresh = baseRacingViewModel.forceRefresh()
                        label = 1
                        // coroutineScope waits for any child work launched by the loading lambda
                        // before returning its result.
                        response = suspendCall { coroutineScope(RaceSuspendLambda(raceLoader, forceRefresh, null, 0)) }
                        if (response == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        response = result.getOrThrow()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Failure passes only the error to transform variant 6; success passes the whole
                // outcome to variant 7; any other Outcome subtype throws.
                when (val outcome = response as Outcome) {
                    is Failure -> baseRacingViewModel.updateState(StateTransform(6, baseRacingViewModel, outcome.error))
                    is Success -> baseRacingViewModel.updateState(StateTransform(7, baseRacingViewModel, outcome))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Runs a lambda over the captured receive channel inside coroutineScope and returns
            // its result as the block's result.
            11 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val channel = (captured as ChannelHolder).channel as kotlinx.coroutines.channels.ReceiveChannel<*>
                        label = 1
                        // The lambda's value, or COROUTINE_SUSPENDED, goes straight back to the
                        // caller.
                        return suspendCall { coroutineScope(androidx.lifecycle.k_2(channel, null, 27)) }
                    }
                    1 -> {
                        result.throwOnFailure()
                        return result.getOrThrow()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            // Calls load(true) on the captured view holder state and finishes when it returns.
            12 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val viewHolderState = captured as ViewHolderState
                        label = 1
                        if (suspendCall { viewHolderState.load(true) } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Checks sign-in, updates hub state with the mapper for the current tab, then restarts
            // the notification settings observer.
            13 -> {
                val hubViewModel = captured as HubViewModel
                val loaded: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val accountRepository = hubViewModel.accountRepository
                        label = 1
                        // The sign-in check must yield a Boolean, which is cast below after any
                        // suspension.
                        loaded = suspendCall { accountRepository.isSignedIn() }
                        if (loaded == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        loaded = result.getOrThrow()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                val signedIn = loaded as Boolean
                // The LIVE tab uses mapper variant 0 and every other tab uses variant 1; both
                // receive the sign-in result.
                when (hubViewModel.selectedTab.value as HubTab) {
                    HubTab.LIVE -> hubViewModel.updateState(HubStateMapper(hubViewModel, signedIn, 0))
                    else -> hubViewModel.updateState(HubStateMapper(hubViewModel, signedIn, 1))
                }
                // Cancelling first means a repeated run replaces the previous observer job instead
                // of adding a second collector.
                hubViewModel.eventsJob?.cancel(null)
                val changes = (hubViewModel.notificationsUseCase.repository as SettingsRepository).observeChanges()
                // Upstream work runs on Dispatchers.IO, while onEach runs in viewModelScope. The
                // job is kept so the next run can cancel it.
                hubViewModel.eventsJob = changes
                    .flowOn(Dispatchers.IO)
                    .onEach(ContentSuspendLambda(hubViewModel, null, 22))
                    .launchIn(hubViewModel.viewModelScope)
            }
            // Animates the holder's animatable to 0 with the default spec and finishes when the
            // animation ends.
            14 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val animatable = (captured as ArgumentHolder).animatable
                        label = 1
                        if (suspendCall { animatable.animateTo(0.0f) } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            // Same as the previous case except that the captured object is the Animatable itself;
            // the unchecked cast assumes Float values.
            15 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        @Suppress("UNCHECKED_CAST")
                        val animatable = captured as Animatable<Float, AnimationVector1D>
                        label = 1
                        if (suspendCall { animatable.animateTo(0.0f) } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            // Collects interaction events into a CollectorHelper that shares one mutable reference
            // with this body.
            16 -> {
                val argumentHolder2 = captured as ArgumentHolder2
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Holds the most recent interaction seen by the collector; it starts empty
                        // for each run.
                        val lastInteraction = Ref.ObjectRef<Any?>()
                        val interactions = argumentHolder2.eventSource.interactions
                        val collector = CollectorHelper(8, lastInteraction, argumentHolder2)
                        label = 1
                        if (suspendCall { interactions.collect(collector) } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            // Invokes the captured action as a suspending call and waits for it to finish.
            17 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val action = captured as ActionBase
                        label = 1
                        if (suspendCall { action.invoke() } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            // Loads results for the captured view model and returns the loader's value, whether it
            // finishes at once or after resuming.
            18 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val resultsViewModel = captured as ResultsViewModel
                        label = 1
                        return suspendCall { ResultsViewModel.loadResults(resultsViewModel) }
                    }
                    1 -> {
                        result.throwOnFailure()
                        return result.getOrThrow()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            // Loads standings for the captured view model and returns the loader's value, whether
            // it finishes at once or after resuming.
            19 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val standingsViewModel = captured as StandingsViewModel
                        label = 1
                        return suspendCall { StandingsViewModel.loadStandings(standingsViewModel) }
                    }
                    1 -> {
                        result.throwOnFailure()
                        return result.getOrThrow()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            // Loads the entity for the current pass, then publishes it, retries through a
            // background flow on connection problems, or shows the error.
            20 -> {
                val renriTraViewModel = captured as RenriTraViewModel
                val response: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val loadRenriTraUseCase = renriTraViewModel.loadRenriTraUseCase
                        // Pass id and restore flag are both read from current state before the
                        // load starts; later state changes do not affect this request.
                        val passId = (renriTraViewModel.currentState() as TimingPassState).passId
                        val restore = (renriTraViewModel.currentState() as TimingPassState).restore
                        label = 1
                        response = suspendCall {
                            // The use case runs a data load action through its runner, and the
                            // runner's result must be an Outcome.
                            loadRenriTraUseCase.runner.execute(DataLoadAction(loadRenriTraUseCase, restore, passId, null, 1))
                        }
                        if (response == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        response = result.getOrThrow()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Any Outcome other than Success or Failure throws.
                when (val outcome = response as Outcome) {
                    is Success -> {
                        val renriTraEntity = outcome.data as RenriTraEntity
                        // The loaded entity is applied through reducer variant 8.
                        renriTraViewModel.updateState(ReducerAction(renriTraEntity, 8))
                    }
                    is Failure -> {
                        val error = outcome.error
                        // Only a connection problem takes the flow path. The error is passed to
                        // the onEach handler, and the job lives in viewModelScope.
                        if (error == ConnectionProblem) {
                            flow(TimingPassSuspendLambda(renriTraViewModel, null, 10))
                                .flowOn(Dispatchers.IO)
                                .onEach(ContentSuspendLambda(renriTraViewModel, error, null, 24))
                                .launchIn(renriTraViewModel.viewModelScope)
                        } else {
                            // Every other failure goes straight to the error reducer with variant
                            // 2.
                            renriTraViewModel.updateState(ErrorReducer(error, 2))
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Jumps the list to the index held in label with zero offset; it never suspends.
            21 -> {
                result.throwOnFailure()
                val listScrollState = captured as ListScrollState
                val index = label
                val scrollPosition = listScrollState.scrollPosition
                // The item animator is reset only when the position really changes. Target 5 with
                // the list at index 5 and offset 0 leaves it alone; index 5 with offset 12, or any
                // other index, clears it.
                if (scrollPosition.indexState.intValue != index || scrollPosition.offsetState.intValue != 0) {
                    val itemAnimator = listScrollState.itemAnimator
                    itemAnimator.release()
                    itemAnimator.anchor = null
                    // Null and -1 mark that no anchor item is set.
                    itemAnimator.anchorIndex = -1
                }
                // Requests the index with offset 0, then clears lastKnownKey so the new index is
                // not tied to a previously seen item key.
                scrollPosition.requestPosition(index, 0)
                scrollPosition.lastKnownKey = null
                // Forces an immediate remeasure when a remeasurement handle is attached; otherwise
                // the new position waits for the next measure.
                listScrollState.remeasurement?.forceRemeasure()
            }
            // Observes a snapshot-derived value, transforms each value with mapLatest, and passes
            // the results to ObserverCollector.
            22 -> {
                val observerHolder = captured as ObserverHolder
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // mapLatest cancels a transform that is still running when a newer
                        // snapshot value arrives, so only the latest value is delivered.
                        val updates = snapshotFlow(ObserverCallback(observerHolder, 9))
                            .mapLatest(ApplyFlow(observerHolder, null, 18))
                        val collector = ObserverCollector(observerHolder, 1)
                        label = 1
                        if (suspendCall { updates.collect(collector) } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            // Collects the view model's events into an EmitHandler for as long as the events keep
            // coming.
            23 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val stateViewModel = captured as StateViewModel
                        val events = stateViewModel.events
                        val handler = EmitHandler(stateViewModel, 6)
                        label = 1
                        if (suspendCall { events.collect(handler) } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only if collection returns; the body then ends with
                // KotlinNothingValueException instead of Unit.
                throw KotlinNothingValueException()
            }
            // Chooses the custom tabs browser package, sets a cookie for the site, then updates
            // the settings data store.
            24 -> {
                val startupViewModel = captured as StartupViewModel
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val browserSetup = startupViewModel.browserSetup
                        val customTabs = browserSetup.customTabs
                        val packageNameFlow = customTabs.packageName
                        val context = customTabs.context
                        val packageManager = context.packageManager
                        // A plain web VIEW intent is used to find both the default handler and all
                        // handlers for web links.
                        val intent = Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"))
                        val sdkInt = Build.VERSION.SDK_INT
                        // API 33 and above use the flags-object overload; older versions pass int
                        // flags of 0.
                        val defaultHandler: ResolveInfo? = if (sdkInt >= 33) {
                            packageManager.resolveActivity(intent, ResolveFlags.none())
                        } else if (sdkInt >= 33) {
                            packageManager.resolveActivity(intent, ResolveFlags.none())
                        } else {
                            packageManager.resolveActivity(intent, 0)
                        }
                        // Null when no default handler resolves, which later keeps the
                        // default-handler branch from being chosen.
                        val defaultPackageName: String? = if (defaultHandler != null) {
                            defaultHandler.activityInfo.packageName
                        } else {
                            null
                        }
                        val handlers = if (sdkInt >= 33) {
                            packageManager.queryIntentActivities(intent, ResolveFlags.none())
                        } else if (sdkInt >= 33) {
                            packageManager.queryIntentActivities(intent, ResolveFlags.none())
                        } else {
                            packageManager.queryIntentActivities(intent, 0)
                        }
                        val customTabsPackages = ArrayList<String?>()
                        // Keeps only handlers whose package also resolves the custom tabs service,
                        // in query order.
                        for (handler in handlers) {
                            val serviceIntent = Intent()
                            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService")
                            serviceIntent.setPackage(handler.activityInfo.packageName)
                            val serviceSdkInt = Build.VERSION.SDK_INT
                            val resolveService: ResolveInfo? = if (serviceSdkInt >= 33) {
                                packageManager.resolveService(serviceIntent, ResolveFlags.none())
                            } else if (serviceSdkInt >= 33) {
                                packageManager.resolveService(serviceIntent, ResolveFlags.none())
                            } else {
                                packageManager.resolveService(serviceIntent, 0)
                            }
                            // Handlers without the service are skipped and cannot be selected.
                            if (resolveService != null) {
                                customTabsPackages.add(handler.activityInfo.packageName)
                            }
                        }
                        // No candidates sets the value to null, and exactly one candidate is used
                        // as is.
                        if (customTabsPackages.isEmpty()) {
                            packageNameFlow.value = null
                        } else if (customTabsPackages.size == 1) {
                            packageNameFlow.value = customTabsPackages[0]
                        } else if (!TextUtils.isEmpty(defaultPackageName) &&
                            !BrowserIntents.hasSpecializedHandler(context, intent) &&
                            customTabsPackages.contains(defaultPackageName)
                        ) {
                            packageNameFlow.value = defaultPackageName
                        } else if (customTabsPackages.contains("com.android.chrome")) {
                            packageNameFlow.value = "com.android.chrome"
                        } else if (customTabsPackages.contains("com.chrome.beta")) {
                            packageNameFlow.value = "com.chrome.beta"
                        } else if (customTabsPackages.contains("com.chrome.dev")) {
                            packageNameFlow.value = "com.chrome.dev"
                        } else if (customTabsPackages.contains("com.google.android.apps.chrome")) {
                            packageNameFlow.value = "com.google.android.apps.chrome"
                        }
                        // The cookie is set on the site's base URL before the data store write,
                        // whichever package was chosen.
                        val cookies = browserSetup.cookies
                        cookies.cookieManager.setCookie((cookies.urls as SiteUrls).baseUrl(), "webviewCookie=true;")
                        val settingsRepository = startupViewModel.settingsRepository
                        label = 1
                        // Runs only after the synchronous browser and cookie work above; the body
                        // waits for the write to finish.
                        val updated = suspendCall {
                            (settingsRepository.localSource as ContentHolder).store.dataStore
                                .updateData(SessionSyncSuspendLambda(2, 2, null))
                        }
                        if (updated == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            // Animates the holder's float animation state to 0 with a spring of stiffness 400 and
            // visibility threshold 0.5.
            25 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        @Suppress("UNCHECKED_CAST")
                        val animationState = (captured as ErrorHolder).animationState as AnimationState<Float, AnimationVector1D>
                        val animationSpec = spring(stiffness = 400.0f, visibilityThreshold = 0.5f)
                        label = 1
                        // sequentialAnimation true continues timing from the state's last frame
                        // rather than starting in a new frame.
                        if (suspendCall { animationState.animateTo(0.0f, animationSpec, sequentialAnimation = true) } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            // Verifies the selected purchase and returns a new confirm wall state built from the
            // outcome.
            26 -> {
                val bravaTorState = captured as BravaTorState
                val response: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val purchaseRepository = bravaTorState.purchaseRepository
                        // The selection may be null, and it is passed to verifyPurchase as it is.
                        val purchase = bravaTorState.selectedPurchase.value as GooglePurchaseDetail?
                        label = 1
                        response = suspendCall { purchaseRepository.verifyPurchase(purchase) }
                        if (response == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        response = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Failure copies the error into the current state; success stores the user only
                // when the data is User.Logged, otherwise the user becomes null.
                return when (val outcome = response as Outcome) {
                    is Failure -> (bravaTorState.currentState() as ConfirmWallScreenState).copy(error = outcome.error)
                    is Success -> {
                        val confirmWallScreenState = bravaTorState.currentState() as ConfirmWallScreenState
                        val data = outcome.data
                        confirmWallScreenState.copy(user = data as? User.Logged)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Applies a reset action before the purchase sync starts, so the screen updates before
            // the sync begins, then waits for the sync.
            27 -> {
                val bravaTorViewModel = captured as BravaTorViewModel
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        bravaTorViewModel.updateState(ResetAction(7))
                        val purchaseSync = bravaTorViewModel.purchaseSync
                        label = 1
                        if (suspendCall { purchaseSync.sync() } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            // Loads the stream and returns the next player screen state chosen from the outcome.
            28 -> {
                val basePlayerViewModel = captured as BasePlayerViewModel
                val response: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        response = suspendCall { basePlayerViewModel.loadStream() }
                        if (response == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        response = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return when (val outcome = response as Outcome) {
                    is Failure -> {
                        val error = outcome.error
                        // Access problems go to onAccessDenied and return the current state
                        // unchanged; other errors stop loading and show the error.
                        if (error is AccessProblem) {
                            BasePlayerViewModel.onAccessDenied(basePlayerViewModel)
                            basePlayerViewModel.currentState() as LandscapeVideoPlayerScreenState
                        } else {
                            (basePlayerViewModel.currentState() as LandscapeVideoPlayerScreenState)
                                .copy(isLoading = false, error = error)
                        }
                    }
                    is Success -> {
                        // Granted access returns whatever startPlayback yields; restricted access
                        // clears loading and error and stores the restriction.
                        when (val access = outcome.data as StreamAccess) {
                            is AccessGranted -> BasePlayerViewModel.startPlayback(basePlayerViewModel, access.stream)
                            is AccessRestricted -> (basePlayerViewModel.currentState() as LandscapeVideoPlayerScreenState)
                                .copy(isLoading = false, error = null, restriction = access.restriction as Restriction)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Every case number not matched above comes here and runs the content sync, so any
                // other number still casts captured to MoreViewModel.
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val contentSync = (captured as MoreViewModel).contentSync
                        label = 1
                        if (suspendCall { contentSync.sync() } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
        }
        // Bodies that complete without returning their own value end with Unit.
        return Unit
    }
}
