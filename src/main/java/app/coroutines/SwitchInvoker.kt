/*
 * Packs many unrelated one-argument callbacks into a single function type. The constructor fixes
 * target and a kind code, and each invoke casts target and the argument to the types that kind
 * expects. The kinds cover Compose node traversal, screen-state updates that return a copied
 * state, session release, navigation registration and view factories. A kind paired with the wrong
 * types fails with ClassCastException when invoked, not when constructed. Any kind outside 0 to 28
 * falls to the row-view branch.
 */
package app.coroutines

import android.content.Context
import android.location.Location

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.account.ChangePasswordScreenState
import app.account.ChangePasswordViewModel
import app.account.MyPassesScreenState
import app.account.MyPassesViewModel
import app.account.NotificationsScreenState
import app.bridge.DisposableAdapter
import app.dorrolin.filter.FilterEvent
import app.dorrolin.filter.FilterGroup
import app.dorrolin.filter.FilterScreenState
import app.dorrolin.filter.FilterSelected
import app.messages.ErrorMessage
import app.navigation.modal.ModalNavigationState
import app.navigation.modal.registerModalDestinations
import app.navigation.sheet.SheetNavigationState
import app.navigation.sheet.registerSheetDestinations
import app.session.SessionReleaseJob
import app.session.SessionScope
import app.session.model.SessionHandle
import app.effects.LoginScreenState
import app.effects.ReSendEmailVerificationState
import app.effects.ReSendEmailVerificationViewModel
import app.effects.RegisterScreenState
import app.effects.SocialRegistrationState
import app.sso.SsoEmailScreenState
import app.sso.SsoEmailViewModel
import app.sso.SsoScreenState
import app.sso.SsoViewModel
import app.webview.WebViewControllerState
import app.webview.WebViewModel

import com.ixsafen.fenrinex.features.videos.widgets.grid.BlazeVideosWidgetGridView
import com.ixsafen.fenrinex.features.videos.widgets.row.BlazeVideosWidgetRowView
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common.base.filter.FilterInput
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import com.fennovex.officialmotogp.push_notifications_domain.entity.NotificationPreferences
import com.onesignal.location.internal.controller.impl.b_2.f

import d0.q1_2

import app.support2.s_2

import i3.c2_2

import okio.Path

import r1.a0_2

import t9.d0_2

