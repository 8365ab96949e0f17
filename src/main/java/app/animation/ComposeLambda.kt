/*
 * Turns one object into many small callbacks: the `kind` set at construction picks one of 27
 * branches in `invoke`, and that branch casts the two captured values and the two call arguments
 * to fixed types. Most branches pass the captured values and the `r1.l_2` argument on to one UI
 * function, together with a constant built by `r1.f_2.G` or a literal. Some of these branches
 * first test the Int argument through `composerImpl.O` and call `composerImpl.R()` instead when
 * that test fails. Branches 2, 4 and 14 differ: they adjust a float, route an object by type, or
 * handle a moment click and open the player. The captured values never change, but branch 2 writes
 * into the object it captured.
 */
package app.animation

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.analytics.AnalyticsProvider
import app.analytics.WidgetAnalytics
import app.arguments.ArgumentResolver
import app.bottomsheet.BottomSheetNavigator
import app.bottomsheet.CardLayoutHolder
import app.browse.config.ComposeScreens
import app.buttons.ButtonConfig
import app.ui6.Buttons
import app.video.CircuitInfoComposables
import playlist.EntryPointModel
import playlist.EntryPointType
import app.event.EventCategoryEntity
import app.state.VideoHero
import app.locals.ActivityLocals
import app.locals.AppLocals
import app.locals.NavigationLocals
import app.locals.UrlLocals
import app.modal.feature.ActivityLauncher
import app.modal.feature.RouteNavigator
import app.modal.feature.ToolbarController
import app.modal.feature.ToolbarFactory
import app.moments2.MomentsScreenState
import app.moments2.MomentsWidget
import app.ixneren.IxneRenParams
import app.filters.MoreScreenState
import app.model2.BulletList
import app.model2.SinglePromoEntity
import app.model2.TextEntity
import nam.widget.ui.NamWidgetRenderer
import app.nam.widgets.BulletDescriptionData
import app.nam.widgets.CircleLabelListData
import app.paywall.BravaTorScreenState
import app.paywall.BravaTorScreens
import app.player4.VideoPlayerScreenState
import app.player4.VideoScreens
import app.splash.SplashComposables
import app.widget2.StoriesWidgets
import app.support.SharedUtils
import app.analytics3.EventDispatcher
import app.tracking.TrackingLocals
import app.url.UrlProvider
import app.util2.CtaStyleUtils
import app.util.ViewUtils
import app.webview2.WebViewLauncher
import app.webview.WebViewLocals
import app.widgetbase.WidgetViewModel
import nam.widget.ForceLiveWidgetData
import nam.widget.VideoWidgetData
import app.video.ui.RaceCategoryComposables
import app.video.ui.VideoWidgets
import com.ixsafen.fenrinex.ads.models.ui.BlazeMomentsAdsConfigType
import com.ixsafen.fenrinex.analytics.enums.ContentType
import com.ixsafen.fenrinex.analytics.enums.ThumbnailFormat
import com.ixsafen.fenrinex.analytics.enums.ThumbnailType
import com.ixsafen.fenrinex.analytics.enums.WidgetType
import com.ixsafen.fenrinex.custom_views.BlazeRecyclerView
import com.ixsafen.fenrinex.delegates.BlazeWidgetDelegate
import com.ixsafen.fenrinex.delegates.models.BlazeWidgetItemClickHandlerState
import com.ixsafen.fenrinex.features.moments.models.ui.MomentModel
import com.ixsafen.fenrinex.features.moments.players.ui.IxneRenActivity
import com.ixsafen.fenrinex.features.moments.widgets.base.BlazeBaseMomentsWidget
import com.ixsafen.fenrinex.prefetch.models.BlazeCachingLevel
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenStyle
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemImageStyle
import com.fennovex.officialmotogp.SplashActivity
import r1.l2_2
import r1.v1_2
import r1.y1_2

/**
 * Holds a branch selector and two captured values that are never reassigned. `kind` values 0 to 25
 * select their own branch, and every other value, including negatives, falls to the last branch. A
 * captured value of the wrong type is caught only on the first call, as a ClassCastException.
 */
