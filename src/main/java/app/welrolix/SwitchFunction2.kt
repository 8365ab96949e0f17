/*
 * Packs many small callbacks into one Function2 type: each instance stores a captured object and a
 * kind number, and invoke switches on kind, casts the captured object and both arguments to the
 * types that branch expects, and returns the branch's result or Unit. Most branches render a
 * composable screen, with p1 as the Composer. The others forward web view, navigation and ad
 * analytics events, fold coroutine context elements while checking the emitting job, compute sheet
 * anchors, emit a column layout node, or queue applied value sets for notification. State lives
 * only in the captured objects, which some branches change, such as the pending changes in kind 25
 * and the field copied in kind 20.
 */
package app.welrolix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.account.AccountEffect
import app.account.ChangePasswordViewModel
import app.account.MyPassesViewModel
import app.account.NotificationSettingsViewModel
import app.account.SettingsScreens
import analytics.tracking.AnalyticsEventPoster
import app.util5.CommonUtils
import app.config.ConfigHolder
import content.defaults.EventDetailsModalDestination
import app.cta.CtaViewModel
import app.effects.AuthEventViewModel
import app.effects.LoginViewModel
import app.effects.RegistrationViewModel
import app.effects.SocialRegistrationViewModel
import app.effects.SsoLoginViewModel
import app.effects.SsoScreens
import app.effects.SsoScreensKt
import app.effects.SsoSetupViewModel
import app.events.ui.DispatchFunction0
import app.events.ui.EventsScreenKt
import app.events.ui.NavigateToEventDetails
import app.events.ui.RacingViewModel
import app.dorrolin.CircuitComponents
import app.home.model.AtCircuitHeaderEntity
import app.matrix.MatrixRouteState
import app.model.ModalInputPayload
import app.modal.feature.ModalNavigator
import app.modal.feature.NavStackController
import app.nam.widget.SponsorLogoWidgetData
import app.notifications.FeedViewModel
import app.notifications.PermissionsScreen
import playlist.StoryPagePlayable
import app.sso.SsoRoute
import app.stories.StoriesFragment
import app.stories.StoryPlayerViewHolder
import stories.player.StoryPlayerViewModel
import app.stories.player.createReferringProps
import app.util2.CtaStyleUtils
import app.util8.AppHelpers
import app.webview.NavigationWebViewClient
import app.webview.OnCustomEmbedClicked
import app.webview.OnLinkIntercepted
import app.webview.OnRedirection
import app.webview.OnWebViewElementClicked
import app.webview.WebViewAction
import app.webview.screen.WebViewCallbacks
import app.webview.state.WebViewState
import webview.WebViewViewModel
import com.ixsafen.fenrinex.ads.banners.BlazeGAMBannerHandlerEventType
import com.ixsafen.fenrinex.ads.models.ui.BlazeAdInfoModel
import com.ixsafen.fenrinex.analytics.enums.ContentType
import com.ixsafen.fenrinex.analytics.enums.EventCategoryType
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsAd
import com.ixsafen.fenrinex.features.stories.models.ui.StoryModel
import com.fennovex.officialmotogp.race_centre.entity.EventDetailsModalData
import app.coroutine2.h2_2
import app.coroutine2.i2_2
import kotlin.math.max
import kotlinx.coroutines.Job

/**
 * Two-argument callback that runs one of several actions on [captured], chosen by [kind].
 *
 * @property [captured] - The captured value the action works on.
 * @property [kind] - Selects the action.
 */
