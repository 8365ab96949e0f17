@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.home.widgets

import analytics.AnalyticsTracker
import android.content.Context
import com.fennovex.officialmotogp.analytics.entity.AnalyticsMethod as AuthMethod
import events.ExternalLoginEvent
import events.LoginEvent
import events.SignUpEvent
import app.layout.r0_2
import app.workflow.l1_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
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
import routes.EmailVerificationRoute
import routes.LinkAccountRoute
import routes.LoginRoute
import signin.AccountSignInClient
import signin.AccountSignInTask
import stage.StageConfig
import androidx.compose.ui.draw.scale
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import composejava.lowered
import androidx.compose.runtime.internal.rememberComposableLambda
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.clickable
import androidx.compose.ui.layout.Layout
import androidx.compose.runtime.Composable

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
) : Function2<Any?, Any?, Any?> {

    /**
     * Slot order must match the casts in invoke's mode 1 branch, which reads each collaborator
     * back from its shared slot; swapping two arguments fails there with a ClassCastException.
     */
    constructor(
        closer: ScreenCloser,
        navController: NavHostController,
        viewModel: LoginViewModel,
        launcher: g.g_2<*>,
        navigator: Navigator,
        linkOpener: LinkOpener,
        tracker: AnalyticsTracker,
        context: Context,
        scope: kotlinx.coroutines.CoroutineScope,
    ) : this(1, closer, navController, viewModel, launcher, navigator, linkOpener, tracker, context, scope)

    /**
     * Description goes into the fifth slot and config into the seventh, not in parameter order;
     * invoke's mode 0 branch reads them from those slots.
     */
    constructor(
        onClick: Function0<*>,
        layoutState: l4.s_2,
        title: String,
        subtitle: String,
        config: StageConfig,
        description: String,
        actionLabel: String,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
    ) : this(0, onClick, layoutState, title, subtitle, description, actionLabel, config, firstState, secondState)

    /**
     * In mode 0, first is the composer and second the changed flags; in mode 1, first is a scope
     * and second the LoginEffect to handle. Both modes return Unit.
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
                val firstState = stateOrContext as State<*>
                val secondState = secondStateOrScope as State<*>
                val composer = first as Composer
                val changed = second as Int
                // When the low two bits equal 2 the group may be skipped, and the else branch then
                // calls R instead of emitting content.
                val isNotSkippable = (changed and 3) != 2
                val composerImpl = composer as Composer
                if ((isNotSkippable || !composerImpl.skipping)) {
                    val modifier = Modifier
                    val fillWidth = modifier.fillMaxWidth(1.0f)
                    val callbackChanged = composerImpl.changed(onClick)
                    var clickHandler = composerImpl.rememberedValue()
                    val empty: Any = Composer.Empty
                    // The cached handler is reused unless onClick changed, so clickable keeps the
                    // same handler instance across recompositions.
                    if (callbackChanged || clickHandler === empty) {
                        clickHandler = CallbackLambda(0, onClick)
                        composerImpl.updateRememberedValue(clickHandler)
                    }
                    val clickable = fillWidth.clickable(onClick = clickHandler as () -> Unit)
                    composerImpl.startReplaceGroup(-1998673515)
                    var longState = composerImpl.rememberedValue()
                    // Created only when the slot is empty, so the value survives recomposition.
                    if (longState === empty) {
                        longState = c1_2(0L)
                        composerImpl.updateRememberedValue(longState)
                    }
                    val tickState = longState as c1_2
                    var remeasureState = composerImpl.rememberedValue()
                    // This Unit state is passed to both the measure policy and the deferred
                    // content, so they share one remeasure trigger.
                    if (remeasureState === empty) {
                        val policy = Composer.Empty
                        val newState = MutableState(Unit, policy)
                        composerImpl.updateRememberedValue(newState)
                        remeasureState = newState
                    }
                    val remeasure = remeasureState as MutableState<*>
                    val density = composerImpl.consume(l1_2.h) as Density
                    var measurerHolder = composerImpl.rememberedValue()
                    // Built from the density read when the slot is first filled; the slot is only
                    // replaced while empty.
                    if (measurerHolder === empty) {
                        measurerHolder = l4.w_2(density)
                        composerImpl.updateRememberedValue(measurerHolder)
                    }
                    val measurer = measurerHolder as l4.w_2
                    // Uses `or`, not `||`, so every change check runs and records its value even
                    // after one returns true.
                    val policyChanged = composerImpl.changedInstance(measurer) or composerImpl.changed(layoutState) or composerImpl.changed(257)
                    var measurePolicyHolder = composerImpl.rememberedValue()
                    if (policyChanged || measurePolicyHolder === empty) {
                        measurePolicyHolder = ConstraintMeasurePolicy(remeasure, measurer, layoutState, 0)
                        composerImpl.updateRememberedValue(measurePolicyHolder)
                    }
                    val measurePolicy = measurePolicyHolder as r0_2
                    // A NaN size selects the deferred branch that receives the remeasure state;
                    // the two branches open groups with different keys, so their slots never mix.
                    if (!measurer.h.isNaN()) {
                        composerImpl.startReplaceGroup(-1997256040)
                        val size = measurer.h
                        // The same measurer.h value is used for width and height.
                        val sized = clickable.scale(size, size)
                        val boxPolicy = maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                        val compoundKey = composer.compoundKeyHash
                        val localMap = composerImpl.currentCompositionLocalMap
                        val materialized = composer.materialize(modifier)
                        val nodeFactory = ComposeUiNode.Constructor
                        composerImpl.startReusableNode()
                        // S is true while inserting, so a new node is created from the factory;
                        // otherwise the existing node is reused.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                        // The compound key is written only on insert or when the stored key
                        // differs.
                        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                            com.lansano.otpublishers.headless.Internal.Helper.g_2.s(compoundKey, composerImpl, compoundKey, setCompoundKey)
                        }
                        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                        val measurerChanged = composerImpl.changedInstance(measurer)
                        var semanticsBlock = composerImpl.rememberedValue()
                        if (measurerChanged || semanticsBlock === empty) {
                            semanticsBlock = ApplyBuilderLambda(measurer, 0)
                            composerImpl.updateRememberedValue(semanticsBlock)
                        }
                        lowered(composer) { Layout(rememberComposableLambda(1131308473, true, MeasuredScreenContent(title, subtitle, config, description, actionLabel, onClick, firstState, secondState)) as @Composable () -> Unit, q3.p_2.a(sized, false, semanticsBlock as (SemanticsPropertyReceiver) -> Unit), measurePolicy) }
                        // Closes the node opened by b0, then the group opened by X; closes must
                        // mirror the opens in reverse order.
                        composerImpl.endNode()
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-1996827620)
                        val measurerChanged = composerImpl.changedInstance(measurer)
                        var semanticsBlock = composerImpl.rememberedValue()
                        if (measurerChanged || semanticsBlock === empty) {
                            semanticsBlock = ApplyBuilderLambda(measurer, 1)
                            composerImpl.updateRememberedValue(semanticsBlock)
                        }
                        lowered(composer) { Layout(rememberComposableLambda(-207512644, true, DeferredScreenContent(remeasure, title, subtitle, config, description, actionLabel, onClick, firstState, secondState)) as @Composable () -> Unit, q3.p_2.a(clickable, false, semanticsBlock as (SemanticsPropertyReceiver) -> Unit), measurePolicy) }
                        composerImpl.endReplaceGroup()
                    }
                    // Closes the group opened before the state slots, after either branch has
                    // closed its own group.
                    composerImpl.endReplaceGroup()
                } else {
                    // Skipping keeps the previously emitted content unchanged.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val closer = onClickOrCloser as ScreenCloser
                val navController = layoutOrNavController as NavHostController
                val viewModel = titleOrViewModel as LoginViewModel
                val launcher = subtitleOrLauncher as g.g_2<Any?>
                val navigator = textOrNavigator as Navigator
                val linkOpener = labelOrLinkOpener as LinkOpener
                val tracker = configOrTracker as AnalyticsTracker
                val context = stateOrContext as Context
                val scope = secondStateOrScope as kotlinx.coroutines.CoroutineScope
                val effectScope = first as kotlinx.coroutines.CoroutineScope
                val effect = second as LoginEffect
                val showProgress = LoginAction.SHOW_PROGRESS
                if (effect == BasicLoginEffect.CLOSE) {
                    closer.close()
                } else if (effect == BasicLoginEffect.NAVIGATE_UP) {
                    navController.t()
                } else if (effect == BasicLoginEffect.LAUNCH_PERMISSION_LOGIN) {
                    // Progress is dispatched before the launcher starts, so it is already showing
                    // when the request runs.
                    viewModel.dispatch(showProgress)
                    launcher.a(listOf("email"), null)
                } else if (effect is LinkAccountEffect) {
                    navigator.navigate(LinkAccountRoute(effect.provider, effect.idToken, effect.email), false)
                } else {
                    // Pops back to an existing LoginRoute(1) entry instead of pushing a second
                    // copy.
                    if (effect == BasicLoginEffect.OPEN_LOGIN) {
                        val route = LoginRoute(1)
                        val hostController = navigator.navController
                        var found: Any? = null
                        // The first back stack entry whose key matches the route wins.
                        for (entry in hostController.i.a.value as Iterable<*>) {
                            val candidate = entry
                            if (pl.e_2.p((candidate as NavBackStackEntry).b) == route.key()) {
                                found = candidate
                                break
                            }
                        }
                        val existing = found as NavBackStackEntry?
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
                        // Sign-ups record SignUpEvent and then LoginEvent; other email logins
                        // record only LoginEvent.
                        if (effect.isSignUp) {
                            tracker.track(SignUpEvent)
                        }
                        tracker.track(LoginEvent(AuthMethod.Email))
                        navigator.navigate(EmailVerificationRoute(effect.data), true)
                    } else if (effect is TrackLoginEffect) {
                        tracker.track(ExternalLoginEvent(effect.provider))
                    } else {
                        // Any effect not matched above except LAUNCH_ACCOUNT_LOGIN throws, so each
                        // new LoginEffect needs its own branch here.
                        if (effect != BasicLoginEffect.LAUNCH_ACCOUNT_LOGIN) {
                            throw NoWhenBranchMatchedException()
                        }
                        viewModel.dispatch(showProgress)
                        // The client and the task use the constructor's scope, not the scope
                        // passed to invoke; both result handlers report back to viewModel.
                        val client = AccountSignInClient(context, scope)
                        val onSuccess = SignInResultHandler(viewModel, 1)
                        val onFailure = SignInErrorHandler(viewModel, 1)
                        scope.launch(block = AccountSignInTask(client, onSuccess, onFailure, null) as suspend CoroutineScope.() -> Unit)
                    }
                }
                return Unit
            }
        }
    }

}
