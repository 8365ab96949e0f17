/*
 * Serves two unrelated two-argument callbacks through one set of ten Any? slots, which each
 * secondary constructor fills for its own mode, and returns Unit in both. With mode 0 it is
 * invoked with a composer and an Int mask; it builds or reuses a click handler, two state holders,
 * an l4.w_2 measurer and a ConstraintMeasurePolicy, then emits a layout through g3.z_2.a showing
 * MeasuredScreenContent or DeferredScreenContent, depending on whether measurer.h is NaN. With any
 * other mode it is invoked with a zf0.d0_2 and a LoginEffect, and it turns the effect into
 * navigation, analytics, a link, a view-model dispatch or a sign-in task.
 */
package app.home.widgets

import analytics.AnalyticsTracker
import android.content.Context
import app.destination.AuthMethod
import events.ExternalLoginEvent
import events.LoginEvent
import events.SignUpEvent
import app.layout.r0_2
import app.workflow.l1_2
import l0.j2_2
import links.LinkOpener
import login.BasicLoginEffect
import login.EmailAuthEffect
import login.LinkAccountEffect
import login.LoginAction
import login.LoginEffect
import login.LoginViewModel
import login.OpenLinkEffect
import login.SignInErrorHandler
import login.SignInResultHandler
import login.TrackLoginEffect
import navigation.Navigator
import navigation.ScreenCloser
import r1.c1_2
import r1.e1_2
import r1.g0_2
import r1.l2_2
import r1.v0_2
import routes.EmailVerificationRoute
import routes.LinkAccountRoute
import routes.LoginRoute
import signin.AccountSignInClient
import signin.AccountSignInTask
import stage.StageConfig

/**
 * Mode 0 renders the constrained screen content, mode 1 handles the login screen's effects.
 */
