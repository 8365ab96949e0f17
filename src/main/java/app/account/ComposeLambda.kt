/*
 * Routes one two-argument call to one of many behaviours, picked by the integer `kind`, with the
 * captured `first` and `second` values as inputs. Most kinds cast `arg1` to `r1.l_2` and forward
 * the captured state and callback to a screen or view function. The rest handle navigation events,
 * link effects, filter selection, video widget clicks, text-selection menus and float bookkeeping.
 * Kinds 0 to 28 each have a branch, and any other value falls to the final branch, so the creator
 * must store `first` and `second` with the types that kind casts to, or invoke throws
 * ClassCastException. Each branch that completes returns Unit.
 */
package app.account

import android.app.RemoteAction
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import callbacks.ClickCallbacks
import cards.CardModel
import cards.SectionData
import colors.AppColors
import com.ixsafen.fenrinex.ads.models.ui.BlazeVideosAdsConfigType
import com.ixsafen.fenrinex.analytics.enums.ContentType
import com.ixsafen.fenrinex.analytics.enums.ThumbnailFormat
import com.ixsafen.fenrinex.analytics.enums.ThumbnailType
import com.ixsafen.fenrinex.analytics.enums.WidgetType
import com.ixsafen.fenrinex.custom_views.BlazeRecyclerView
import com.ixsafen.fenrinex.delegates.BlazeWidgetDelegate
import com.ixsafen.fenrinex.delegates.models.BlazeWidgetItemClickHandlerState
import com.ixsafen.fenrinex.features.videos.models.ui.VideoModel
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerActivity
import com.ixsafen.fenrinex.features.videos.widgets.base.BlazeBaseVideosWidget
import com.ixsafen.fenrinex.prefetch.models.BlazeCachingLevel
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common.base.filter.FilterInput
import common.ActionHandler
import common.CommonLambdas
import countdown.CountdownDefaults
import countdown.CountdownParts
import countdown.CountdownSemantics
import countdown.CountdownViews
import effects.LinkEffect
import effects.LinkEffects
import effects.OpenLink
import effects.StringTransforms
import event.CountdownTime
import event.EventDetails
import event.EventItem
import eventfilters.FilterActions
import eventfilters.FilterScreen
import eventscreens.EventListScreen
import eventscreens.EventScreens
import eventstate.EventDetailState
import eventstate.EventFilterState
import eventstate.EventListState
import feature.FeatureScreen
import feature.FeatureState
import feature.FeatureViewModel
import filters.SelectedFilter
import invokers.MenuItemsInvoker
import app.welrolix.ReceiverInvoker
import items.ItemModel
import links.LinkOpener
import listing.ListingViews
import navigation.AppNavigator
import navigation.BackNavigator
import app.modal.feature.RouteNavigator
import routes.DestinationRoute
import routes.NextRoute
import routes.ReturnRoute
import routing.RouteUtils
import sections.SectionViews
import sso.DebugInitialSsoScreen
import app.effects.DebugInitialSsoScreenState
import app.effects.LoginScreenState
import app.effects.RegisterScreenState
import app.effects.ResetPasswordScreenState
import app.effects.SocialRegistrationState
import app.effects.SsoNavEvent
import app.effects.SsoNavigation
import app.effects.SsoScreens
import app.effects.ValidationBase
import sso.ValidationScreenState
import app.effects.ValidationState
import theme.AppTypography
import widgets.Widgets

/**
 * The instance has no mutable state of its own: `kind` picks the branch of invoke, so one class
 * serves as many unrelated callbacks, and the meaning of `first`, `second`, `arg1` and `arg2`
 * changes per kind.
 */
