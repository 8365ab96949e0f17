/*
 * Packs many small callbacks into one class: an integer kind picked at construction chooses which
 * branch invoke runs. Two values captured at construction and invoke's own argument feed that
 * branch. Each branch casts the three values to the types it expects, so a kind built with
 * mismatched values fails with a ClassCastException only when it is invoked. Many branches return
 * a copy of a view model's current state with a few fields replaced, and the caller publishes that
 * copy. The other branches act through side effects such as registering observers, invalidating
 * scopes, playing video or drawing, and return Unit.
 */
package app.animation

import actions.PlacementAction
import adcache.CacheStore2
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.actions.AtCircuitScreenState
import app.actions.AtCircuitViewModel
import app.image2.DispatchingCallback
import app.codec2.ValueDecoder
import collection.GroupHolder
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.shared.FenriNex
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus
import com.fennovex.videoplayerlibrary.view.VideoPlayerView
import compose.CacheStore
import draw.DrawingScope
import drawing.drawShape
import effects.animateAndVibrate
import effects.handleContentClick
import app.util8.AppHelpers
import functions.Callback2
import app.holder.ResourceHolder
import io.ktor.http.HeaderValueParam
import io.ktor.http.auth.HeaderValueEncoding
import io.ktor.http.auth.HttpAuthHeader
import java.util.concurrent.CancellationException
import app.browse.config.AllVideosCollectionViewModel
import app.browse.config.CollectionListingScreenState
import app.browse.config.CollectionListingViewModel
import app.browse.config.GpCollectionListingScreenState
import app.browse.config.GpDetailScreenState
import app.browse.config.GpDetailViewModel
import lists.BuilderWithEpoch
import lists.ListBuilderScope
import app.settings.MainScreenState
import app.settings.MainScreenViewModel
import app.settings.SetForcedDarkModeAction
import app.moments.ui.MomentsFragment
import app.moments.ui.IxneRenViewHolder
import app.filters.MoreScreenState
import app.filters.MoreViewModel
import app.paywall.BravaTorScreenState
import app.paywall.BravaTorViewModel
import placement.LayoutPlacer
import playlist.ContentModel
import playables.ItemContent
import playlist.MomentsItem
import app.video.player.LiveVideoToPlayEntity
import app.video.player.VideoPlayerConfigBuilder
import app.player4.BaseListViewModel
import app.player4.LiveVideoPlayerScreenState
import app.player4.LoginViewModel
import app.player4.PlayerAction
import player.PlayerViewModel
import app.player4.RelatedVideosState
import app.player4.VideoClickAction
import app.player4.VideoPlayerScreenState
import renderers.ItemRenderer
import runtime.AppLifecycleState
import runtime.ObservableValue
import runtime.ObservedEntry
import runtime.Scheduler
import runtime.ScopeHolder
import runtime.ScopeLinked
import scopes.LambdaWrapper
import app.dorrolin.ListItemSelector
import shapes.DrawPath
import statestore.DataSource
import statestore.StandingsSource
import app.state2.BaseListener
import app.state2.ChangeGpDay
import app.state2.WelroLixViewModel
import app.state2.ScheduleItemRenderer
import app.state2.ScheduleTabScreenState
import app.state2.TimingMode
import app.listing.ui.SpeedTracker
import app.util4.UtilityBase
import urls.AppUrls
import analytics.MomentsViewModel

/**
 * Instances are immutable after construction, so the same kind always takes the same branch and
 * reuses the same captured receiver and argument on every call.
 */
