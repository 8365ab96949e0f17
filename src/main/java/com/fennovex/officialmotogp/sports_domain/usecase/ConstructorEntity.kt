/*
 * A single one-argument function whose invoke picks, by the integer kind, one of sixteen numbered
 * bodies or a fallback for any other value. Each body reads its captured values from the four
 * untyped fields and its argument from p1, casting both to the types it expects. Callers use the
 * primary constructor with an explicit kind, or a secondary constructor that fixes kind 11, 10 or
 * 12 and moves arguments into particular fields. No body reads state written by another kind;
 * results reach callers through return values, Ref holders and the objects passed in.
 */
package com.fennovex.officialmotogp.sports_domain.usecase

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus
import com.fennovex.videoplayerlibrary.view.VideoPlayerView
import app.welrolix.ComposeLambdaDispatcher
import app.welrolix.DispatchFunction
import kotlin.jvm.internal.Ref
import app.standings2.ListItemRenderer
import app.state2.WelroLixViewModel
import app.state2.ScheduleTabScreenState
import app.analytics3.LifecycleStateObserver
import app.video.player.LiveVideoToPlayEntity
import app.video.player.VideoPlayerConfigBuilder
import app.effects.LoginViewModel
import app.effects.ResetPasswordFormErrors
import app.effects.ResetPasswordScreenState
import app.event.CategoryEntity
import app.event.ResultLastSessionEntity
import app.event.ResultsEventEntity
import app.event.ResultsSessionEntity
import app.event.ScheduleEntity
import app.tabs3.TabClickAction
import app.tabs3.TabItem
import app.modal.feature.ToolbarController
import app.modal.feature.ToolbarEventBase
import app.modal.feature.ToolbarState
import app.modal.feature.ToolbarSwitchEvent
import app.modal.feature.ToolbarToggleEvent
import app.state.VideoArchiveRail
import app.webview.NavigationWebViewClient
import app.webview.WebViewChromeClient

/**
 * Shared function body; [kind] selects which of the captured-value lambdas runs.
 */