public class ComposeLambda(
    @JvmField public val kind: Int,
    @JvmField public val first: Any?,
    @JvmField public val second: Any?
) : nf0.n {

    /**
     * Only reorders its arguments into the primary constructor: `kind` comes last here, and
     * `flags` is accepted but never stored or read.
     */
    public constructor(first: Any?, second: Any?, flags: Int, kind: Int) : this(kind, first, second)

    /**
     * Fixes the kind at 13 and stores the FilterInput as `first` and the callback as `second`,
     * which is the order the kind 13 branch casts them back in.
     */
    public constructor(second: Function1<*, *>?, first: FilterInput?) : this(13, first, second)

    /**
     * The suppression covers the casts of `second` to function types, whose type arguments cannot
     * be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Kinds 2 and 4 and the final branch compare the value returned by composerImpl.L() with
        // `empty` by identity, and build a fresh object only on that match (or when an input
        // changed).
        val empty: r1.c_2 = r1.k_2.a
        val unit = Unit
        // A kind with no branch of its own, such as 29 or -1, does not fail here but reaches the
        // final branch, where the casts of `first` and `second` decide whether it works.
        when (kind) {
            // Forwarding kinds ignore `arg2` and pass a fixed value from r1.f_2.G: 9 for kinds 0,
            // 7, 8, 9, 11 and 14, 1 for kinds 1, 3, 10, 12, 16 to 20, 22 and 26, and 49 for kind
            // 23.
            0 -> {
                val state = first as AccountContentState
                val function = second as (Any?) -> Unit
                val composer = arg1 as r1.l_2
                AccountScreens.accountContent(state, function, composer, r1.f_2.G(9))
                return unit
            }
            1 -> {
                val state = first as AccountSectionState
                val function = second as (Any?) -> Unit
                val composer = arg1 as r1.l_2
                AccountScreens.accountSection(state, function, composer, r1.f_2.G(1))
                return unit
            }
            // Unlike the forwarding kinds, this branch reads `arg2` as an Int and draws the text
            // itself, with a style and a click callback built from the captured text and function.
            2 -> {
                val text = first as t3.g_2
                val function = second as (Any?) -> Unit
                val composer = arg1 as r1.l_2
                val changed = arg2 as Int
                // Only the low two bits of `changed` decide this: for example, changed = 2 or 6
                // gives (changed and 3) == 2, so false, while changed = 0, 1 or 3 gives true.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, shouldCompose)) {
                    // The style comes from two nested t3.m0_2.a calls: the inner one starts from
                    // AppTypography.textStyle with 18 sp, and the outer one applies the `s` field
                    // of the value read through composerImpl.j(m1.m0_2.a).
                    val style: t3.m0_2 = t3.m0_2.a(
                        t3.m0_2.a(
                            AppTypography.textStyle(composerImpl.j(m1.f6_2.a) as m1.e6_2), 0L, 0L, null, null, 0L,
                            Widgets.sp(18), null, null, 16646143
                        ),
                        (composerImpl.j(m1.m0_2.a) as m1.l0_2).s, 0L, null, null, 0L, 0L, null, null, 16777214
                    )
                    // Kotlin's Boolean `or` does not short-circuit, so composerImpl.f is called
                    // for both the text and the function on every pass, even when the first call
                    // already returns true.
                    val inputsChanged = composerImpl.f(text) or composerImpl.f(function)
                    var onClick: Any? = composerImpl.L()
                    // The stored callback is reused unless the text or function changed or nothing
                    // has been stored yet; reusing it keeps onClick referring to the current text
                    // and function.
                    if (inputsChanged || onClick === empty) {
                        onClick = ClickCallbacks(6, text, function)
                        composerImpl.i0(onClick)
                    }
                    // The same `onClick` object that was stored, or the one read back, is handed
                    // on, so a reused callback keeps its identity across passes.
                    u0.h0_2.c(text, null, style, false, 0, 0, null, onClick as (Any?) -> Unit, composer, 0)
                } else {
                    // When the guard fails, R is called instead of drawing anything, and the
                    // branch still returns Unit.
                    composerImpl.R()
                }
                return unit
            }
            // A plain forwarding kind: `first` is the modifier and `second` the EventDetails.
            3 -> {
                val modifier = first as i2.s_2
                val details = second as EventDetails
                val composer = arg1 as r1.l_2
                CountdownViews.eventCountdown(modifier, details, composer, r1.f_2.G(1))
                return unit
            }
            // Draws the countdown card: a Box holding a Row, which holds a Column (badge, spacer,
            // label) followed by a Row of four time units. `second` is read through `.value`, so
            // the days, hours, minutes and seconds shown are whatever CountdownTime it holds when
            // this runs.
            4 -> {
                val modifier = first as i2.s_2
                val countdown = second as r1.l2_2
                val composer = arg1 as r1.l_2
                val changed = arg2 as Int
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, shouldCompose)) {
                    // The caller's modifier first gets the CountdownDefaults tag, then the
                    // countdown background colour with the shape p2.y_2.b, and only then the
                    // semantics and padding steps below.
                    val backgroundModifier = f0.o.e(
                        m2.g_2.b(modifier, CountdownDefaults.tag),
                        AppColors.countdownBackground,
                        p2.y_2.b
                    )
                    // The CountdownSemantics(0) object captures nothing from this call, so unlike
                    // kind 2 there is no input check: it is built once, when `empty` is read back,
                    // and reused after that.
                    var semantics: Any? = composerImpl.L()
                    if (semantics === empty) {
                        semantics = CountdownSemantics(0)
                        composerImpl.i0(semantics)
                    }
                    val semanticsModifier = m2.g_2.e(backgroundModifier, semantics as (Any?) -> Unit)
                    // The value 8f feeds four places below: the box padding call, the spacer size,
                    // the label's padding and the spacing of the units row. Changing it moves all
                    // four together.
                    val spacing = 8f
                    val boxModifier = l0.f_2.F(semanticsModifier, 0.0f, spacing, 0.0f, 12f, 5)

                    // Box node
                    val boxPolicy: g3.r0_2 = l0.q_2.d(i2.d_2.a, false)
                    // Every node runs the same sequence: hash, locals and materialized modifier
                    // are read just before b0, then either k(nodeFactory) or l0 depending on S,
                    // then the same five r1.f_2 calls with the shared setters in the same order.
                    val boxHash = composerImpl.T.hashCode()
                    val boxLocals: r1.i1 = composerImpl.l()
                    val boxMaterialized = i2.a_2.c(boxModifier, composer)
                    // `nodeFactory` and the setter values defined for the box are reused unchanged
                    // by the row, column and units row.
                    val nodeFactory: i3.f_2 = i3.g_2.b
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    val setMeasurePolicy: i3.e_2 = i3.g_2.f
                    r1.f_2.E(boxPolicy, setMeasurePolicy, composer)
                    val setLocals: i3.e_2 = i3.g_2.e
                    r1.f_2.E(boxLocals, setLocals, composer)
                    val setHash: i3.e_2 = i3.g_2.g
                    r1.f_2.v(composer, boxHash, setHash)
                    val setUpdate: i3.d_2 = i3.g_2.h
                    r1.f_2.A(composer, setUpdate)
                    val setModifier: i3.e_2 = i3.g_2.d
                    r1.f_2.E(boxMaterialized, setModifier, composer)

                    // Row node
                    val base: i2.p_2 = i2.p_2.a
                    // The Row and the units row both start from `base` with l0.j2_2.d(base, 1.0f),
                    // whereas the Column uses `base` unmodified.
                    val rowModifier = l0.j2_2.d(base, 1.0f)
                    val rowArrangement: l0.e_2 = l0.k_2.a
                    val verticalAlignment: i2.j_2 = i2.d_2.I
                    // `verticalAlignment` is kept in a variable because the units row at the end
                    // reuses it with its own arrangement.
                    val rowPolicy: l0.c2_2 = l0.a2_2.a(rowArrangement, verticalAlignment, composer, 0)
                    val rowHash = composerImpl.T.hashCode()
                    val rowLocals: r1.i1 = composerImpl.l()
                    val rowMaterialized = i2.a_2.c(rowModifier, composer)
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    r1.f_2.E(rowPolicy, setMeasurePolicy, composer)
                    r1.f_2.E(rowLocals, setLocals, composer)
                    r1.f_2.v(composer, rowHash, setHash)
                    r1.f_2.A(composer, setUpdate)
                    r1.f_2.E(rowMaterialized, setModifier, composer)

                    // Column node
                    val columnPolicy: l0.x_2 = l0.w_2.a(l0.k_2.c, i2.d_2.L, composer, 0)
                    val columnHash = composerImpl.T.hashCode()
                    val columnLocals: r1.i1 = composerImpl.l()
                    val columnMaterialized = i2.a_2.c(base, composer)
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    r1.f_2.E(columnPolicy, setMeasurePolicy, composer)
                    r1.f_2.E(columnLocals, setLocals, composer)
                    r1.f_2.v(composer, columnHash, setHash)
                    r1.f_2.A(composer, setUpdate)
                    r1.f_2.E(columnMaterialized, setModifier, composer)
                    // The Column's children are the badge, a spacer sized by l0.j2_2.e(base,
                    // spacing), and the label with start padding equal to `spacing`. Then a single
                    // p(true) follows before the units row begins.
                    CountdownParts.badge(0, composer)
                    l0.f_2.g(l0.j2_2.e(base, spacing), composer)
                    CountdownParts.label(l0.f_2.F(base, spacing, 0.0f, 0.0f, 0.0f, 14), composer, 6)
                    composerImpl.p(true)

                    // Row of countdown units
                    val unitsModifier = l0.f_2.F(l0.j2_2.d(base, 1.0f), 23f, 0.0f, 18f, 0.0f, 10)
                    // The arrangement combines the same 8f spacing, true and CommonLambdas(2), and
                    // is passed 6 where the other rows pass 0.
                    val unitsPolicy: l0.c2_2 =
                        l0.a2_2.a(l0.i_2(spacing, true, CommonLambdas(2)), verticalAlignment, composer, 6)
                    val unitsHash = composerImpl.T.hashCode()
                    val unitsLocals: r1.i1 = composerImpl.l()
                    val unitsMaterialized = i2.a_2.c(unitsModifier, composer)
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    r1.f_2.E(unitsPolicy, setMeasurePolicy, composer)
                    r1.f_2.E(unitsLocals, setLocals, composer)
                    r1.f_2.v(composer, unitsHash, setHash)
                    r1.f_2.A(composer, setUpdate)
                    r1.f_2.E(unitsMaterialized, setModifier, composer)
                    // Each unit casts `countdown.value` again, so all four come from reads taken
                    // during the same pass. Labels come from string resources in the fixed order
                    // days, hours, minutes, seconds.
                    CountdownParts.timeUnit(
                        (countdown.value as CountdownTime).days.toString(),
                        fh0.b_2.U(R.string.home_event_days, composer),
                        composer,
                        6
                    )
                    CountdownParts.timeUnit(
                        (countdown.value as CountdownTime).hours.toString(),
                        fh0.b_2.U(R.string.home_event_hours, composer),
                        composer,
                        6
                    )
                    CountdownParts.timeUnit(
                        (countdown.value as CountdownTime).minutes.toString(),
                        fh0.b_2.U(R.string.home_event_min, composer),
                        composer,
                        6
                    )
                    CountdownParts.timeUnit(
                        (countdown.value as CountdownTime).seconds.toString(),
                        fh0.b_2.U(R.string.home_event_sec, composer),
                        composer,
                        6
                    )
                    // Four b0 calls are matched by four p(true) calls: one after the column's
                    // children and these three. Removing or moving any of them unbalances the
                    // pairs.
                    composerImpl.p(true)
                    composerImpl.p(true)
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
                return unit
            }
            // Appends `arg2` into a shared array at the shared index and then increments it,
            // ignoring `arg1`. For example, with index 0 the element lands in slot 0 and the index
            // becomes 1. Once the index reaches the array size, the write throws
            // ArrayIndexOutOfBoundsException.
            5 -> {
                val elements = first as Array<cf0.i_2?>
                val index = second as kotlin.jvm.internal.Ref.IntRef
                val element = arg2 as cf0.g_2
                elements[index.element++] = element
                return unit
            }
            // Handles a click on a video thumbnail: `arg1` is the clicked model and `arg2` the
            // thumbnail format. The widget's delegate is notified first, then a click handler
            // decides whether the app or this code opens the player.
            6 -> {
                val widget = first as BlazeBaseVideosWidget
                val context = second as Context
                val model = arg1 as VideoModel
                val format = arg2 as ThumbnailFormat
                val viewModel: si.a_2 = widget.viewModel as hg.n
                val thumbnailSize: String = widget.thumbnailSize
                val thumbnailAspectRatio: String = widget.thumbnailAspectRatio
                val thumbnailType: ThumbnailType = widget.thumbnailType
                val widgetSize: String = widget.widgetSize
                val widgetType: WidgetType = widget.widgetType
                // `list` may be null; every use below checks it before use and falls back to a
                // count of 0 and a position of 0.
                val list = viewModel.n() as List<Any?>?
                if (list != null) {
                    ye0.m_2.D0(list, ",", null, null, StringTransforms(22), 30)
                }
                // The delegate is told about the click before the handler is asked, so it is
                // called whichever state the handler returns.
                val delegate: BlazeWidgetDelegate? = viewModel.n_2
                if (delegate != null) {
                    delegate.onItemClicked(viewModel.p(), model.id, model.title)
                }
                // A missing handler and a handler that returns null are both treated like
                // SDK_SHOULD_HANDLE in the when below.
                val handler: Function0<*>? = viewModel.o_2
                val state: BlazeWidgetItemClickHandlerState? =
                    if (handler != null) handler.invoke() as BlazeWidgetItemClickHandlerState? else null
                val resolvedState: BlazeWidgetItemClickHandlerState = when (state) {
                    BlazeWidgetItemClickHandlerState.HANDLED_BY_APP -> BlazeWidgetItemClickHandlerState.HANDLED_BY_APP
                    null, BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE -> {
                        // `position` is the index of the clicked model in `list`, for example 2
                        // for the third item, and -1 if the model is not in a non-null list.
                        val count = if (list != null) list.size else 0
                        val ids: List<Any?> = (viewModel.n() as List<VideoModel>?)?.map { it.id } ?: emptyList()
                        val widgetId: String = viewModel.p()
                        val position = if (list != null) list.indexOf(model) else 0
                        val contentType = ContentType.VIDEO
                        val id = model.id
                        // An empty extra-info map is passed on as null rather than as an empty
                        // map.
                        val extraInfo: Map<*, *> = model.p
                        h20.g_2.g(
                            viewModel, thumbnailSize, thumbnailAspectRatio, thumbnailType, count, widgetSize, ids,
                            widgetId, widgetType, position, contentType, id,
                            if (!extraInfo.isEmpty()) extraInfo else null, viewModel.l(), format
                        )
                        BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE
                    }
                }
                // HANDLED_BY_APP ends the click here, and only SDK_SHOULD_HANDLE builds the player
                // arguments and starts VideosPlayerActivity.
                when (resolvedState) {
                    BlazeWidgetItemClickHandlerState.HANDLED_BY_APP -> {
                    }
                    BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE -> {
                        val listView: BlazeRecyclerView = widget.binding.b
                        aw.m_2.r(listView)
                        // Player settings come from the widget's own fields and view model at
                        // click time, not from the values read at the top of this branch.
                        val playerStyle = wf.a_2.e_2(widget.playerStyle, wf.a_2.d_2.a_3(wf.e_2.a))
                        val widgetId: String = widget.viewModel.p()
                        val widgetId2: String = widget.viewModel.p()
                        val analyticsLabel: String = widget.viewModel.o()
                            .`getAnalyticsLabelExpressionRepresentation$fenrinex_release`()
                        val videoId = model.id
                        val widgetType2: WidgetType = widget.widgetType
                        val source = fh.n0_2(fh.b_2.WIDGET, null, null, 6, null)
                        val cachingLevel: BlazeCachingLevel = widget.viewModel.m()
                        val adsConfigType: BlazeVideosAdsConfigType = widget.P
                        val playerArgs = uf.a_2(
                            playerStyle, widgetId, widgetId2, analyticsLabel, widgetType2, source, adsConfigType,
                            videoId, false, cachingLevel, false, false, false, null, 15616, null
                        )
                        // The captured `second` Context is what launches the player, so it must be
                        // usable for starting an activity when the click happens.
                        VideosPlayerActivity.a_2.b(context, playerArgs)
                    }
                }
                return unit
            }
            // Kinds 7 to 12 are plain forwarders, and each pairs a different state or model type
            // in `first` with a callback or ActionHandler in `second`.
            7 -> {
                val state = first as EventListState
                val function = second as (Any?) -> Unit
                val composer = arg1 as r1.l_2
                EventListScreen.content(state, function, composer, r1.f_2.G(9))
                return unit
            }
            8 -> {
                val state = first as EventDetailState
                val function = second as (Any?) -> Unit
                val composer = arg1 as r1.l_2
                EventScreens.detail(state, function, composer, r1.f_2.G(9))
                return unit
            }
            9 -> {
                val item = first as EventItem
                val function = second as (Any?) -> Unit
                val composer = arg1 as r1.l_2
                EventScreens.item(item, function, composer, r1.f_2.G(9))
                return unit
            }
            10 -> {
                val title = first as String
                val data = second as SectionData
                val composer = arg1 as r1.l_2
                SectionViews.titledSection(title, data, composer, r1.f_2.G(1))
                return unit
            }
            11 -> {
                val item = first as ItemModel
                val handler = second as ActionHandler
                val composer = arg1 as r1.l_2
                ListingViews.listItem(item, handler, composer, r1.f_2.G(9))
                return unit
            }
            12 -> {
                val card = first as CardModel
                val handler = second as ActionHandler
                val composer = arg1 as r1.l_2
                Widgets.card(card, handler, composer, r1.f_2.G(1))
                return unit
            }
            // Runs without a composer: `arg1` is the filter id and `arg2` its name, combined with
            // the type of the captured FilterInput's filter into one SelectedFilter, which is
            // passed straight to the callback.
            13 -> {
                val function = second as (Any?) -> Unit
                val input = first as FilterInput
                val id = arg1 as String
                val name = arg2 as String
                function.invoke(SelectedFilter(id, name, input.filter.type))
                return unit
            }
            14 -> {
                val state = first as EventFilterState
                val actions = second as FilterActions
                val composer = arg1 as r1.l_2
                FilterScreen.content(state, actions, composer, r1.f_2.G(9))
                return unit
            }
            // Maps SSO navigation events to moves: close goes back through `first`, while the
            // other two go to fixed routes through `second` with false. Any other event throws
            // NoWhenBranchMatchedException.
            15 -> {
                val backNavigator = first as BackNavigator
                val navigator = second as AppNavigator
                val event = arg2 as SsoNavEvent
                when (event) {
                    SsoNavigation.close -> backNavigator.back()
                    SsoNavigation.toDestination -> navigator.navigate(DestinationRoute(2), false)
                    SsoNavigation.toReturn -> navigator.navigate(ReturnRoute(2), false)
                    else -> throw NoWhenBranchMatchedException()
                }
                return unit
            }
            16 -> {
                val state = first as DebugInitialSsoScreenState
                val function = second as (Any?) -> Unit
                val composer = arg1 as r1.l_2
                DebugInitialSsoScreen.content(state, function, composer, r1.f_2.G(1))
                return unit
            }
            17 -> {
                val state = first as LoginScreenState
                val function = second as (Any?) -> Unit
                val composer = arg1 as r1.l_2
                SsoScreens.login(state, function, composer, r1.f_2.G(1))
                return unit
            }
            18 -> {
                val state = first as RegisterScreenState
                val function = second as (Any?) -> Unit
                val composer = arg1 as r1.l_2
                SsoScreens.register(state, function, composer, r1.f_2.G(1))
                return unit
            }
            19 -> {
                val state = first as ResetPasswordScreenState
                val function = second as (Any?) -> Unit
                val composer = arg1 as r1.l_2
                SsoScreens.resetPassword(state, function, composer, r1.f_2.G(1))
                return unit
            }
            20 -> {
                val state = first as SocialRegistrationState
                val function = second as (Any?) -> Unit
                val composer = arg1 as r1.l_2
                SsoScreens.socialRegistration(state, function, composer, r1.f_2.G(1))
                return unit
            }
            // Handles validation effects. On proceed, it first pops back to the return route if
            // that route is on the stack, then reaches the destination. On dismiss, it calls t()
            // on the captured `second` controller.
            21 -> {
                val navigator = first as AppNavigator
                val controller = second as t9.f0_2
                val effect = arg2 as ValidationBase
                when (effect) {
                    ValidationState.proceed -> {
                        val destination = DestinationRoute(3)
                        val returnRoute = ReturnRoute(3)
                        // Both route lookups below read the controller held by `navigator`, not
                        // the captured `second` controller, which only dismiss uses.
                        val navController: t9.f0_2 = navigator.controller
                        // Pop back to the return route if it is on the back stack
                        val returnEntry = (navController.i.a.value as Iterable<*>).firstOrNull {
                            RouteUtils.routeOf((it as t9.k_2).b) == returnRoute.route()
                        } as t9.k_2?
                        if (returnEntry != null) {
                            // The result of popping to the return entry is ignored; the
                            // destination step below runs whether or not it popped.
                            navController.u(returnEntry.b.f, false)
                        }
                        // Navigate to the destination unless popping back to it succeeds
                        val destinationEntry = (navController.i.a.value as Iterable<*>).firstOrNull {
                            RouteUtils.routeOf((it as t9.k_2).b) == destination.route()
                        } as t9.k_2?
                        if (if (destinationEntry != null) !navController.u(destinationEntry.b.f, false) else true) {
                            navigator.navigate(destination, true)
                        }
                    }
                    // Any other ValidationBase value throws NoWhenBranchMatchedException, so new
                    // effect values need a branch here.
                    ValidationState.dismiss -> controller.t()
                    else -> throw NoWhenBranchMatchedException()
                }
                return unit
            }
            22 -> {
                val state = first as ValidationScreenState
                val function = second as (Any?) -> Unit
                val composer = arg1 as r1.l_2
                SsoScreens.validation(state, function, composer, r1.f_2.G(1))
                return unit
            }
            // Forwards an image and modifier to jb.f_2.b, the only forwarder here that passes 49.
            23 -> {
                val modifier = first as i2.s_2
                val image = second as b2.g_2
                val composer = arg1 as r1.l_2
                jb.f_2.b(modifier, image, composer, r1.f_2.G(49))
                return unit
            }
            // Builds a text context menu. The selected range is mapped through the state's offset
            // mapping. On API 28 and above, a classification result matching that range and text
            // can add classifier items around the default items.
            24 -> {
                val selectionState = first as f1.x0_2
                val scope = second as zf0.d0_2
                val menu = arg1 as w0.a_2
                val context = arg2 as Context
                val editable = selectionState.j()
                val text: t3.g_2? = selectionState.m()
                val textString: String? = if (text != null) text.b else null
                val selection: t3.l0_2? = selectionState.w
                val transformedSelection: t3.l0_2?
                if (selection != null) {
                    // The selection is packed as a Long, with the start in the high 32 bits and
                    // the end in the low 32. For example, (3L shl 32) or 7L gives 3 and 7, and
                    // each is passed through offsetMapping.u before t3.d0_2.b combines them.
                    val packed = selection.a
                    val offsetMapping: y3.p_2 = selectionState.b
                    val range = t3.d0_2.b(
                        offsetMapping.u((packed shr 32).toInt()),
                        offsetMapping.u((packed and 0xffffffffL).toInt())
                    )
                    transformedSelection = t3.l0_2(range)
                } else {
                    transformedSelection = null
                }
                val classifier: f1.r_2? = selectionState.j
                // `defaultItems` is built up front and invoked exactly once on every path below,
                // so the default entries always appear whichever branch runs.
                val defaultItems = MenuItemsInvoker(selectionState, scope, context, 7)
                // The classifier path needs API 28 or higher, non-null text and selection, and a
                // classifier. Otherwise the else branch adds only the default items.
                if (Build.VERSION.SDK_INT >= 28 && textString != null && transformedSelection != null &&
                    classifier != null && classifier is f1.r_2
                ) {
                    val range = transformedSelection.a
                    val textClassifier: Any? = classifier.h
                    val job: kg0.c_2 = classifier.e
                    val classification: TextClassification?
                    if (!job.e()) {
                        classification = null
                    } else {
                        val result = classifier.g.value as f1.m0_2?
                        classification = if (result != null && t3.l0_2.b(range, result.b) && textString == result.a) {
                            result.c
                        } else {
                            null
                        }
                        job.f(null)
                    }
                    if (classification == null) {
                        defaultItems.invoke(menu)
                    } else {
                        // With actions, the item for action 0 comes before the defaults. Without
                        // actions, one item with index -1 is added only if there is an icon or
                        // label and also an intent or click listener.
                        if (!classification.actions.isEmpty()) {
                            menu.a.a(x0.h_2(textClassifier, classification, 0))
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
                            (classification.intent != null || classification.onClickListener != null)
                        ) {
                            menu.a.a(x0.h_2(textClassifier, classification, -1))
                        }
                        defaultItems.invoke(menu)
                        val actions: List<RemoteAction> = classification.actions
                        val size = actions.size
                        // Actions from index 1 onward come after the default items. For example,
                        // with 3 actions, action 0 sits above the defaults and actions 1 and 2
                        // below them.
                        for (i in 0 until size) {
                            val action: RemoteAction = actions[i]
                            if (i > 0) {
                                menu.a.a(x0.h_2(textClassifier, classification, i))
                            }
                        }
                    }
                    // On this path v0.a_2.a always runs after the classifier items, while the
                    // fallback path calls it only when both text and selection exist.
                    v0.a_2.a(menu, context, editable, textString, transformedSelection.a)
                } else {
                    defaultItems.invoke(menu)
                    if (textString != null && transformedSelection != null) {
                        v0.a_2.a(menu, context, editable, textString, transformedSelection.a)
                    }
                }
                return unit
            }
            // OpenLink opens its url with false, the close effect moves to NextRoute, and any
            // other LinkEffect throws NoWhenBranchMatchedException.
            25 -> {
                val linkOpener = first as LinkOpener
                val navigator = second as RouteNavigator
                val effect = arg2 as LinkEffect
                if (effect is OpenLink) {
                    val url = effect.url
                    linkOpener.open(url, false)
                } else {
                    if (effect != LinkEffects.close) {
                        throw NoWhenBranchMatchedException()
                    }
                    navigator.navigate(NextRoute())
                }
                return unit
            }
            // Calls `a` on the captured content with the captured scope, passing 1 from r1.f_2.G
            // like the other forwarders.
            26 -> {
                val content = first as g0.e_2
                val contentScope = second as g0.c_2
                val composer = arg1 as r1.l_2
                content.a(contentScope, composer, r1.f_2.G(1))
                return unit
            }
            // Writes `arg1` and `arg2` into the `j` and `l` fields of the state's target, in that
            // order, then records `arg1` in the shared FloatRef so other code sharing it can read
            // the last value.
            27 -> {
                val state = first as g1.m_2
                val latest = second as kotlin.jvm.internal.Ref.FloatRef
                val value1 = arg1 as Float
                val value2 = arg2 as Float
                val target: g1.o = state.a
                target.j.l(value1)
                target.l.l(value2)
                latest.element = value1
                return unit
            }
            // Turns an absolute value into a delta. With last = 10 and value = 25, the call
            // receives 15; if it returns 12, the stored value becomes 22. So the ref tracks the
            // last value plus what the call returned, not the raw input.
            28 -> {
                val previous = first as kotlin.jvm.internal.Ref.FloatRef
                val scrollable = second as h0.s1_2
                val value = arg1 as Float
                val last = previous.element
                previous.element = scrollable.a(value - last) + last
                return unit
            }
            else -> {
                val viewModel = first as FeatureViewModel
                val uiState = second as r1.l2_2
                val composer = arg1 as r1.l_2
                val changed = arg2 as Int
                val shouldCompose = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(skipFlag, shouldCompose)) {
                    // The state is read from `uiState.value` on each pass that draws, so the
                    // screen shows the value current at that time.
                    val state = uiState.value as FeatureState
                    val viewModelChanged = composerImpl.h(viewModel)
                    var onAction: Any? = composerImpl.L()
                    // The bound callback is rebuilt only when h reports the view model changed or
                    // nothing has been stored yet, so a new view model never keeps a callback
                    // bound to the old one.
                    if (viewModelChanged || onAction === empty) {
                        onAction = ReceiverInvoker(
                            1, viewModel, FeatureViewModel::class.java, "setAction",
                            "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;",
                            8, 15
                        )
                        composerImpl.i0(onAction)
                    }
                    val function = onAction as (Any?) -> Unit
                    // Passes 0 as the last argument, unlike the forwarding kinds that take a value
                    // from r1.f_2.G.
                    FeatureScreen.content(state, function, composer, 0)
                } else {
                    composerImpl.R()
                }
                return unit
            }
        }
    }
}
