/*
 * Draws a season screen from a BaseRacingViewModel through a chain of composable functions.
 * ScreenContent collects the view model's state and events, then hands the current SeasonUiState
 * to SeasonContent, which shows ErrorContent when state.error is set and SeasonList otherwise.
 * EmptySeasonMessage picks its image and text by isUpcoming. Each composable builds a dirty mask
 * from changed plus per-argument checks, lets O decide between running the body and calling R, and
 * ends by storing a holder of its arguments in the scope from r().
 */
package app.events.ui

import app.welrolix.y0_2
import app.welrolix.z0_2
import com.fennovex.officialmotogp.R
import app.effects.m2_2
import java.time.OffsetDateTime
import kotlinx.datetime.Month
import l0.j2_2
import l0.s0_2
import r1.l2_2
import s30.t1_2

object SeasonScreens {

    @JvmStatic
    fun EmptySeasonMessage(isUpcoming: Boolean, composer: r1.l_2, changed: Int) {
        val composerImpl = composer as r1.g0_2
        composerImpl.Z(-1462979639)
        // Only isUpcoming sets bits 1 and 2, as 4 when g reports a change and 2 otherwise; e.g.
        // changed 0 with no change gives dirty 2, so (dirty and 3) != 2 is false.
        val dirty = changed or (if (composerImpl.g(isUpcoming)) 4 else 2)
        if (composerImpl.O(dirty and 1, (dirty and 3) != 2)) {
            val fillMaxSize = j2_2.c
            val measurePolicy = l0.w_2.a(l0.k_2.c, i2.d_2.L, composerImpl, 0)
            val compoundKey = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val modifier = i2.a_2.c(fillMaxSize, composerImpl)
            val nodeFactory = i3.g_2.b
            composerImpl.b0()
            // S chooses between creating the node from nodeFactory through k and calling l0
            // instead; both paths then make the same E, v and A calls.
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.l0()
            }
            r1.f_2.E(measurePolicy, i3.g_2.f, composerImpl)
            r1.f_2.E(localMap, i3.g_2.e, composerImpl)
            r1.f_2.v(composerImpl, compoundKey, i3.g_2.g)
            r1.f_2.A(composerImpl, i3.g_2.h)
            r1.f_2.E(modifier, i3.g_2.d, composerImpl)
            val baseModifier = i2.p_2.a
            // The same l0.f_2.g call with the 1.0f value is made again after the text, so the
            // image and the message sit between the two calls.
            l0.f_2.g(l0.y_2.b(baseModifier, 1.0f), composerImpl)
            val fullWidth = j2_2.d(baseModifier, 1.0f)
            val centered = i2.d_2.M
            val imageModifier = fullWidth.d(s0_2(centered))
            // No upcoming events means the season is over; nothing finished yet means it is starting.
            f0.o.b(
                fc.a_2.G(
                    if (isUpcoming) R.drawable.ic_placeholder_finished_season else R.drawable.ic_placeholder_starting_season,
                    0,
                    composerImpl
                ),
                null, imageModifier, null, null, 0.0f, null, composerImpl, 56, 120
            )
            val textModifier = a0.n.k(baseModifier, 10, composerImpl, baseModifier, 1.0f).d(s0_2(centered))
            val message = fh0.b_2.U(
                if (isUpcoming) R.string.upcoming_empty_list_message else R.string.finished_empty_list_message,
                composerImpl
            )
            val fontSize = z20.b_2.x(20)
            val fontFamily = im.b_2.b
            t1_2.c(
                message, textModifier, 0L, fontSize, x3.u_2.f, fontFamily, 0L, e4.k_2(3), 0L, 0, false, 0, 0,
                null, null, false, composerImpl, 199680, 0, 261524
            )
            l0.f_2.g(l0.y_2.b(baseModifier, 1.0f), composerImpl)
            composerImpl.p(true)
        } else {
            composerImpl.R()
        }
        // r() may return null, and then nothing is stored; otherwise the holder receives the
        // original changed, not dirty.
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = EmptyMessageRecompose(isUpcoming, changed)
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ErrorContent(error: zl.d_2, onAction: Function1<Any?, Any?>, composer: r1.l_2, changed: Int) {
        val composerImpl = composer as r1.g0_2
        composerImpl.Z(-1274851424)
        // Bits 2 and 4 come from changed when it already carries them, and otherwise from
        // h(error); bits 16 and 32 are filled the same way for onAction.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.h(error)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.h(onAction)) 32 else 16)
        }
        // Example: changed 0 with neither argument changed gives dirty 2 or 16 = 18, so (dirty and
        // 0x13) == 18 and the second argument to O is false.
        if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
            val colors = yk.a_2.e(im.a_2.p, 0L, 0L, composerImpl, 6)
            // True only when bits 0x70 hold 32, that is when onAction was found changed; the retry
            // lambda wraps onAction and is rebuilt then, or when L returns the sentinel.
            val actionChanged = (dirty and 0x70) == 32
            var onRetry = composerImpl.L()
            if (actionChanged || onRetry === r1.k_2.a) {
                onRetry = m2_2(onAction, 9)
                composerImpl.i0(onRetry)
            }
            yk.a_2.a(error, null, colors, false, onRetry as () -> Unit, composerImpl, dirty and 0xe, 10)
        } else {
            composerImpl.R()
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = ErrorRecompose(error, onAction, changed, 0)
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ScreenContent(
        viewModel: BaseRacingViewModel,
        isUpcoming: Boolean,
        composer: r1.l_2,
        changed: Int
    ) {
        val composerImpl = composer as r1.g0_2
        composerImpl.Z(1978851082)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.h(viewModel)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(isUpcoming)) 32 else 16)
        }
        if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
            val uiState = r1.f_2.m(viewModel.uiState(), composerImpl, 0)
            val eventHandler = composerImpl.j(cl.c_2.b) as hl.g_2
            val localController = composerImpl.j(hk.f_2.a) as hk.g_2
            // Created only when L returns the sentinel, from DispatchFunction0 kind 0, which tests
            // whether viewModel is a ReadyViewModelState.
            var liveUpdates = composerImpl.L()
            val empty = r1.k_2.a
            if (liveUpdates === empty) {
                liveUpdates = r1.f_2.q(DispatchFunction0(viewModel, 0))
                composerImpl.i0(liveUpdates)
            }
            val liveUpdatesState = liveUpdates as l2_2
            val listState = n0.a0_2.a(composerImpl)
            val events = viewModel.events
            val handlerChanged = composerImpl.h(eventHandler)
            var collector = composerImpl.L()
            if (handlerChanged || collector === empty) {
                collector = y0_2(eventHandler, 22)
                composerImpl.i0(collector)
            }
            // Events are collected by a collector wrapping the current eventHandler, and the
            // collector is rebuilt whenever h reports a different handler.
            zw.a_2.e(events, null, collector as nf0.n, composerImpl, 0)
            val controllerChanged = composerImpl.h(localController)
            var onVisible = composerImpl.L()
            if (controllerChanged || onVisible === empty) {
                onVisible = SeasonVisibleAction(localController, liveUpdatesState, 0)
                composerImpl.i0(onVisible)
            }
            // (dirty shr 3) and 0xe moves isUpcoming's bits 16 and 32 down to 2 and 4; e.g. dirty
            // 32 gives 4.
            aw.m_2.c(isUpcoming, null, null, onVisible as () -> Unit, composerImpl, (dirty shr 3) and 0xe, 6)
            val hasItems: Boolean = !(uiState.value as SeasonUiState).items.isEmpty()
            val keysChanged = composerImpl.f(uiState) or composerImpl.f(listState)
            var itemsEffect = composerImpl.L()
            if (keysChanged || itemsEffect === empty) {
                itemsEffect = androidx.lifecycle.k_2(listState, uiState, null, 24)
                composerImpl.i0(itemsEffect)
            }
            // hasItems is passed together with an effect built from listState and uiState, and the
            // effect is rebuilt whenever f reports that either has changed.
            r1.f_2.h(hasItems, itemsEffect as nf0.n, composerImpl)
            val state = uiState.value as SeasonUiState
            val viewModelChanged = composerImpl.h(viewModel)
            var onAction = composerImpl.L()
            if (viewModelChanged || onAction === empty) {
                // A reference to viewModel.setAction, which by its descriptor takes an Action and
                // returns a Job; it is rebuilt only when h reports a new viewModel.
                val setAction = z0_2(
                    1, viewModel, BaseRacingViewModel::class.java, "setAction",
                    "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                    13
                )
                composerImpl.i0(setAction)
                onAction = setAction
            }
            SeasonContent(state, listState, onAction as Function1<Any?, Any?>, composerImpl, 0)
        } else {
            composerImpl.R()
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = `as`.x_2(viewModel, isUpcoming, changed, 1)
        }
    }

    @JvmStatic
    fun SeasonContent(
        state: SeasonUiState,
        listState: n0.y_2,
        onAction: Function1<Any?, Any?>,
        composer: r1.l_2,
        changed: Int
    ) {
        val composerImpl = composer as r1.g0_2
        composerImpl.Z(207825463)
        // Unlike the functions above, this one always ORs changed with fresh checks: state gives 4
        // or 2, listState 32 or 16, and onAction 256 or 128. With nothing changed and changed 0,
        // dirty is 146 and (dirty and 0x93) == 146.
        val dirty = (if (composerImpl.h(state)) 4 else 2) or changed or
            (if (composerImpl.f(listState)) 32 else 16) or
            (if (composerImpl.h(onAction)) 256 else 128)
        if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
            val error = state.error
            if (error != null) {
                composerImpl.X(-2143186967)
                // (dirty shr 3) and 0x70 moves onAction's bits 128 and 256 to 16 and 32 and leaves
                // error's bits zero, so ErrorContent checks error itself; e.g. 256 becomes 32.
                ErrorContent(error, onAction, composerImpl, (dirty shr 3) and 0x70)
                composerImpl.p(false)
            } else {
                composerImpl.X(-2143184798)
                // Masking with 0x3fe keeps the bits for all three arguments and drops bit 0.
                SeasonList(state, listState, onAction, composerImpl, dirty and 0x3fe)
                composerImpl.p(false)
            }
        } else {
            composerImpl.R()
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = ContentRecompose(state, listState, onAction, changed, 0)
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SeasonList(
        state: SeasonUiState,
        listState: n0.y_2,
        onAction: Function1<Any?, Any?>,
        composer: r1.l_2,
        changed: Int
    ) {
        val composerImpl = composer as r1.g0_2
        composerImpl.Z(-196281013)
        val dirty = (if (composerImpl.h(state)) 4 else 2) or changed or
            (if (composerImpl.f(listState)) 32 else 16) or
            (if (composerImpl.h(onAction)) 256 else 128)
        if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
            val isRefreshing = state.isRefreshing
            // True when onAction's bits equal 256; in that case, or on the sentinel, the refresh
            // lambda is rebuilt around onAction.
            val actionChanged = (dirty and 0x380) == 256
            var onRefresh = composerImpl.L()
            if (actionChanged || onRefresh === r1.k_2.a) {
                onRefresh = m2_2(onAction, 10)
                composerImpl.i0(onRefresh)
            }
            qa.a_2.c(
                isRefreshing, 0L, false, onRefresh as () -> Unit,
                b2.h_2.e(-1776043277, composerImpl, cq.a_2(state, isRefreshing, listState, onAction)), composerImpl,
                24576
            )
        } else {
            composerImpl.R()
        }
        val scope = composerImpl.r()
        if (scope != null) {
            // Same holder type as in SeasonContent, told apart by the last argument being 1
            // instead of 0.
            scope.d = ContentRecompose(state, listState, onAction, changed, 1)
        }
    }

    @JvmStatic
    fun sampleEvent(): vr.x_2 {
        val status = vr.b0_2.EVENT_FINISHED
        val type = vr.e0_2.EVENT_GP
        val time = OffsetDateTime.now()
        val month = Month.APRIL
        val header = vr.y_2(month, "month", 2023)
        val emptyList = ye0.r_2.a
        return vr.x_2(
            "id", "", status, "", "", type, "number", true, time, header, "startAndEndDay", "", emptyList,
            emptyList, null, emptyList, emptyList, "", false, 2097152
        )
    }
}