class ComposeLambda(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : nf0.n {

    // The third argument is not stored.
    constructor(firstArg: Any?, secondArg: Any?, extra: Int, kind: Int) : this(kind, firstArg, secondArg)

    /**
     * The meaning of `arg1` and `arg2` depends on `kind`. Usually they are a `r1.l_2` and an Int.
     * Branch 2 takes a Float, branch 4 takes an Int and an object to route, and branch 14 takes a
     * `MomentModel` and a `ThumbnailFormat`. Every branch returns `Unit`, so callers cannot tell
     * the branches apart by their result.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (kind) {
            0 -> {
                val content = firstArg as b2.g_2
                val standings = secondArg as StandingsClassification
                val composer = arg1 as r1.l_2
                val changed = arg2 as Int
                // Only the two lowest bits count. For example, changed = 2 or 6 gives 2 and so
                // false, while 0, 1 or 3 gives true. The lowest bit, `changed and 1`, goes to `O`
                // as a separate argument.
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, shouldRun)) {
                    // The content lambda receives the literal 0 rather than a value from
                    // `r1.f_2.G`, which sets this branch apart from the ones that take no Int.
                    content.invoke(standings, composer, 0)
                } else {
                    // Reached only when `O` returns false, so the content lambda and `R()` never
                    // both run in one call.
                    composerImpl.R()
                }
                Unit
            }

            1 -> {
                val navigator = firstArg as t9.f0_2
                val toolbarController = secondArg as ToolbarController
                val composer = arg1 as r1.l_2
                val changed = arg2 as Int
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, shouldRun)) {
                    ArgumentResolver.ModalContent(navigator, toolbarController, composer, 64)
                } else {
                    composerImpl.R()
                }
                Unit
            }

            2 -> {
                val lastValue = firstArg as kotlin.jvm.internal.d0_2
                val scroller = secondArg as n0.u_2
                val newValue = arg1 as Float
                // The delta is measured from the last stored value and not from zero. For example,
                // if `lastValue.a` is 10 and `newValue` is 15, then `delta` is 5.
                val delta = newValue - lastValue.a
                val consumed = scroller.b.a(delta)
                // Only the amount `scroller.b.a` returns is added. Continuing the example, a
                // return of 3 leaves `lastValue.a` at 13, and the next call with 15 gives a delta
                // of 2.
                lastValue.a += consumed
                Unit
            }

            3 -> {
                val bottomSheetNavigator = firstArg as BottomSheetNavigator
                val modalNavigator = secondArg as t9.f0_2
                val composer = arg1 as r1.l_2
                // `arg2` is not read here. The Int passed on is derived from the constant 9.
                SharedUtils.bottomSheetHost(bottomSheetNavigator, modalNavigator, composer, r1.f_2.G(9))
                Unit
            }

            4 -> {
                val dispatcher = firstArg as b2.n
                val writer = secondArg as u1.k_2
                val group = arg1 as Int
                // The type tests run in a fixed order. An object that matches `r1.g_2` takes only
                // the first path, even if it also matches `v1_2` or `r1.n1_2`.
                if (arg2 is r1.g_2) {
                    (dispatcher.e as s1.b_2).b(arg2)
                } else if (arg2 !is y1_2) {
                    // Objects of type `y1_2` are skipped completely. Any type not named in these
                    // tests also leads to no action.
                    if (arg2 is v1_2) {
                        // `v1_2` and `r1.n1_2` objects both go through `r1.f_2.D` with the writer
                        // and group before their own step runs.
                        r1.f_2.D(writer, group, arg2)
                        dispatcher.e(arg2)
                    } else if (arg2 is r1.n1_2) {
                        r1.f_2.D(writer, group, arg2)
                        arg2.e()
                    }
                }
                Unit
            }

            5 -> {
                val label = firstArg as String
                val onClick = secondArg as Function0<Unit>
                val composer = arg1 as r1.l_2
                // As in the other one-call branches, `arg2` is ignored and the last argument is
                // `G(1)`.
                ComposeScreens.ActionButton(label, onClick, composer, r1.f_2.G(1))
                Unit
            }

            6 -> {
                val data = firstArg as ForceLiveWidgetData
                val onClickLabelClick = secondArg as Function1<Any?, Unit>
                val composer = arg1 as r1.l_2
                // The callback is passed through untouched. The constant 9 here differs from the 1
                // used for the plain label branch.
                RaceCategoryComposables.RaceCategoryWidget(data, onClickLabelClick, composer, r1.f_2.G(9))
                Unit
            }

            7 -> {
                val data = firstArg as VideoWidgetData
                val onVideoClick = secondArg as Function1<Any?, Unit>
                val composer = arg1 as r1.l_2
                // Branches 7 and 8 share a callback type but call different `VideoWidgets`
                // functions, with `VideoWidgetData` and `VideoHero` data respectively.
                VideoWidgets.VideoSectionContent(data, onVideoClick, composer, r1.f_2.G(9))
                Unit
            }

            8 -> {
                val data = firstArg as VideoHero
                val onVideoClick = secondArg as Function1<Any?, Unit>
                val composer = arg1 as r1.l_2
                VideoWidgets.VideoListContent(data, onVideoClick, composer, r1.f_2.G(9))
                Unit
            }

            9 -> {
                val state = firstArg as BravaTorScreenState
                val onSubscribe = secondArg as Function1<String, Unit>
                val composer = arg1 as r1.l_2
                // The subscribe callback takes a String, unlike the `Any?` callbacks in branches 6
                // to 8.
                BravaTorScreens.SubscriptionSection(state, onSubscribe, composer, r1.f_2.G(1))
                Unit
            }

            10 -> {
                val categories = firstArg as List<EventCategoryEntity>
                val selectedIds = secondArg as List<String>
                val composer = arg1 as r1.l_2
                // Both lists go through as they are, so an empty list is handled by `CategoryList`
                // itself.
                CircuitInfoComposables.CategoryList(categories, selectedIds, composer, r1.f_2.G(1))
                Unit
            }

            11 -> {
                val category = firstArg as EventCategoryEntity
                val textColor = secondArg as String?
                val composer = arg1 as r1.l_2
                // `textColor` may be null, and the cast to `String?` lets a null value through.
                CircuitInfoComposables.EventCategoryRow(category, textColor, composer, r1.f_2.G(1))
                Unit
            }

            12 -> {
                val state = firstArg as VideoPlayerScreenState
                val onInfoClick = secondArg as Function1<String, Unit>
                val composer = arg1 as r1.l_2
                val changed = arg2 as Int
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, shouldRun)) {
                    // The first argument is always null here. State and callback follow it, and
                    // the last argument is the literal 0.
                    VideoScreens.VideoInfoHeader(null, state, onInfoClick, composer, 0)
                } else {
                    composerImpl.R()
                }
                Unit
            }

            13 -> {
                val state = firstArg as MoreScreenState
                val onGpClick = secondArg as Function1<String, Unit>
                val composer = arg1 as r1.l_2
                // Same single-call shape as branch 5, with the screen state and a String callback.
                CtaStyleUtils.CtaSection(state, onGpClick, composer, r1.f_2.G(1))
                Unit
            }

            14 -> {
                val widget = firstArg as BlazeBaseMomentsWidget
                val context = secondArg as Context
                val moment = arg1 as MomentModel
                val format = arg2 as ThumbnailFormat
                val viewModel: WidgetViewModel = widget.viewModel
                val thumbnailSize: String = widget.thumbnailSize
                val thumbnailAspectRatio: String = widget.thumbnailAspectRatio
                val thumbnailType: ThumbnailType = widget.thumbnailType
                val widgetSize: String = widget.widgetSize
                val widgetType: WidgetType = widget.widgetType
                // The list is read once here for the count and the position, and it is read again
                // below to collect the ids.
                val moments = viewModel.moments()
                val delegate: BlazeWidgetDelegate? = viewModel.widgetDelegate
                // The delegate, if one exists, is told about every click before the handler is
                // consulted, whatever the handler decides.
                delegate?.onItemClicked(viewModel.widgetId(), moment.id, moment.title)
                val handlerState: BlazeWidgetItemClickHandlerState? = viewModel.itemClickHandler?.invoke()
                // A missing handler or a null result counts as `SDK_SHOULD_HANDLE`. Analytics are
                // recorded only on that path, not when the app handles the click.
                val clickState = when (handlerState) {
                    BlazeWidgetItemClickHandlerState.HANDLED_BY_APP -> BlazeWidgetItemClickHandlerState.HANDLED_BY_APP
                    null, BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE -> {
                        // If `moments()` is null, both the count and the position become 0. A
                        // moment missing from a non-null list gives a position of -1 from
                        // `indexOf`.
                        val itemsCount = moments?.size ?: 0
                        val itemIds: List<String> = viewModel.moments()?.map { it.id } ?: emptyList()
                        val widgetId = viewModel.widgetId()
                        val itemPosition = moments?.indexOf(moment) ?: 0
                        val contentType = ContentType.MOMENT
                        val momentId = moment.id
                        // An empty `p` is reported as null rather than as an empty collection.
                        val entities = if (moment.p.isNotEmpty()) moment.p else null
                        // `isGif` is true only when animated thumbnails are supported and at least
                        // one entry in `i` has the GIF thumbnail type.
                        val isGif = if (viewModel.supportsAnimatedThumbnails()) {
                            moment.i.firstOrNull { it.type == BlazeWidgetItemImageStyle.BlazeThumbnailType.GIF } != null
                        } else {
                            false
                        }
                        WidgetAnalytics.trackItemClick(
                            viewModel, thumbnailSize, thumbnailAspectRatio, thumbnailType, itemsCount, widgetSize,
                            itemIds, widgetId, widgetType, itemPosition, contentType, momentId, entities, isGif, format
                        )
                        BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE
                    }
                }
                // A click the app handles ends here. Otherwise the list view is prepared before
                // the player activity starts.
                when (clickState) {
                    BlazeWidgetItemClickHandlerState.HANDLED_BY_APP -> Unit
                    BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE -> {
                        val recyclerView: BlazeRecyclerView = widget.binding.blazeWidgetsListRV
                        ViewUtils.prepareForPlayer(recyclerView)
                        val playerStyle: BlazeIxneRenStyle = widget.playerStyle
                        val sourceWidgetId = widget.viewModel.widgetId()
                        // The same widget id fills both the source and the analytics slots of the
                        // params.
                        val analyticsWidgetId = widget.viewModel.widgetId()
                        val analyticsLabel = widget.viewModel.dataSource().analyticsLabelExpressionRepresentation
                        val momentId = moment.id
                        val playerWidgetType: WidgetType = widget.widgetType
                        val entryPoint = EntryPointModel(EntryPointType.WIDGET)
                        val cachingLevel: BlazeCachingLevel = widget.viewModel.cachingLevel()
                        val adsConfigType: BlazeMomentsAdsConfigType = widget.P
                        // `cachingLevel` is passed by name, and every other value is passed by
                        // position in this order.
                        val params = IxneRenParams(
                            playerStyle, sourceWidgetId, analyticsWidgetId, analyticsLabel, playerWidgetType,
                            entryPoint, adsConfigType, momentId, cachingLevel = cachingLevel
                        )
                        // The player is started with the `Context` captured at construction, not
                        // one taken from the widget.
                        IxneRenActivity.a_2.a(context, params)
                    }
                }
                Unit
            }

            15 -> {
                val modifier = firstArg as i2.s_2
                val config = secondArg as ButtonConfig
                val composer = arg1 as r1.l_2
                // `arg2` is unused. The modifier and config pass straight through with a constant
                // built from 49.
                Buttons.previewButton(modifier, config, composer, r1.f_2.G(49))
                Unit
            }

            16 -> {
                val state = firstArg as MomentsScreenState
                val onItemClick = secondArg as Function1<Any?, Unit>
                val composer = arg1 as r1.l_2
                // Same shape as the other grid and list branches, with `G(1)`.
                MomentsWidget.MomentsGrid(state, onItemClick, composer, r1.f_2.G(1))
                Unit
            }

            17 -> {
                val activity = firstArg as SplashActivity
                val modalNavigator = secondArg as t9.f0_2
                val composer = arg1 as r1.l_2
                val changed = arg2 as Int
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, shouldRun)) {
                    // Each of the following lines builds one provided value. All eight are
                    // gathered into `provided` below in a fixed order, and the web view launcher
                    // is the last one.
                    val providedActivityLauncher = AppLocals.LocalActivityLauncher.a(ActivityLauncher(activity))
                    val providedNavigator = NavigationLocals.LocalNavController.a(modalNavigator)
                    val providedRouteNavigator = AppLocals.LocalRouteNavigator.a(RouteNavigator(modalNavigator))
                    val providedEventDispatcher =
                        TrackingLocals.LocalEventDispatcher.a(EventDispatcher(activity.analyticsProvider))
                    val providedUrlProvider = UrlLocals.LocalUrlProvider.a(activity.urlProvider)
                    // The current context is read here although the toolbar factory does not take it.
                    composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
                    val providedToolbarFactory = AppLocals.LocalToolbarFactory.a(ToolbarFactory())
                    val providedActivity = ActivityLocals.LocalActivity.a(activity)
                    // This context is read a second time because the web view launcher needs it,
                    // together with the activity's analytics and URL providers.
                    val webViewContext = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
                    val analyticsProvider: AnalyticsProvider = activity.analyticsProvider
                    val urlProvider: UrlProvider = activity.urlProvider
                    val provided = arrayOf<r1.m1_2>(
                        providedActivityLauncher,
                        providedNavigator,
                        providedRouteNavigator,
                        providedEventDispatcher,
                        providedUrlProvider,
                        providedToolbarFactory,
                        providedActivity,
                        WebViewLocals.LocalWebViewLauncher.a(
                            WebViewLauncher(webViewContext, analyticsProvider, urlProvider)
                        ),
                    )
                    // The eight provided values and `SplashComposables.mainContent` are handed on
                    // with the literal 56. Nothing is built or shown when `O` returns false.
                    r1.f_2.b(provided, SplashComposables.mainContent, composer, 56)
                } else {
                    composerImpl.R()
                }
                Unit
            }

            18 -> {
                val widget = firstArg as BulletDescriptionData
                val event = secondArg as Function1<Any?, Unit>
                val composer = arg1 as r1.l_2
                // The widget data and event callback go through unchanged. Branches 18 to 21 all
                // call `NamWidgetRenderer` and differ only in the data type and the constant.
                NamWidgetRenderer.renderWidget(widget, event, composer, r1.f_2.G(9))
                Unit
            }

            19 -> {
                val product = firstArg as SinglePromoEntity
                val onClickEvent = secondArg as Function1<Any?, Unit>
                val composer = arg1 as r1.l_2
                // Same as branch 18, but for a single promo product with `G(1)`.
                NamWidgetRenderer.renderProductCard(product, onClickEvent, composer, r1.f_2.G(1))
                Unit
            }

            20 -> {
                val bulletList = firstArg as BulletList
                val modifier = secondArg as i2.s_2
                val composer = arg1 as r1.l_2
                // Here the second captured value is a modifier, not a callback, so the constant is
                // built from 49.
                NamWidgetRenderer.renderCheckList(bulletList, modifier, composer, r1.f_2.G(49))
                Unit
            }

            21 -> {
                val single = firstArg as TextEntity
                val modifier = secondArg as i2.s_2
                val composer = arg1 as r1.l_2
                // The text entity is shown through `renderMessage`, with the same modifier and
                // constant pattern as branch 20.
                NamWidgetRenderer.renderMessage(single, modifier, composer, r1.f_2.G(49))
                Unit
            }

            22 -> {
                val backStackEntry = firstArg as t9.k_2
                val sheetScope = secondArg as l0.y_2
                val composer = arg1 as r1.l_2
                val changed = arg2 as Int
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, shouldRun)) {
                    // The entry's `b` must be a `CardLayoutHolder`. Any other type throws when the
                    // cast is made.
                    val destination = backStackEntry.b
                    (destination as CardLayoutHolder).config.invoke(sheetScope, backStackEntry, composer, 0)
                } else {
                    composerImpl.R()
                }
                Unit
            }

            23 -> {
                val widget = firstArg as CircleLabelListData
                val onItemClick = secondArg as nf0.n
                val composer = arg1 as r1.l_2
                // The click callback is of type `nf0.n`, not a `Function1` as in the neighbouring
                // branches.
                StoriesWidgets.StoriesWidget(widget, onItemClick, composer, r1.f_2.G(9))
                Unit
            }

            24 -> {
                val source = firstArg as b1.f_2
                val manager = secondArg as x0.g_2
                val composer = arg1 as r1.l_2
                val changed = arg2 as Int
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, shouldRun)) {
                    // The stored value from `L()` is reused unless `f(source)` reports true or the
                    // stored value equals `r1.k_2.a`. In either of those cases it is rebuilt from
                    // `source::data` and handed back through `i0`.
                    val sourceChanged = composerImpl.f(source)
                    var dataState: Any? = composerImpl.L()
                    if (sourceChanged || dataState == r1.k_2.a) {
                        dataState = r1.f_2.q(source::data)
                        composerImpl.i0(dataState)
                    }
                    // The stored object is read as `l2_2` and its `value` is cast to `x0.c_2`.
                    // That makes this the same call as branch 25, but with the literal 0.
                    z0.m_2.a(manager, (dataState as l2_2<*>).value as x0.c_2, composer, 0)
                } else {
                    composerImpl.R()
                }
                Unit
            }

            25 -> {
                val manager = firstArg as x0.g_2
                val selection = secondArg as x0.c_2
                val composer = arg1 as r1.l_2
                // Branch 25 takes the selection directly instead of reading it from stored state.
                z0.m_2.a(manager, selection, composer, r1.f_2.G(1))
                Unit
            }

            else -> {
                // Any `kind` outside 0 to 25 arrives here, so a wrong selector shows up as a
                // ClassCastException and not as a missing branch.
                val renderer = firstArg as z0.q_2
                val drawable = secondArg as Drawable
                val composer = arg1 as r1.l_2
                // The drawable and a constant built from 49 are passed to the renderer's `a`
                // function.
                renderer.a(drawable, composer, r1.f_2.G(49))
                Unit
            }
        }
    }
}