/** Runs one of several small callbacks, chosen by [kind], on [target] and the given argument. */
class SwitchInvoker(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Builds a kind 2 invoker around block. The owner argument is accepted but not stored.
     */
    constructor(block: SwitchInvoker, owner: TraversalOwner) : this(block, 2)

    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0, as set up by ValueNodeElement, runs the node's value with the scope and the
            // result of i3.l_2.h for the node. Reading node.value at call time means later
            // reassignments are picked up.
            val node = target as ValueNode
            val scope = p0 as w0.a_2
            node.value.invoke(scope, i3.l_2.h(node, AndroidCompositionLocals_androidKt.b))
            Unit
        }
        1 -> {
            // Kind 1 runs the argument as a function of the target scope and drops that function's
            // result.
            val scope = target as w0.a_2
            (p0 as Function1<w0.a_2, Any?>).invoke(scope)
            Unit
        }
        2 -> {
            // Kind 2 passes each visited node's callback to block and always returns true after
            // block runs.
            val block = target as SwitchInvoker
            val node = p0 as c2_2
            // A node of any other type is rejected with an exception rather than skipped.
            if (node !is TraversableNode) {
                throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
            }
            block.invoke(node.callback)
            true
        }
        3 -> {
            // Kind 3 ends loading and sets the general change-password error text, read from
            // string resources on each call.
            val viewModel = target as ChangePasswordViewModel
            val state = p0 as ChangePasswordScreenState
            val message = viewModel.resources.context.getString(R.string.profile_change_password_general_error)
            state.copy(isLoading = false, errorMessage = message)
        }
        4 -> {
            // Kind 4 puts the captured preferences into the incoming state.
            val preferences = target as NotificationPreferences
            val state = p0 as NotificationsScreenState
            state.copy(preferences = preferences)
        }
        5 -> {
            // Kind 5 ends loading with the passes-not-available message.
            val viewModel = target as MyPassesViewModel
            (p0 as MyPassesScreenState).copy(
                isLoading = false,
                errorMessage = viewModel.resources.context.getString(R.string.profile_my_passes_error_not_available),
            )
        }
        6 -> {
            // Kind 6 only type-checks the argument and wraps source in a DisposableAdapter with
            // code 1.
            val source = target as b1.c_2
            p0 as a0_2
            DisposableAdapter(source, 1)
        }
        7 -> {
            val session = target as SessionHandle
            // Kind 7 launches SessionReleaseJob in SessionScope.scope only when the Throwable
            // argument is null. A non-null Throwable skips the release.
            if ((p0 as Throwable?) == null) {
                zf0.f0_2.E(SessionScope.scope, null, null, SessionReleaseJob(session, null), 3)
            }
            Unit
        }
        // Kinds 8 to 12 hand the cast values to OneSignal helpers and return their result. Kinds
        // 11 and 12 cast the argument to Nothing?, so only null passes.
        8 -> com.onesignal.internal.f_2.a(target as e70.c_2, p0 as e70.c_2)
        9 -> com.onesignal.location.internal.controller.impl.b_2.a(target as Location, p0 as z70.b_2)
        10 -> f.e(target as com.onesignal.location.internal.controller.impl.b_2, p0 as z70.b_2)
        11 -> {
            val source = target as c80.m_2
            p0 as Nothing?
            com.onesignal.notifications.internal.lifecycle.impl.b_2.c(source)
        }
        12 -> {
            val source = target as c80.k_2
            p0 as Nothing?
            com.onesignal.notifications.internal.lifecycle.impl.b_2.b(source)
        }
        13 -> {
            // Kinds 13 and 21 register modal or sheet destinations on the builder for the captured
            // navigation state.
            val navigationState = target as ModalNavigationState
            val builder = p0 as d0_2
            registerModalDestinations(builder, navigationState)
            Unit
        }
        14 -> {
            // Kind 14 ignores the passed state and rebuilds from the view model's current state,
            // with pendingAction and errorMessage cleared.
            val viewModel = target as WebViewModel
            p0 as WebViewControllerState
            viewModel.currentState().copy(pendingAction = null, errorMessage = null)
        }
        15 -> {
            // Kind 15 gives onValue two animation fields, the second after conversion by the fixed
            // d0.e_2.j converter.
            val onValue = target as nf0.n
            val converter: q1_2 = d0.e_2.j
            val animation = p0 as d0.j_2
            onValue.invoke(animation.e.value, converter.b.invoke(animation.f))
            Unit
        }
        16 -> {
            (target as s_2).a(p0 as y3.g_2)
            Unit
        }
        17 -> {
            // Kind 17, like the fallback branch, ignores the Context and returns the captured
            // view, so every call yields the same instance.
            val view = target as BlazeVideosWidgetGridView
            p0 as Context
            view
        }
        18 -> {
            // Kind 18 reports the path to the file system, tagged with the operation name
            // listRecursively.
            val fileSystem = target as dh0.i_2
            val path = p0 as Path
            fileSystem.onPathResult(path, "listRecursively")
        }
        19 -> {
            // Kind 19 derives a key from a filter's hash plus its index. For example, hash 40 at
            // index 2 gives 42. A non-MotoGpFilter element or an out-of-range index throws.
            val input = target as FilterInput
            val index = p0 as Int
            (input.filters[index] as MotoGpFilter).hashCode() + index
        }
        20 -> {
            // Kind 20 replaces the selected filter only in groups whose type equals activeType,
            // keeps their options and expansion, then clears activeType. The event is cast to
            // FilterSelected only when a group matches, and every item must be a FilterGroup.
            val event = target as FilterEvent
            val state = p0 as FilterScreenState
            state.copy(
                items = state.items.map { item ->
                    val group = item as FilterGroup
                    if (group.type == state.activeType) {
                        FilterGroup(group.options, (event as FilterSelected).filter, group.isExpanded)
                    } else {
                        item
                    }
                },
                activeType = null,
            )
        }
        21 -> {
            val navigationState = target as SheetNavigationState
            val builder = p0 as d0_2
            registerSheetDestinations(builder, navigationState)
            Unit
        }
        22 -> {
            // Kind 22 sets loading on the view model's current state and discards the passed one.
            val viewModel = target as SsoViewModel
            p0 as SsoScreenState
            viewModel.currentState().copy(isLoading = true)
        }
        23 -> {
            // Kinds 23, 24, 26 and 27 discard the argument and return the captured state
            // unchanged.
            val state = target as SsoScreenState
            p0 as SsoScreenState
            state
        }
        24 -> {
            val state = target as LoginScreenState
            p0 as LoginScreenState
            state
        }
        25 -> {
            // Kind 25 sets errors to fh0.b_2.L applied to one ErrorMessage built from the two
            // invalid-email strings.
            val viewModel = target as SsoEmailViewModel
            val state = p0 as SsoEmailScreenState
            val resources = viewModel.resources
            state.copy(
                errors = fh0.b_2.L(
                    ErrorMessage(
                        resources.context.getString(R.string.sso_error_invalid_email),
                        resources.context.getString(R.string.sso_local_error_invalid_email_contains_info),
                    ),
                ),
            )
        }
        26 -> {
            val state = target as RegisterScreenState
            p0 as RegisterScreenState
            state
        }
        27 -> {
            val state = target as SocialRegistrationState
            p0 as SocialRegistrationState
            state
        }
        28 -> {
            // Kind 28 copies the view model's current email value into its current state. The
            // passed state is only type-checked.
            val viewModel = target as ReSendEmailVerificationViewModel
            p0 as ReSendEmailVerificationState
            val state = viewModel.currentState()
            val email = viewModel.email.value
            state.copy(email = email)
        }
        else -> {
            // Any kind not matched above lands here and needs a BlazeVideosWidgetRowView target.
            val view = target as BlazeVideosWidgetRowView
            p0 as Context
            view
        }
    }
}