class DispatchFunction(
    switch: Int,
    first: Any?,
    second: Any?,
) : (Any?) -> Any? {
    
    /**
     * Selects the branch in invoke; values 0 to 28 have their own branches and every other value
     * falls through to the drawing branch at the end.
     */
    val kind: Int = switch
    /**
     * First captured value; its expected type depends on kind, most often a view model, scope
     * holder or scheduler.
     */
    val receiver: Any? = first
    /**
     * Second captured value, typed per kind like receiver; in the state-copy branches it carries
     * the new data.
     */
    val argument: Any? = second
    
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = receiver as StandingsSource
                val params = argument as DataSource
                val state = arg as Map<*, *>
                // Builds the standings result from the source, the data source captured at
                // construction and the map passed in at call time.
                StandingsClassification(viewModel, state, params)
            }
            
            1 -> {
                val viewModel = receiver as MainScreenViewModel
                val params = argument as SetForcedDarkModeAction
                val action = arg as MainScreenState
                // Takes the dark mode flag from the captured action and reads the at-circuit
                // switch from its use case at each call, so the copy reflects that setting at the
                // moment of invocation.
                viewModel.state.copy(
                    isForcedDarkMode = params.darkModeOn,
                    atCircuitSwitchOn = viewModel.atCircuitModeUseCase.isEnabled()
                )
            }
            
            2 -> {
                val viewModel = receiver as MainScreenViewModel
                val params = argument as UserStatus
                val action = arg as MainScreenState
                viewModel.state.copy(
                    user = params
                )
            }
            
            3 -> {
                val viewModel = receiver as AtCircuitViewModel
                val params = argument as ArrayList<*>
                val state = arg as AtCircuitScreenState
                // Replaces only the fan news items: the fan news model is copied from the state
                // passed to invoke, while every other field comes from the view model's own state.
                viewModel.state.copy(
                    fanNewsModel = state.fanNewsModel.copy(
                        items = params
                    )
                )
            }
            
            4 -> {
                val callback = receiver as Callback2
                val holder = argument as ResourceHolder
                val context = arg as ContextState
                // Both values are read at call time, so the callback sees the context value and
                // the holder's current value as they are when invoked.
                callback.invoke(context.value, holder.current().value)
                Unit
            }
            
            5 -> {
                val state = receiver as ObservableValue<*>
                val callback = argument as ArrayList<*>
                val scope = arg as LayoutPlacer
                val placement = PlacementAction(callback, 3)
                // The placing flag is true only around the placement call and is false again once
                // it returns normally.
                scope.isPlacing = true
                placement.invoke(scope)
                scope.isPlacing = false
                state.value
                Unit
            }
            
            6 -> {
                val viewHolder = receiver as IxneRenViewHolder
                val momentsItem = argument as ContentModel
                val view = arg as View
                
                val htmlView = viewHolder.htmlView
                // The click is handled only when the holder has an enabled html view and the item
                // reports itself available; otherwise the click does nothing, with no animation or
                // vibration.
                if (htmlView != null && htmlView.enabled) {
                    if (momentsItem.isAvailable()) {
                        view.animateAndVibrate()
                        
                        val listener = viewHolder.listener as MomentsFragment
                        // Errors from handling the click go to the global throwable catcher
                        // instead of propagating out of the click listener.
                        try {
                            handleContentClick(listener.getActivity(), momentsItem)
                        } catch (e: Throwable) {
                            FenriNex.globalThrowableCatcher.invoke(e, null)
                        }
                    }
                }
                Unit
            }
            
            7 -> {
                val viewHolder = receiver as IxneRenViewHolder
                val momentsItem = argument as MomentsItem
                val link = arg as String
                
                val listener = viewHolder.listener as MomentsFragment
                // Any failure while opening the link with the moments player type, including the
                // cast of the listener's view model, goes to the global throwable catcher.
                try {
                    val viewModel = listener.viewModel as MomentsViewModel
                    val playerType = BlazePlayerType.MOMENTS
                    listener.handleLink(playerType, link)
                } catch (e: Throwable) {
                    FenriNex.globalThrowableCatcher.invoke(e, null)
                }
                Unit
            }
            
            8 -> {
                val collector = receiver as ScopeHolder
                val wrapper = argument as LambdaWrapper
                // Appends an entry pairing the call's argument with the captured wrapper to the
                // holder's entries.
                collector.entries.add(ObservedEntry(arg, wrapper))
                Unit
            }
            
            9 -> {
                val cache = receiver as Set<Any?>
                val scope = argument as ScopeHolder
                
                // Only arguments contained in the captured set are looked up; for those, every
                // wrapper the scope map holds for the argument is queued in the scope's
                // invalidated collection.
                if (cache.contains(arg)) {
                    val map = scope.scopeMap
                    val disposables = scope.invalidated
                    val contents = map.get(arg)
                    
                    // The map value is either absent, a single wrapper, or a group whose metadata
                    // words describe which of its elements are taken.
                    when (contents) {
                        null -> Unit
                        is GroupHolder -> {
                            val group = contents
                            val items = group.elements
                            val bitmap = group.metadata
                            
                            // The scan covers metadata words 0 through size minus 2, so a metadata
                            // array of fewer than two words yields no wrappers.
                            val maxIndex = bitmap.size - 2
                            if (maxIndex >= 0) {
                                var element = 0
                                while (true) {
                                    var value = bitmap[element]
                                    // Each metadata word is first tested as a whole against a bit
                                    // mask; words that fail the test are skipped without looking
                                    // at their individual bytes.
                                    val shouldRelease = (value.inv() shl 7 and value and -9187201950435737472L) != -9187201950435737472L
                                    
                                    if (shouldRelease) {
                                        // Inner words have all 8 bytes checked and the last
                                        // scanned word has 7. For element below maxIndex the
                                        // difference is negative, its inverse is non-negative and
                                        // shifting right by 31 gives 0, so 8; at element equal to
                                        // maxIndex the difference is 0, its inverse is -1 and the
                                        // shift gives 1, so 7.
                                        val bitsToCheck = 8 - ((element - maxIndex).inv() ushr 31)
                                        for (i in 0 until bitsToCheck) {
                                            // Each byte below 0x80 selects the item at element
                                            // times 8 plus the byte position, so byte 3 of word 2
                                            // selects items[19]; the word is then shifted right to
                                            // bring the next byte down.
                                            if (value and 0xFFL < 0x80L) {
                                                val index = (element shl 3) + i
                                                val disposable = items[index] as LambdaWrapper
                                                disposables.add(disposable)
                                            }
                                            value = value shr 8
                                        }
                                        
                                        // A word scanned with fewer than 8 bytes is the last one,
                                        // so the loop ends there.
                                        if (bitsToCheck != 8) break
                                    }
                                    
                                    if (element == maxIndex) break
                                    element++
                                }
                            }
                        }
                        else -> {
                            // A value that is neither null nor a group must be a single wrapper
                            // and is queued directly.
                            val disposable = contents as LambdaWrapper
                            disposables.add(disposable)
                        }
                    }
                }
                Unit
            }
            
            10 -> {
                val scope = receiver as ScopeLinked
                val disposable = argument as GroupHolder?
                scope.record(arg)
                disposable?.add(arg)
                Unit
            }
            
            11 -> {
                val scheduler = receiver as Scheduler
                val parent = argument as Throwable?
                val throwable = arg as Throwable?
                
                synchronized(scheduler.lock) {
                    // The close cause is the captured parent throwable, with the call's throwable
                    // attached as suppressed unless that one is null or a CancellationException.
                    // With no parent the close cause is null, whatever the call's throwable is.
                    val finalError = if (parent != null) {
                        if (throwable != null) {
                            val error = if (throwable is CancellationException) null else throwable
                            if (error != null) {
                                AppHelpers.attachSuppressed(parent, error)
                            }
                        }
                        parent
                    } else null
                    
                    scheduler.closeCause = finalError
                    val state = scheduler.stateFlow
                    // The state moves to ShutDown inside the same lock, so code that takes the
                    // lock sees the close cause and the shut-down state together.
                    state.updateState(null, AppLifecycleState.ShutDown)
                }
                Unit
            }
            
            12 -> {
                val viewModel = receiver as GpDetailViewModel
                val events = argument as ArrayList<*>
                val state = arg as CollectionListingScreenState
                // Replaces the listing data with the captured events and hides the load more
                // button.
                viewModel.state.copy(data = events, loadMoreButtonVisible = false)
            }
            
            13 -> {
                val viewModel = receiver as CollectionListingViewModel
                val events = argument as ArrayList<*>
                val state = arg as GpCollectionListingScreenState
                // Sets the captured events as data and clears any previous error.
                viewModel.state.copy(data = events, error = null)
            }
            
            14 -> {
                val viewModel = receiver as AllVideosCollectionViewModel
                val events = argument as ArrayList<*>
                val state = arg as GpDetailScreenState
                viewModel.state.copy(data = events, loadMoreButtonVisible = false)
            }
            
            15 -> {
                val viewModel = receiver as MomentsViewModel
                val currentTime = argument as MomentsItem
                val nextTime = arg as MomentsItem?
                
                if (nextTime != null) {
                    // The view model is told about the loaded item before placement, including
                    // when the item ends up not inserted below.
                    viewModel.onItemLoaded(nextTime)
                    
                    val events = viewModel.items
                    val eventList = events.toMutableList()
                    
                    // Insert before the first item ordered after the current one
                    val timeThreshold = eventList.indexOfFirst {
                        (it as MomentsItem).order > currentTime.order
                    }
                    
                    // With no item ordered after the current one the target is the end of the
                    // list. For example, orders 1, 3, 5 with current order 3 give index 2, and
                    // orders 1, 3 also give index 2, the list size.
                    val targetIndex = if (timeThreshold >= 0) timeThreshold else eventList.size
                    
                    // If the view model's current index has reached the target position the item
                    // is not inserted; only an ad carried by an ad playable content is kept, in
                    // the shared ad model cache.
                    if (viewModel.currentIndex >= targetIndex) {
                        val item = nextTime.content
                        val adPlayable = item as? ItemContent.AdPlayable
                        val ad = adPlayable?.ad
                        ad?.let {
                            CacheStore2.adModels.put(123456, it)
                        }
                    } else {
                        // Insertion works on a mutable copy, which then replaces the view model's
                        // items and is pushed to the items flow.
                        eventList.add(targetIndex, nextTime)
                        viewModel.items = eventList
                        
                        if (eventList.isNotEmpty()) {
                            val state = viewModel.itemsFlow
                            state.updateState(null, eventList)
                        }
                    }
                }
                Unit
            }
            
            16 -> {
                val viewModel = receiver as BravaTorViewModel
                val events = argument as ArrayList<*>
                val state = arg as BravaTorScreenState
                viewModel.state.copy(
                    subscriptionList = events
                )
            }
             
            17 -> {
                val viewModel = receiver as BravaTorViewModel
                val user = argument as UserStatus
                val state = arg as BravaTorScreenState
                // Signed in only when the status is a logged user; subscription is decided by the
                // view model for the same status.
                viewModel.state.copy(
                    userSignedIn = user is User.Logged,
                    userAlreadySubscribed = viewModel.isSubscribed(user)
                )
            }
             
            18 -> {
                val viewModel = receiver as PlayerViewModel
                val userStatus = argument as UserStatus
                val state = arg as LiveVideoPlayerScreenState
                viewModel.state.copy(
                    user = userStatus
                )
            }
             
            19 -> {
                val builder = receiver as VideoPlayerConfigBuilder
                val viewRef = argument as ObservableValue<*>
                val view = arg as View
                
                // The view's context must be a fragment activity, because the config builder is
                // given it to reach its fragment manager.
                val context = view.context as FragmentActivity
                val configuration = builder.withFragmentManager(context)
                
                // Live entities resume with the saved setup, and anything else starts playback
                // with 0L and the configuration's controls; either call is skipped when the
                // observed value holds no player.
                if (builder is LiveVideoToPlayEntity) {
                    val player = viewRef.value as VideoPlayerView?
                    player?.playWithSavedSetup(configuration.playbackConfig)
                } else {
                    val players = viewRef.value as VideoPlayerView?
                    players?.playVideo(
                        configuration.playbackConfig,
                        0L,
                        configuration.controls
                    )
                }
                Unit
            }
             
            20 -> {
                val epoch = receiver as BuilderWithEpoch
                val builder = argument as SpeedTracker
                val property = arg as Float
                // The consumer's result is what this branch returns; the dispatch below happens
                // whatever that result is.
                val positive = epoch.consumer.consume(property)
                // The packed Long holds the raw bits of 0.0f in its upper 32 bits and the raw bits
                // of the negated property in its lower 32. Masking stops a negative Int from
                // sign-extending into the upper half; for property 2.5f the lower half holds the
                // bits of -2.5f.
                builder.dispatch(
                    1,
                    (0.0f.toRawBits().toLong() shl 32) or ((-property).toRawBits().toLong() and 0xFFFFFFFFL)
                )
                positive
            }
             
            21 -> {
                val data = receiver as BaseListViewModel
                val events = argument as ArrayList<*>
                val state = arg as RelatedVideosState
                data.state.copy(
                    data = events,
                    loadMoreButtonVisible = false
                )
            }
             
            22 -> {
                val viewModel = receiver as LoginViewModel
                val action = argument as PlayerAction
                val state = arg as VideoPlayerScreenState
                // The action must be a video click, so any other player action throws a
                // ClassCastException here.
                viewModel.state.copy(
                    currentVideo = (action as VideoClickAction).video
                )
            }
             
            23 -> {
                val viewModel = receiver as LoginViewModel
                val userStatus = argument as UserStatus
                val state = arg as VideoPlayerScreenState
                viewModel.state.copy(
                    user = userStatus
                )
            }
             
            24 -> {
                val header = receiver as HttpAuthHeader.Parameterized
                val key = argument as HeaderValueEncoding
                val value = arg as HeaderValueParam
                // Delegates to the header class's helper with the captured header, the encoding
                // and the call's parameter.
                HttpAuthHeader.Parameterized.a(header, key, value)
            }
             
            25 -> {
                val viewModel = receiver as MoreViewModel
                val user = argument as UserStatus
                val state = arg as MoreScreenState
                val currentState = viewModel.state
                // The phone number is read from the url provider, which must be an AppUrls, at
                // each call.
                val phoneNumber = (viewModel.urlProvider as AppUrls).userPhone()
                currentState.copy(
                    user = user,
                    userPhone = phoneNumber
                )
            }
             
            26 -> {
                val state = receiver as ScheduleTabScreenState
                val events = argument as Function1<*, *>
                val scope = arg as ListBuilderScope
                
                // Two fixed renderers, indices 0 and 1, are added as single items ahead of the
                // session list, followed by one item per session.
                val renderer1 = ScheduleItemRenderer(state, events, 0)
                scope.addItem(
                    content = CacheStore(renderer1, true, -2122816432)
                )
                
                val renderer2 = ScheduleItemRenderer(state, events, 1)
                scope.addItem(
                    content = CacheStore(renderer2, true, -482303367)
                )
                
                val sessions = state.items
                val decoder = ValueDecoder(26)
                val size = sessions.size
                val key = DispatchingCallback(10, decoder, sessions)
                val contentType = ListItemSelector(sessions, 3)
                val renderer3 = ItemRenderer(sessions, state, events, 1)
                
                // The session items share one size, a key function and a content type selector
                // built over the same session list, so all three stay consistent with it.
                scope.addItems(
                    size,
                    key,
                    contentType,
                    CacheStore(renderer3, true, 802480018)
                )
                Unit
            }
             
            27 -> {
                val viewModel = receiver as WelroLixViewModel
                val events = argument as BaseListener
                val state = arg as ScheduleTabScreenState
                val info = viewModel.state
                // The event must be a ChangeGpDay. Its date becomes the current day and selects
                // the broadcasts, which are requested in track time when the screen state's timing
                // mode is TRACK_TIME.
                val gpDay = (events as ChangeGpDay).gpDay.date
                val maybeEvents = viewModel.event.broadcastsFor(
                    gpDay,
                    state.timingMode == TimingMode.TRACK_TIME
                )
                info.copy(
                    currentGpDay = gpDay,
                    currentBroadcasts = maybeEvents
                )
            }
             
            28 -> {
                val viewModel = receiver as WelroLixViewModel
                val user = argument as UserStatus
                val currentState = arg as ScheduleTabScreenState
                
                // The alarm flag is read from settings under the session_alarms key at each call,
                // alongside the new user.
                viewModel.state.copy(
                    isSessionsAlarms = viewModel.settings.isEnabled("session_alarms"),
                    user = user
                )
            }
            
            else -> {
                val data = receiver as UtilityBase
                val path = argument as DrawPath
                val scope = arg as DrawingScope
                
                // Content is drawn first, so the shape, drawn only when highlighted or selected,
                // lies on top of it.
                scope.drawContent()
                
                if (data.isHighlighted.value as Boolean || data.isSelected.value as Boolean) {
                    scope.drawShape(path)
                }
                Unit
            }
        }
    }
}