class ScreenContentLambda private constructor(
    val mode: Int,
    val onClickOrCloser: Any?,
    val layoutOrNavController: Any?,
    val titleOrViewModel: Any?,
    val subtitleOrLauncher: Any?,
    val textOrNavigator: Any?,
    val labelOrLinkOpener: Any?,
    val configOrTracker: Any?,
    val stateOrContext: Any?,
    val secondStateOrScope: Any?,
) : nf0.n<Any?, Any?, Any?> {

    /**
     * Selects the effect path with mode 1, and the arguments go into the slots in parameter order,
     * matching the casts in invoke's else branch. The private primary constructor is reached only
     * through this and the mode-0 constructor, so mode is always 0 or 1.
     */
    constructor(
        closer: ScreenCloser,
        navController: t9.f0_2,
        viewModel: LoginViewModel,
        launcher: g.g_2<*>,
        navigator: Navigator,
        linkOpener: LinkOpener,
        tracker: AnalyticsTracker,
        context: Context,
        scope: zf0.d0_2,
    ) : this(1, closer, navController, viewModel, launcher, navigator, linkOpener, tracker, context, scope)

    /**
     * Selects mode 0. The slots are filled in a different order than the parameters: description
     * goes to textOrNavigator, actionLabel to labelOrLinkOpener and config to configOrTracker.
     * invoke casts from exactly those slots, so both places must change together.
     */
    constructor(
        onClick: Function0<*>,
        layoutState: l4.s_2,
        title: String,
        subtitle: String,
        config: StageConfig,
        description: String,
        actionLabel: String,
        firstState: v0_2<*>,
        secondState: v0_2<*>,
    ) : this(0, onClick, layoutState, title, subtitle, description, actionLabel, config, firstState, secondState)

    /**
     * Mode 0 expects first to be an r1.l_2 and second an Int; the other mode expects a zf0.d0_2
     * and a LoginEffect, and any other argument fails a cast.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (mode) {
            0 -> {
                val onClick = onClickOrCloser as Function0<*>
                val layoutState = layoutOrNavController as l4.s_2
                val title = titleOrViewModel as String
                val subtitle = subtitleOrLauncher as String
                val config = configOrTracker as StageConfig
                val description = textOrNavigator as String
                val actionLabel = labelOrLinkOpener as String
                val firstState = stateOrContext as l2_2<*>
                val secondState = secondStateOrScope as l2_2<*>
                val composer = first as r1.l_2
                val changed = second as Int
                // Only the low two bits of changed count: 0, 1 or 3 give true and 2 gives false.
                // For example, changed = 6 has low bits 2, so the result is false, while changed =
                // 5 has low bits 1, so it is true.
                val isNotSkippable = (changed and 3) != 2
                val composerImpl = composer as g0_2
                // When O returns false, the whole body is bypassed and only R() runs in the else
                // branch.
                if (composerImpl.O(changed and 1, isNotSkippable)) {
                    val modifier = i2.p_2.a
                    val fillWidth = j2_2.d(modifier, 1.0f)
                    val callbackChanged = composerImpl.f(onClick)
                    var clickHandler = composerImpl.L()
                    val empty: r1.c_2 = r1.k_2.a
                    // A new CallbackLambda is built and passed to i0 only when f(onClick) returns
                    // true or L() returns the marker r1.k_2.a; otherwise the object L() returned
                    // is reused, and the blocks below follow the same pattern.
                    if (callbackChanged || clickHandler === empty) {
                        clickHandler = CallbackLambda(0, onClick)
                        composerImpl.i0(clickHandler)
                    }
                    val clickable = f0.o.j(fillWidth, false, null, clickHandler as () -> Unit, 15)
                    composerImpl.X(-1998673515)
                    var longState = composerImpl.L()
                    // Unlike the click handler, this holder and the two after it are rebuilt only
                    // when L() returns the marker; no input change triggers a new one.
                    if (longState === empty) {
                        longState = c1_2(0L)
                        composerImpl.i0(longState)
                    }
                    val tickState = longState as c1_2
                    var remeasureState = composerImpl.L()
                    if (remeasureState === empty) {
                        val policy = r1.c_2.d
                        val newState = e1_2(Unit, policy)
                        composerImpl.i0(newState)
                        remeasureState = newState
                    }
                    val remeasure = remeasureState as v0_2<*>
                    val density = composerImpl.j(l1_2.h) as f4.c_2
                    var measurerHolder = composerImpl.L()
                    if (measurerHolder === empty) {
                        measurerHolder = l4.w_2(density)
                        composerImpl.i0(measurerHolder)
                    }
                    val measurer = measurerHolder as l4.w_2
                    // Uses or rather than ||, so h, f and d all run on every pass, even when an
                    // earlier one already returned true; switching to || would skip the later
                    // calls.
                    val policyChanged = composerImpl.h(measurer) or composerImpl.f(layoutState) or composerImpl.d(257)
                    var measurePolicyHolder = composerImpl.L()
                    if (policyChanged || measurePolicyHolder === empty) {
                        measurePolicyHolder = ConstraintMeasurePolicy(remeasure, measurer, layoutState, 0)
                        composerImpl.i0(measurePolicyHolder)
                    }
                    val measurePolicy = measurePolicyHolder as r0_2
                    // Example: with measurer.h = 120f, the modifier becomes m2.g_2.h(clickable,
                    // 120f, 120f) and MeasuredScreenContent is shown; with NaN, clickable is used
                    // as is and DeferredScreenContent, which also receives remeasure, is shown.
                    if (!measurer.h.isNaN()) {
                        composerImpl.X(-1997256040)
                        val size = measurer.h
                        val sized = m2.g_2.h(clickable, size, size)
                        val boxPolicy = l0.q_2.d(i2.d_2.a, false)
                        val compoundKey = r1.f_2.t(composer)
                        val localMap = composerImpl.l()
                        val materialized = i2.a_2.c(modifier, composer)
                        val nodeFactory = i3.g_2.b
                        composerImpl.b0()
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory)
                        } else {
                            composerImpl.l0()
                        }
                        r1.f_2.E(boxPolicy, i3.g_2.f, composer)
                        r1.f_2.E(localMap, i3.g_2.e, composer)
                        val setCompoundKey = i3.g_2.g
                        // The key helper runs when S is true or when L() differs from compoundKey,
                        // and is skipped when they match.
                        if (composerImpl.S || composerImpl.L() != compoundKey) {
                            com.lansano.otpublishers.headless.Internal.Helper.g_2.s(compoundKey, composerImpl, compoundKey, setCompoundKey)
                        }
                        r1.f_2.E(materialized, i3.g_2.d, composer)
                        val measurerChanged = composerImpl.h(measurer)
                        var semanticsBlock = composerImpl.L()
                        if (measurerChanged || semanticsBlock === empty) {
                            semanticsBlock = ApplyBuilderLambda(measurer, 0)
                            composerImpl.i0(semanticsBlock)
                        }
                        g3.z_2.a(q3.p_2.a(sized, false, semanticsBlock as (q3.a0_2) -> Unit),
                                b2.h_2.e(1131308473, composer, MeasuredScreenContent(title, subtitle, config, description, actionLabel, onClick, firstState, secondState)), measurePolicy, composer,
                                48)
                        // p(true) pairs with b0() at the node start and p(false) with
                        // X(-1997256040); each X call in this method is matched by a later
                        // p(false) on the same path, and the final p(false) below matches
                        // X(-1998673515).
                        composerImpl.p(true)
                        composerImpl.p(false)
                    } else {
                        composerImpl.X(-1996827620)
                        val measurerChanged = composerImpl.h(measurer)
                        var semanticsBlock = composerImpl.L()
                        if (measurerChanged || semanticsBlock === empty) {
                            semanticsBlock = ApplyBuilderLambda(measurer, 1)
                            composerImpl.i0(semanticsBlock)
                        }
                        g3.z_2.a(q3.p_2.a(clickable, false, semanticsBlock as (q3.a0_2) -> Unit),
                                b2.h_2.e(-207512644, composer, DeferredScreenContent(remeasure, title, subtitle, config, description, actionLabel, onClick, firstState, secondState)), measurePolicy,
                                composer, 48)
                        composerImpl.p(false)
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            else -> {
                val closer = onClickOrCloser as ScreenCloser
                val navController = layoutOrNavController as t9.f0_2
                val viewModel = titleOrViewModel as LoginViewModel
                val launcher = subtitleOrLauncher as g.g_2<Any?>
                val navigator = textOrNavigator as Navigator
                val linkOpener = labelOrLinkOpener as LinkOpener
                val tracker = configOrTracker as AnalyticsTracker
                val context = stateOrContext as Context
                val scope = secondStateOrScope as zf0.d0_2
                val effectScope = first as zf0.d0_2
                val effect = second as LoginEffect
                val showProgress = LoginAction.SHOW_PROGRESS
                if (effect == BasicLoginEffect.CLOSE) {
                    closer.close()
                } else if (effect == BasicLoginEffect.NAVIGATE_UP) {
                    navController.t()
                } else if (effect == BasicLoginEffect.LAUNCH_PERMISSION_LOGIN) {
                    // SHOW_PROGRESS is dispatched before the launcher starts, as it also is before
                    // the account sign-in task below.
                    viewModel.dispatch(showProgress)
                    launcher.a(fh0.b_2.L("email"), null)
                } else if (effect is LinkAccountEffect) {
                    navigator.navigate(LinkAccountRoute(effect.provider, effect.idToken, effect.email), false)
                } else {
                    if (effect == BasicLoginEffect.OPEN_LOGIN) {
                        val route = LoginRoute(1)
                        val hostController = navigator.navController
                        var found: Any? = null
                        // Scans the entries of hostController.i.a.value and stops at the first
                        // whose pl.e_2.p key equals route.key(); later matching entries are
                        // ignored.
                        for (entry in hostController.i.a.value as Iterable<*>) {
                            val candidate = entry
                            if (pl.e_2.p((candidate as t9.k_2).b) == route.key()) {
                                found = candidate
                                break
                            }
                        }
                        val existing = found as t9.k_2?
                        // Navigate only when the login screen could not be popped back to
                        if (if (existing != null) !hostController.u(existing.b.f, false) else true) {
                            navigator.navigate(route, false)
                        }
                        return Unit
                    }
                    if (effect is OpenLinkEffect) {
                        val url = effect.url
                        linkOpener.open(url, false)
                    } else if (effect is EmailAuthEffect) {
                        // A sign-up sends two events, SignUpEvent then LoginEvent, while a login
                        // sends only LoginEvent, and both then navigate with true.
                        if (effect.isSignUp) {
                            tracker.track(SignUpEvent)
                        }
                        tracker.track(LoginEvent(AuthMethod.Email))
                        navigator.navigate(EmailVerificationRoute(effect.data), true)
                    } else if (effect is TrackLoginEffect) {
                        tracker.track(ExternalLoginEvent(effect.provider))
                    } else {
                        // Any effect not matched above, including a new LoginEffect type without a
                        // branch here, reaches aa0.t_2(11), which is thrown.
                        if (effect != BasicLoginEffect.LAUNCH_ACCOUNT_LOGIN) {
                            throw aa0.t_2(11)
                        }
                        viewModel.dispatch(showProgress)
                        // The client and the task use the scope stored at construction, not the
                        // effectScope passed to invoke; both handlers are built with the same
                        // viewModel and 1.
                        val client = AccountSignInClient(context, scope)
                        val onSuccess = SignInResultHandler(viewModel, 1)
                        val onFailure = SignInErrorHandler(viewModel, 1)
                        zf0.f0_2.E(scope, null, null, AccountSignInTask(client, onSuccess, onFailure, null), 3)
                    }
                }
                return Unit
            }
        }
    }

}