class SwitchFunction2(
    val captured: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any> {
    /**
     * Secondary constructor whose middle Int is discarded; only captured and kind are stored, so
     * SwitchFunction2(x, 5, 2) behaves like SwitchFunction2(x, 2).
     */
    constructor(captured: Any?, ignored: Int, kind: Int) : this(captured, kind)

    /**
     * Picks the branch by kind and casts captured, p1 and p2 with hard as casts, so a kind that
     * does not match the stored object throws ClassCastException at call time; any kind not
     * matched below, including negatives, falls to the else branch.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any =
        when (kind) {
            // Composable branches like this one treat p1 as the Composer, ignore p2 and return
            // whatever the called function returns.
            0 -> {
                CommonUtils.ViewModelScreen(
                    captured as FlowModes,
                    p1 as Composer,
                    updateChangedFlags(1 or 0x1),
                )
            }

            // p1 is unused; the effect in p2 picks the action, and NavigateBack calls goBack on
            // the navigator.
            1 -> {
                val navigator = captured as NavStackController
                when (p2 as AccountEffect) {
                    AccountEffect.NavigateBack -> navigator.goBack()
                }
                Unit
            }

            2 -> {
                SettingsScreens.ChangePasswordRoute(
                    captured as ChangePasswordViewModel,
                    p1 as Composer,
                    updateChangedFlags(1 or 0x1),
                )
            }

            3 -> {
                SettingsScreens.PushNotificationsRoute(
                    captured as NotificationSettingsViewModel,
                    p1 as Composer,
                    updateChangedFlags(1 or 0x1),
                )
            }

            4 -> {
                SettingsScreens.AccountRoute(
                    captured as MyPassesViewModel,
                    p1 as Composer,
                    updateChangedFlags(1 or 0x1),
                )
            }

            // Unlike its neighbours this call passes updateChangedFlags(8 or 0x1), which evaluates
            // to 9 rather than 1.
            5 -> {
                CircuitComponents.CircuitWidget(
                    captured as SponsorLogoWidgetData,
                    p1 as Composer,
                    updateChangedFlags(8 or 0x1),
                )
            }

            6 -> {
                CircuitComponents.CircuitHeader(
                    captured as AtCircuitHeaderEntity,
                    p1 as Composer,
                    updateChangedFlags(1 or 0x1),
                )
            }

            // p1 is the embed URL and p2 an optional second string, both forwarded unchanged to
            // onCustomEmbedClick.
            7 -> {
                captured as NavigationWebViewClient

                captured.onCustomEmbedClick.invoke(p1 as String, p2 as String?)
                Unit
            }

            // Dispatches on the WebViewAction subtype in p2 and calls the matching callback with
            // that action's fields; p1 is ignored.
            8 -> {
                captured as WebViewCallbacks

                when (val action = p2 as WebViewAction) {
                    is OnRedirection -> { captured.onRedirection.invoke(action.url) }
                    is OnCustomEmbedClicked -> { captured.onCustomEmbedClick.invoke(action.url, action.fallbackUrl) }
                    is OnLinkIntercepted -> { captured.onLinkIntercepted.invoke(action.url) }
                    is OnWebViewElementClicked -> { captured.onWebViewElementClicked.invoke(action.json) }
                }
                Unit
            }

            // The argument order here is flags first, then Composer, the reverse of the other
            // render calls in this class.
            9 -> {
                (captured as ConfigHolder).render(
                    updateChangedFlags(1 or 0x1),
                    p1 as Composer,
                )
            }

            10 -> {
                // Counts matching context elements and rejects emissions from a coroutine other than the collecting one.
                captured as dg0.y_2

                p2 as kotlin.coroutines.CoroutineContext.Element

                // p1 is the running total from earlier elements, and p2 is the element compared
                // against what captured.b holds under the same key.
                var sum = p1 as Int
                val key = p2.key
                val thisParent = captured.b[key]
                // For the Job key, the emitting job is walked upward through its parents while it
                // is an fg0.r_2, stopping at the expected parent, at null, or at the first job of
                // another type.
                if (key === Job) {
                    val parent = thisParent as Job?

                    var child = p2 as Job?

                    while (child != null && child !== parent)
                        if (child !is fg0.r_2) {
                            break
                        } else {
                            child = (zf0.u1_2.b.get(child) as zf0.p_2?)?.parent
                        }

                    // Throws IllegalStateException unless the walk ended exactly at the expected
                    // parent; when both are null the check passes.
                    check(child === parent) {
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $child, expected child of $parent.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    }

                    // A null parent adds nothing to the total even though the check passed.
                    if (parent != null)
                        ++sum
                } else if (p2 !== thisParent) {
                    sum = Int.MIN_VALUE
                } else {
                    ++sum
                }
                sum
            }

            11 -> {
                SsoScreens.AccountScreen(
                    captured as SsoSetupViewModel,
                    p1 as Composer,
                    updateChangedFlags(1 or 0x1),
                )
            }

            12 -> {
                SsoScreensKt.loginRoute(
                    captured as SsoLoginViewModel,
                    p1 as Composer,
                    updateChangedFlags(1 or 0x1),
                )
            }

            13 -> {
                SsoScreensKt.registerRoute(
                    captured as SocialRegistrationViewModel,
                    p1 as Composer,
                    updateChangedFlags(1 or 0x1),
                )
            }

            14 -> {
                SsoScreensKt.resetPasswordRoute(
                    captured as LoginViewModel,
                    p1 as Composer,
                    updateChangedFlags(1 or 0x1),
                )
            }

            15 -> {
                SsoScreensKt.socialRegisterRoute(
                    captured as RegistrationViewModel,
                    p1 as Composer,
                    updateChangedFlags(1 or 0x1),
                )
            }

            16 -> {
                SsoScreensKt.loadAvatar(
                    captured as SsoRoute,
                    p1 as Composer,
                    updateChangedFlags(1 or 0x1),
                )
            }

            17 -> {
                SsoScreensKt.verifyEmailRoute(
                    captured as AuthEventViewModel,
                    p1 as Composer,
                    updateChangedFlags(1 or 0x1),
                )
            }

            18 -> {
                AppHelpers.createMatrixRoute(
                    captured as MatrixRouteState,
                    p1 as Composer,
                    updateChangedFlags(1 or 0x1),
                )
            }

            19 -> {
                CtaStyleUtils.CtaRoute(
                    captured as CtaViewModel,
                    p1 as Composer,
                    updateChangedFlags(1 or 0x1),
                )
            }

            // p1 and p2 are cast to c3.v_2 and o2.b_2; a() on the first runs before the second's a
            // field is copied into captured's a field.
            20 -> {
                val arg = captured as kotlin.jvm.internal.f0_2

                val capturedScope = p1 as c3.v_2
                val capturedValue = p2 as o2.b_2

                capturedScope.a()
                arg.a = capturedValue.a
                Unit
            }

            21 -> {
                EventsScreenKt.EventsRoute(
                    captured as RacingViewModel,
                    p1 as Composer,
                    updateChangedFlags(1 or 0x1),
                )
            }

            // Only p2 is used: its eventId becomes the modal's payload, paired with the serializer
            // for EventDetailsModalData.
            22 -> {
                val arg = captured as ModalNavigator

                val event = p2 as NavigateToEventDetails

                arg.navigateModal(
                    EventDetailsModalDestination(
                        ModalInputPayload(
                            EventDetailsModalData(event.eventId),
                            EventDetailsModalData.serializer(),
                        ),
                    ),
                )
                Unit
            }

            23 -> {
                // Builds the sheet anchors for the measured size and picks the value to settle on.
                val sheetState = captured as g1.p0_2

                val draggableState = sheetState.b

                val sheetSize = p1 as f4.l_2
                // Every anchor offset below is measured from this full height, derived from the
                // value in p2 through f4.a_2.g.
                val fullHeight = f4.a_2.g((p2 as f4.a_2).a).toFloat()

                val newAnchors = LinkedHashMap<g1.q0_2, Float>()
                // Hidden is always present, at the full height.
                newAnchors[g1.q0_2.Hidden] = fullHeight

                val halfHeight = fullHeight / 2

                // With fullHeight 2000 the half anchor sits at 1000, and it is added only when
                // sheetState.a is false and the sheet is taller than 1000, as a 1500-high sheet
                // is.
                if (!sheetState.a && (sheetSize.a and 0xffffffffL).toInt() > halfHeight) {
                    newAnchors[g1.q0_2.HalfExpanded] = halfHeight
                }

                // The low 32 bits of sheetSize.a give the sheet height: a 1500-high sheet in a
                // 2000 container puts Expanded at 500, a 2500-high sheet clamps it to 0, and a
                // zero height leaves Expanded out.
                val sheetHeight = (sheetSize.a and 0xffffffffL).toInt()
                if (sheetHeight != 0) {
                    newAnchors[g1.q0_2.Expanded] = max(0f, fullHeight - sheetHeight)
                }

                val anchors = g1.a0_2(newAnchors)

                // If draggableState had no anchors yet and the new map still holds the previous
                // value, that value is kept.
                val hasAnchors = draggableState.d().a.size > 0

                val previousValue = draggableState.g.value as g1.q0_2

                val currentValue =
                    if (!hasAnchors && newAnchors.containsKey(previousValue))
                        previousValue
                    else {
                        // Otherwise the choice follows h.value: Hidden stays Hidden, while
                        // HalfExpanded or Expanded moves to HalfExpanded when present, else to
                        // Expanded, else to Hidden.
                        when (draggableState.h.value as g1.q0_2) {
                            g1.q0_2.Hidden -> g1.q0_2.Hidden
                            g1.q0_2.HalfExpanded, g1.q0_2.Expanded ->
                                when {
                                    newAnchors.containsKey(g1.q0_2.HalfExpanded) ->
                                        g1.q0_2.HalfExpanded
                                    newAnchors.containsKey(g1.q0_2.Expanded) ->
                                        g1.q0_2.Expanded
                                    else -> g1.q0_2.Hidden
                                }
                        }
                    }

                // Returns the new anchors and the chosen value as a pair; nothing in this branch
                // applies them to draggableState.
                Pair(anchors, currentValue)
            }

            24 -> {
                // Emits a column layout node and calls the captured content inside it.
                @Suppress("UNCHECKED_CAST")
                val arg = captured as Function3<Any?, Any?, Any?, Any?>

                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as r1.g0_2

                // When O returns false the content is skipped through R(); the test passes bit 0
                // of changed and whether its low two bits differ from 2.
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = l0.w_2.a(l0.k_2.c, i2.d_2.L, composer, 0)
                    val compositeKeyHash = r1.f_2.t(composer)
                    val localMap = composerImpl.l()
                    val modifier = i2.a_2.c(i2.p_2.a, composer)
                    val factory = i3.g_2.b
                    // b0() runs before the S branch, which calls k(factory) when S is true and
                    // l0() otherwise.
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.l0()
                    }
                    // measurePolicy, localMap and modifier each go to r1.f_2.E with a different
                    // i3.g_2 member; between them, the key hash is written only when S is set or
                    // L() differs from the computed hash.
                    r1.f_2.E(measurePolicy, i3.g_2.f, composer)
                    r1.f_2.E(localMap, i3.g_2.e, composer)
                    val setCompositeKeyHash = i3.g_2.g
                    if (composerImpl.S || composerImpl.L() != compositeKeyHash) {
                        com.lansano.otpublishers.headless.Internal.Helper.g_2.s(
                            compositeKeyHash,
                            composerImpl,
                            compositeKeyHash,
                            setCompositeKeyHash,
                        )
                    }
                    r1.f_2.E(modifier, i3.g_2.d, composer)
                    // The captured content runs inside the node with l0.y_2.a and 6, and p(true)
                    // follows it, closing the sequence that b0() began.
                    arg.invoke(l0.y_2.a, composer, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
                Unit
            }

            25 -> {
                // Adds the applied set to the pending changes and schedules a notification.
                val arg1 = captured as g2.x_2

                // p1 is the set of applied values; p2 is ignored.
                val values = p1 as Set<*>

                val pendingChanges = arg1.b

                // Lock-free update: read the pending value, build its replacement, and repeat the
                // whole step if compareAndSet finds another thread changed it meanwhile.
                while (true) {
                    val currentNotifications = pendingChanges.get()

                    // A null pending value becomes the set itself; a single set A plus new set C
                    // becomes [A, C]; a list [A, B] plus C becomes [C, A, B], with the new set
                    // first.
                    val newNotifications: Any = when (currentNotifications) {
                        null ->
                            values

                        is Set<*> -> {
                            listOf(
                                currentNotifications,
                                values,
                            )
                        }

                        is List<*> -> {
                            listOf(values) + (currentNotifications as Collection<Any?>)
                        }

                        else -> {
                            r1.m_2.b("Unexpected notification")
                        }
                    }

                    if (pendingChanges.compareAndSet(currentNotifications, newNotifications)) {
                        // The notification is scheduled only after a successful swap, and only
                        // when arg1.b() returns true, by handing DispatchFunction0(arg1, 3) to
                        // arg1.a.
                        if (arg1.b())
                            arg1.a.invoke(DispatchFunction0(arg1, 3))

                        break
                    }
                }
                Unit
            }

            // p1 becomes the Boolean and p2 the Float of the new WebViewState passed to
            // updateState.
            26 -> {
                (captured as WebViewViewModel).updateState(
                    WebViewState(
                        p1 as Boolean,
                        p2 as Float,
                    ),
                )
                Unit
            }

            27 -> {
                val node = captured as i2_2

                // p1 and p2 are the x and y passed into h2_2 with the node; the branch returns
                // true right after the zf0.f0_2.E call without inspecting its result.
                val x = p1 as Float
                val y = p2 as Float

                zf0.f0_2.E(node.F0(), null, null, h2_2(node, x, y, null), 3)

                true
            }

            28 -> {
                captured as StoryPlayerViewHolder

                // p1 is the banner event type, turned into the analytics action name, and p2 is
                // the raw error text sent as adRawError.
                p1 as BlazeGAMBannerHandlerEventType
                p2 as String

                captured.fragment.let { storiesFragment ->
                    storiesFragment as StoriesFragment

                    val storyPlayerViewModel = storiesFragment.viewModel as StoryPlayerViewModel
                    val currentPlaylist = storyPlayerViewModel.currentPlaylist()
                    // The story is the first playlist item whose playable is a StoryPage; with no
                    // playlist or no such item, parentId, title and deal id are all null, yet the
                    // event is still posted.
                    val currentStory: StoryModel? =
                        currentPlaylist?.items?.firstNotNullOfOrNull { item ->
                            (item.playable as? StoryPagePlayable.StoryPage)?.story
                        }
                    val contentId = storyPlayerViewModel.contentId.value as String?
                    val parentId = currentStory?.id
                    val adTitle = currentStory?.title
                    val adContentType = ContentType.STORY
                    val adInfo: BlazeAdInfoModel? = currentStory?.h
                    // The value read from adInfo.e is sent as adUnitId.
                    val adDealId = adInfo?.e
                    AnalyticsEventPoster.postEvent(
                        eventAction = p1.toAnalyticEventActionName(),
                        eventCategoryType = EventCategoryType.AD,
                        referringProps = storyPlayerViewModel.createReferringProps(),
                        additionalData =
                            AnalyticsPropsAd(
                                contentId = contentId,
                                parentId = parentId,
                                contentTitle = adTitle,
                                contentType = adContentType,
                                adUnitId = adDealId,
                                adRawError = p2,
                            ),
                    )
                }
                Unit
            }

            else -> {
                // Any kind not listed above, such as 29 or -1, renders the permissions screen
                // content from a FeedViewModel.
                PermissionsScreen.ScreenContent(
                    captured as FeedViewModel,
                    p1 as Composer,
                    updateChangedFlags(1 or 0x1),
                )
            }
        }
}