class ConstructorEntity(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Fixes kind 11 and stores semantics in first and tabTag in second, the reverse of the
     * parameter order; kind 11 reads them back from those same slots.
     */
    constructor(
        tabTag: String,
        semantics: String,
        onTabClick: Function1<*, *>,
        rowToolbar: TabItem
    ) : this(semantics, tabTag, onTabClick, rowToolbar, 11)

    /**
     * Fixes kind 10, storing orientation in fourth after placeholderIndices in third, which is
     * where kind 10 reads them; count is not stored.
     */
    constructor(
        items: ArrayList<*>,
        index: Ref.IntRef,
        placeholderIndices: List<*>,
        count: Int,
        orientation: o0.n
    ) : this(items, index, placeholderIndices, orientation, 10)

    /**
     * Fixes kind 12 and stores props in second and sponsorImage in third, swapping their parameter
     * order to match what kind 12 reads.
     */
    constructor(
        cards: List<*>,
        sponsorImage: nf0.r_2,
        props: String,
        itemType: VideoArchiveRail
    ) : this(cards, props, sponsorImage, itemType, 12)

    /**
     * A kind paired with fields or an argument of other types fails with ClassCastException at the
     * first cast. Kinds 0, 1, 4, 13 and 15 return a computed object, kind 6 returns null, the
     * fallback returns a new u0.y_2, and the rest return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Picks the session to show from the list passed in p1.
                val eventEntity = first as ResultsEventEntity?
                val sessionName = second as String?
                val resultLastSessionEntity = third as ResultLastSessionEntity?
                val categoryEntity = fourth as CategoryEntity?
                val resultsSessionEntities = p1 as List<ResultsSessionEntity>
                // Test events skip the search and hand the whole list to ye0.m_2.x0.
                if (eventEntity == null || !eventEntity.isTest) {
                    var index = 0
                    var findLastResultSession: ResultsSessionEntity? = null
                    var firstSession: ResultsSessionEntity? = null
                    var sessionFinishedResult: ResultsSessionEntity? = null
                    var findResultSession: ResultsSessionEntity? = null
                    // The result is the first of these that exists: a session whose label equals
                    // sessionName, which ends the loop; a session matching the last result's short
                    // name; the first FINISHED session; the first session. An empty list returns
                    // null.
                    for (resultsSessionEntity in resultsSessionEntities) {
                        val nextIndex = index + 1
                        // Runs before the label check, so a FINISHED session is recorded even when
                        // it is also the label match.
                        if (sessionFinishedResult == null && resultsSessionEntity.status == "FINISHED") {
                            sessionFinishedResult = resultsSessionEntity
                        }
                        if (resultsSessionEntity.label == sessionName) {
                            findResultSession = resultsSessionEntity
                            break
                        }
                        // The first element is only stored as the fallback and never reaches the
                        // last-result check below.
                        if (index == 0) {
                            index = nextIndex
                            firstSession = resultsSessionEntity
                            continue
                        }
                        val eventShortName = eventEntity?.shortName
                        val lastEventShortName = resultLastSessionEntity?.eventEntity?.shortName
                        if (eventEntity != null && eventShortName == lastEventShortName) {
                            // Once the event short names match, categoryEntity and
                            // resultLastSessionEntity are dereferenced with !!, so both must be
                            // non-null at that point.
                            if (categoryEntity!!.legacyId == resultLastSessionEntity!!.categoryEntity.legacyId &&
                                resultsSessionEntity.label == resultLastSessionEntity.shortName
                            ) {
                                index = nextIndex
                                // Later matches overwrite earlier ones. With labels [FP1, FP2,
                                // RAC], sessionName null and a last-result short name of FP2 for
                                // the same event and category, FP2 is returned even if FP1 is
                                // FINISHED.
                                findLastResultSession = resultsSessionEntity
                                continue
                            }
                        }
                        index = nextIndex
                    }
                    return findResultSession ?: findLastResultSession ?: sessionFinishedResult ?: firstSession
                }
                return ye0.m_2.x0(resultsSessionEntities)
            }

            1 -> {
                val view = first as WebView
                val configWebView = second as (WebView) -> Unit
                val webViewChrome = third as WebViewChromeClient
                val webViewClient = fourth as NavigationWebViewClient
                // Detaches the WebView from any current parent, because Android throws
                // IllegalStateException when a view that already has a parent is added to another
                // one.
                val p: ViewGroup? = view.parent as? ViewGroup
                p?.removeView(view)

                // The caller's configuration runs first, so the JavaScript, DOM storage and layout
                // settings below replace any values it set for them.
                configWebView.invoke(view)

                view.settings.javaScriptEnabled = true
                view.settings.domStorageEnabled = true

                view.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                // The clients are attached last, after all settings are in place, and the same
                // WebView instance is returned.
                view.webChromeClient = webViewChrome
                view.webViewClient = webViewClient

                return view
            }

            2 -> {
                val stateHolder = first as d0.d_2
                val animatedValue = second as d0.l_2
                val onValueChange = third as ((d0.d_2) -> Unit)?
                val isFinished = fourth as Ref.BooleanRef
                // Recomputes the value from the current one. On a change it writes the new value
                // to both holders, notifies, calls a() on p1 and sets isFinished. With no change
                // it only notifies.
                val frameClock = p1 as d0.j_2

                d0.e_2.s(frameClock, stateHolder.c)

                val valueState = frameClock.e
                val newValue = d0.d_2.a(stateHolder, valueState.value)

                // The comparison uses equals, so an equal but distinct object counts as unchanged.
                if (newValue != valueState.value) {
                    stateHolder.c.b.value = newValue
                    animatedValue.b.value = newValue
                    onValueChange?.invoke(stateHolder)
                    frameClock.a()
                    isFinished.element = true
                } else {
                    onValueChange?.invoke(stateHolder)
                }

                return Unit
            }

            3 -> {
                val targetFrameState = first as r1.v0_2
                val configHolder = second as d0.h0_2
                val elapsedTime = third as Ref.FloatRef
                val scope = fourth as zf0.d0_2
                val timeInNanos = p1 as Long

                val frameState = targetFrameState.value as r1.l2_2?
                val targetTime = if (frameState != null) (frameState.value as Number).toLong() else timeInNanos
                val animations = configHolder.a

                // Long.MIN_VALUE in c marks an unset start time. The start is also reset when the
                // value held in elapsedTime differs from the current d0.e_2.m result; every item
                // is then flagged to restart from the new start.
                if (configHolder.c == Long.MIN_VALUE || elapsedTime.element != d0.e_2.m(scope.coroutineContext)) {
                    configHolder.c = timeInNanos
                    val items = animations.a
                    val size = animations.c
                    for (i in 0 until size) {
                        (items[i] as d0.f0_2).f = true
                    }
                    elapsedTime.element = d0.e_2.m(scope.coroutineContext)
                }

                val frameTimeNanos = elapsedTime.element
                // The comparison is with 0f exactly; any other value, however small, goes to the
                // division below.
                if (frameTimeNanos == 0f) {
                    // Without a duration scale every animation jumps to its target value.
                    val items = animations.a
                    val size = animations.c
                    for (i in 0 until size) {
                        val item = items[i] as d0.f0_2
                        item.c.value = item.d.c
                        item.f = true
                    }
                } else {
                    // Play time is elapsed nanoseconds divided by the elapsedTime value. For
                    // example, a target of 3_000_000 and a start of 1_000_000 give 2_000_000 with
                    // a divisor of 1, or 1_000_000 with a divisor of 2.
                    val playTime = ((targetTime - configHolder.c) / frameTimeNanos).toLong()
                    val items = animations.a
                    val size = animations.c

                    var allFinished = true

                    for (i in 0 until size) {
                        val item = items[i] as d0.f0_2
                        if (!item.e) {
                            item.G.b.value = false
                            // A restarting item records the current play time as its offset, so
                            // its own animationTime starts at 0 on this call.
                            if (item.f) {
                                item.f = false
                                item.F = playTime
                            }
                            val animationTime = playTime - item.F
                            item.c.value = item.d.f(animationTime)
                            item.e = item.d.c(animationTime)
                        }
                        // Checked after the update, so an item that finishes on this call no
                        // longer holds allFinished false.
                        if (!item.e) {
                            allFinished = false
                        }
                    }

                    // The d flag is true while at least one item is still unfinished; with no
                    // items it becomes false.
                    configHolder.d.value = !allFinished
                }

                return Unit
            }

            4 -> {
                val sideEffect = first as LoginViewModel
                val passwordReset = second as Ref.BooleanRef
                val email = third as Ref.ObjectRef<String?>
                val errorMessage = fourth as Ref.ObjectRef<String?>
                // Builds a new state by copy: loading stops, the email error is kept, and the
                // second form error is replaced by errorMessage's current content.
                val state = sideEffect.getState() as ResetPasswordScreenState
                val formErrors = (sideEffect.getState() as ResetPasswordScreenState).resetPasswordFormErrors
                return state.copy(
                    passwordReset = passwordReset.element,
                    email = email.element,
                    isLoading = false,
                    resetPasswordFormErrors = ResetPasswordFormErrors(formErrors.emailError, errorMessage.element)
                )
            }

            5 -> {
                val playTimeNanos = first as Ref.FloatRef
                val animation = second as ca.b_2
                val scope = third as h0.n2_2
                val block = fourth as bn.f_2
                val timeInNanos = p1 as d0.j_2

                // delta is the p1 value minus the total already accumulated in playTimeNanos.
                val delta = (timeInNanos.e.value as Number).toFloat() - playTimeNanos.element
                // When delta fails the h0.d1_2.a check, the part left after animation.c is checked
                // again. If that remainder also fails, a() is called on p1 and block is skipped
                // for this call.
                if (!h0.d1_2.a(delta)) {
                    val nextDelta = delta - animation.c(scope, delta)
                    if (!h0.d1_2.a(nextDelta)) {
                        timeInNanos.a()
                        return Unit
                    }
                    // The full delta is accumulated, not only the remainder.
                    playTimeNanos.element += delta
                }

                // A true result from block also calls a() on p1.
                val didFinish = block.invoke(playTimeNanos.element) as Boolean
                if (didFinish) {
                    timeInNanos.a()
                }
                return Unit
            }

            6 -> {
                val tagStore = first as h40.i_2
                val action = second as String
                val prevAction = third as String
                val modTime = fourth as c6.e_2

                val tags = p1 as c6.b_2

                // The branch depends on whether the action stored under key d equals the incoming
                // action.
                if ((nw.e_2.y(tags, h40.i_2.d, "") as String) == action) {
                    val actionTime = tagStore.c(tags, action)
                    // The entry is moved only when its stored a differs from prevAction. Removal
                    // and the re-add into the modTime set happen under the tagStore lock.
                    if (actionTime != null && actionTime.a != prevAction) {
                        synchronized(tagStore) {
                            tagStore.d(tags, action)
                            val actions = HashSet<Any?>(nw.e_2.y(tags, modTime, HashSet<Any?>()) as Collection<*>)
                            actions.add(action)
                            tags.f(modTime, actions)
                        }
                    }
                } else {
                    val countKey = h40.i_2.c
                    var size = nw.e_2.y(tags, countKey, 0L) as Long
                    // The test is for exactly 30, so eviction happens only when the stored count
                    // is 29. The count is then cut to 28 here and stored as 29 below, which keeps
                    // it at 29.
                    if (size + 1L == 30L) {
                        // Drops the oldest stored entry before adding a new one.
                        synchronized(tagStore) {
                            val tmpSize = nw.e_2.y(tags, countKey, 0L) as Long
                            var minActionRep = ""
                            var actions: Set<*> = HashSet<Any?>()
                            var smallestActionTime: String? = null
                            // Scans every set-valued entry for its smallest string and remembers
                            // which key and set it came from.
                            for (entry in tags.a().entries) {
                                val value = entry.value
                                if (value is Set<*>) {
                                    for (actionTime in value as Set<String>) {
                                        val current = smallestActionTime
                                        // Strings are compared lexicographically, so "10" sorts
                                        // before "9".
                                        if (current != null && current <= actionTime) {
                                            continue
                                        }
                                        minActionRep = (entry.key as c6.e_2).a
                                        smallestActionTime = actionTime
                                        actions = value
                                    }
                                }
                            }
                            // The set is copied before the removal, so the set object read from
                            // the store is not changed in place.
                            val remaining = HashSet<Any?>(actions)
                            remaining.remove(smallestActionTime)
                            // The reduced set is written back under a key built from the owning
                            // entry's a value.
                            tags.f(fc.a_2.K(minActionRep), remaining)
                            size = tmpSize - 1L
                            tags.e(h40.i_2.c, size)
                        }
                    }
                    // Adds the action to the modTime set, raises the count by one and records the
                    // action as the latest, so the next call with the same action takes the first
                    // branch.
                    val actions = HashSet<Any?>(nw.e_2.y(tags, modTime, HashSet<Any?>()) as Collection<*>)
                    actions.add(action)
                    tags.f(modTime, actions)
                    tags.e(h40.i_2.c, size + 1L)
                    tags.e(h40.i_2.d, action)
                }
                return null
            }

            7 -> {
                val tagStore = first as r1.v0_2
                val address = second as Function0<*>
                val composition = third as r1.v0_2
                val contentState = fourth as r1.v0_2

                // Registers the new observer on the lifecycle of the owner held in contentState.
                // The returned c2.b_2 of kind 5 receives both the observer and that state.
                val o = LifecycleStateObserver(tagStore, address, composition)
                (contentState.value as LifecycleOwner).lifecycle.a(o)
                return c2.b_2(5, o, contentState)
            }

            8 -> {
                val onShow = first as Function0<*>
                val onHide = second as Function0<*>
                val state = third as ToolbarController
                val onToggleChange = fourth as (Boolean) -> Unit

                val event = p1 as ToolbarEventBase

                // ON and OFF only run their callbacks. Any other event that is not a
                // ToolbarToggleEvent throws aa0.t_2(11).
                if (event == ToolbarSwitchEvent.ON) {
                    onShow.invoke()
                } else if (event == ToolbarSwitchEvent.OFF) {
                    onHide.invoke()
                } else {
                    if (event !is ToolbarToggleEvent) {
                        throw aa0.t_2(11)
                    }
                    val value = event.value
                    val stateFlow = state.stateFlow
                    // The new state keeps the current showAtCircuitSwitch and replaces only the
                    // toggle value. It is pushed to stateFlow before onToggleChange runs, so the
                    // callback sees the updated state.
                    val showAtCircuitSwitch = (state.state.a.value as ToolbarState).showAtCircuitSwitch
                    val newState = ToolbarState(showAtCircuitSwitch, value)
                    stateFlow.k(null, newState)
                    onToggleChange.invoke(value)
                }

                return Unit
            }

            9 -> {
                val constraintRef = first as l4.g_2
                val bottomStart = second as l4.g_2
                val hasMaxWidth = third as r1.l2_2
                val weight = fourth as r1.l2_2

                val cs = p1 as l4.f_2

                // When hasMaxWidth is true, only constraintRef is used. Otherwise the fixed values
                // shown and the bottomStart reference are applied. Both paths then set preferWrap
                // and choose l4.z_2.b or l4.z_2.c from weight.
                if (hasMaxWidth.value as Boolean) {
                    l4.f_2.c(cs, constraintRef)
                } else {
                    val c = cs.c
                    l4.f_2.e(cs, c.d, c.f, 16f, 16f, 1.0f, 48)
                    jb.e_2.A(cs.g, bottomStart.e, 13, 4)
                }
                cs.i(l4.r_2(null, "preferWrap"))

                cs.h(if (weight.value as Boolean) l4.z_2.b else l4.z_2.c)

                return Unit
            }

            10 -> {
                val items = first as MutableList<Int>?
                val index = second as Ref.IntRef
                val placeholderIndices = third as List<*>
                val orientation = fourth as o0.n
                val lazyListInfo = p1 as p0.l1_2

                // A null e gives a count of 0, so 0 is still appended for that call.
                val itemCount = lazyListInfo.e?.a() ?: 0
                var estimatedTotalSize = 0

                // Per the packing, a width of 100 and a height of 40 give (100 shl 32) or 40.
                // Vertical reads 40 from the low bits, any other orientation reads 100 from the
                // high bits.
                for (i in 0 until itemCount) {
                    // Sizes are packed as width in the high and height in the low 32 bits.
                    val size = if (orientation.q == h0.l1_2.Vertical) {
                        (lazyListInfo.e?.b(i) ?: 0L) and 0xffffffffL
                    } else {
                        (lazyListInfo.e?.b(i) ?: 0L) shr 32
                    }
                    estimatedTotalSize += size.toInt()
                }

                // One total is appended on every call, so items grows by one entry per invocation.
                items?.add(estimatedTotalSize)

                // index stops advancing once it equals the number of placeholder indices.
                if (index.element != placeholderIndices.size) {
                    index.element++
                }

                return Unit
            }

            11 -> {
                val tabTag = second as String
                val semantics = first as String
                val onTabClick = third as Function1<*, *>
                val rowToolbar = fourth as TabItem

                val properties = p1 as q3.a0_2

                // Sets the tab tag first, then adds an entry pairing the semantics string with a
                // TabClickAction of kind 1 around onTabClick and rowToolbar.
                q3.y_2.c(properties, tabTag)
                val clickAction = TabClickAction(onTabClick, rowToolbar, 1)
                properties.a(q3.m_2.b, q3.a_2(semantics, clickAction))

                return Unit
            }

            12 -> {
                val cards = first as List<*>
                val sponsorImage = third as nf0.r_2
                val props = second as String
                val itemType = fourth as VideoArchiveRail

                val layout = p1 as n0.j_2

                val size = cards.size
                val itemContent = ListItemRenderer(cards, sponsorImage, props, itemType, 1)
                // Passes the card count as the item count and a ListItemRenderer of kind 1 over
                // the same cards.
                n0.j_2.s(layout, size, null, b2.g_2(itemContent, true, 943880149), 6)

                return Unit
            }

            13 -> {
                val viewPlayer = first as r1.v0_2
                val tag: Activity = second as f.o
                val playerMode = third as VideoPlayerConfigBuilder
                val observer = fourth as Function1<*, *>

                val p = p1 as Context

                // Looks the player up in the activity rather than creating a new one.
                val view = tag.findViewById<VideoPlayerView>(R.id.videoPlayerView)

                // The player is detached from its old parent and sized to fill its new one.
                // Playback events go to observer through a DispatchFunction of kind 8.
                if (view != null) {
                    val playerParent = view.parent
                    val p2: ViewGroup? = playerParent as? ViewGroup
                    p2?.removeView(view)

                    view.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    view.setPlaybackListener(DispatchFunction(observer, 8))
                }

                // Stored even when the lookup returned null, which clears any earlier player in
                // viewPlayer.
                viewPlayer.value = view

                // Only live entities start playback here, passing -1L; p must then be a
                // FragmentActivity or the cast throws.
                if (playerMode is LiveVideoToPlayEntity) {
                    val data = playerMode.withActivity(p as FragmentActivity)
                    (viewPlayer.value as VideoPlayerView?)?.playVideo(data.videoToPlay, -1L, data.youboraSetup)
                }

                // Falls back to an empty View so the caller always gets a view.
                return (viewPlayer.value as VideoPlayerView?) ?: View(p)
            }

            14 -> {
                val name = first as Ref.ObjectRef<Any?>
                val index = second as ComposeLambdaDispatcher
                val configs = third as t3.g_2
                val type = fourth as a0.a0_2

                val range = p1 as List<*>

                // p1 must hold at least two numbers; fewer throws IndexOutOfBoundsException.
                val fromIndex = (range[0] as Number).toInt()
                val toIndex = (range[1] as Number).toInt()

                // Appends the dispatcher's text for the range to the accumulated text. For
                // example, "ab" plus "cd" for the range 2 to 4 stores "abcd" and then calls g(4,
                // 4).
                val text = (name.element as String?) + (index.invoke(configs.b, fromIndex, toIndex) as String?)
                name.element = text

                type.g(toIndex, text.length)

                return Unit
            }

            15 -> {
                val event = first as WelroLixViewModel
                val schedule = second as ScheduleEntity
                val isLive = third as UserStatus
                val userStatus = fourth as List<*>

                // Copies the current schedule state. isLive comes from event.event.isCurrent, user
                // from the UserStatus in third, and the broadcast list from fourth.
                val state = event.getState() as ScheduleTabScreenState

                return state.copy(
                    isLive = event.event.isCurrent,
                    days = schedule.options,
                    user = isLive,
                    currentGpDay = schedule.nextSessionTime(),
                    currentBroadcasts = userStatus
                )
            }

            else -> {
                val id = first as u0.k0_2
                val tag = second as y3.x_2
                val severity = third as y3.w_2
                val data = fourth as y3.j_2

                // Only when id.b() is true is anything registered; u0.y_2 is returned either way.
                if (id.b()) {
                    val targetProvider = id.d
                    val interceptor = id.v
                    val processData = id.w
                    // The holder starts empty and is given to the key before platformService.g
                    // runs. It is filled afterwards with the same y3.z_2 stored in tag.b and id.e,
                    // so reads through the key made after this point see that object.
                    val eventKey = Ref.ObjectRef<Any?>()
                    val key = n1.v_2(targetProvider, interceptor, eventKey, 5)

                    val platformService = tag.a
                    platformService.g(severity, data, key, processData)

                    val d = y3.z_2(tag, platformService)
                    tag.b.set(d)

                    eventKey.element = d

                    id.e = d
                }

                return u0.y_2()
            }
        }
    }
}
