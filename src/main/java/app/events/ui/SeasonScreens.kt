@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.events.ui

import app.welrolix.y0_2
import app.welrolix.z0_2
import com.fennovex.officialmotogp.R
import app.effects.m2_2
import java.time.OffsetDateTime
import kotlinx.datetime.Month
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import composejava.lowered
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.Image

object SeasonScreens {

    @JvmStatic
    fun EmptySeasonMessage(isUpcoming: Boolean, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1462979639)
        // With changed 0 and g false, dirty is 2, and (2 and 3) == 2 makes O's second argument
        // false.
        val dirty = changed or (if (composerImpl.changed(isUpcoming)) 4 else 2)
        if (((dirty and 3) != 2 || !composerImpl.skipping)) {
            val fillMaxSize = Modifier.fillMaxSize()
            val measurePolicy = lowered(composerImpl) { columnMeasurePolicy(Arrangement.Top, androidx.compose.ui.Alignment.Start) }
            val compoundKey = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val modifier = composerImpl.materialize(fillMaxSize)
            val nodeFactory = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            // S selects between building the node from nodeFactory and l0(). The E, v and A calls
            // below run after either path.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composerImpl).set(compoundKey, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composerImpl).set(modifier, ComposeUiNode.SetModifier)
            val baseModifier = Modifier
            lowered(composerImpl) { Spacer(ColumnScopeInstance.b(baseModifier, 1.0f)) }
            val fullWidth = baseModifier.fillMaxWidth(1.0f)
            val centered = Alignment.CenterHorizontally
            val imageModifier = fullWidth.d(Modifier(centered))
            // No upcoming events means the season is over; nothing finished yet means it is starting.
            lowered(composerImpl) { Image(fc.a_2.G(
                    if (isUpcoming) R.drawable.ic_placeholder_finished_season else R.drawable.ic_placeholder_starting_season,
                    0,
                    composerImpl
                ), null, modifier = imageModifier) }
            val textModifier = a0.n.k(baseModifier, 10, composerImpl, baseModifier, 1.0f).d(Modifier(centered))
            val message = stringResource(if (isUpcoming) R.string.upcoming_empty_list_message else R.string.finished_empty_list_message)
            val fontSize = 20.sp
            val fontFamily = im.b_2.b
            lowered(composerImpl) { Text(message, modifier = textModifier, fontSize = fontSize, fontWeight = FontWeight.Light, fontFamily = fontFamily, textAlign = TextAlign.Center) }
            lowered(composerImpl) { Spacer(ColumnScopeInstance.b(baseModifier, 1.0f)) }
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Gets the caller's changed rather than dirty, so a restart recomputes the bits from
            // scratch.
            scope.updateScope(EmptyMessageRecompose(isUpcoming, changed))
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ErrorContent(error: zl.d_2, onAction: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1274851424)
        // Bits 6 and 0x30 hold the caller's info for error and onAction. h() is consulted only
        // when they are zero, adding 4/2 and 32/16.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changedInstance(error)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onAction)) 32 else 16)
        }
        // Both unchanged gives 2 or 16 = 18, and 18 and 0x13 stays 18, so O's second argument is
        // false. A changed onAction gives 34, which runs.
        if (((dirty and 0x13) != 18 || !composerImpl.skipping)) {
            val colors = yk.a_2.e(im.a_2.p, 0L, 0L, composerImpl, 6)
            val actionChanged = (dirty and 0x70) == 32
            var onRetry = composerImpl.rememberedValue()
            if (actionChanged || onRetry === Composer.Empty) {
                onRetry = m2_2(onAction, 9)
                composerImpl.updateRememberedValue(onRetry)
            }
            yk.a_2.a(error, null, colors, false, onRetry as () -> Unit, composerImpl, dirty and 0xe, 10)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ErrorRecompose(error, onAction, changed, 0))
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ScreenContent(
        viewModel: BaseRacingViewModel,
        isUpcoming: Boolean,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1978851082)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changedInstance(viewModel)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(isUpcoming)) 32 else 16)
        }
        if (((dirty and 0x13) != 18 || !composerImpl.skipping)) {
            val uiState = lowered(composerImpl) { viewModel.uiState().collectAsState() }
            val eventHandler = composerImpl.consume(cl.c_2.b) as hl.g_2
            val localController = composerImpl.consume(hk.f_2.a) as hk.g_2
            var liveUpdates = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (liveUpdates === empty) {
                // Stored on first composition only. Kind 0 makes it true just for
                // ReadyViewModelState.
                liveUpdates = derivedStateOf(DispatchFunction0(viewModel, 0))
                composerImpl.updateRememberedValue(liveUpdates)
            }
            val liveUpdatesState = liveUpdates as State<*>
            val listState = n0.a0_2.a(composerImpl)
            val events = viewModel.events
            val handlerChanged = composerImpl.changedInstance(eventHandler)
            var collector = composerImpl.rememberedValue()
            if (handlerChanged || collector === empty) {
                collector = y0_2(eventHandler, 22)
                composerImpl.updateRememberedValue(collector)
            }
            zw.a_2.e(events, null, collector as Function2, composerImpl, 0)
            val controllerChanged = composerImpl.changedInstance(localController)
            var onVisible = composerImpl.rememberedValue()
            if (controllerChanged || onVisible === empty) {
                onVisible = SeasonVisibleAction(localController, liveUpdatesState, 0)
                composerImpl.updateRememberedValue(onVisible)
            }
            // (dirty shr 3) and 0xe moves isUpcoming's 32/16 bits down to 4/2; 32 shr 3 = 4.
            aw.m_2.c(isUpcoming, null, null, onVisible as () -> Unit, composerImpl, (dirty shr 3) and 0xe, 6)
            val hasItems: Boolean = !(uiState.value as SeasonUiState).items.isEmpty()
            // The effect is rebuilt when uiState or listState changes, and is passed along with
            // hasItems.
            val keysChanged = composerImpl.changed(uiState) or composerImpl.changed(listState)
            var itemsEffect = composerImpl.rememberedValue()
            if (keysChanged || itemsEffect === empty) {
                itemsEffect = androidx.lifecycle.k_2(listState, uiState, null, 24)
                composerImpl.updateRememberedValue(itemsEffect)
            }
            lowered(composerImpl) { LaunchedEffect(hasItems, itemsEffect as suspend CoroutineScope.() -> Unit) }
            val state = uiState.value as SeasonUiState
            val viewModelChanged = composerImpl.changedInstance(viewModel)
            var onAction = composerImpl.rememberedValue()
            if (viewModelChanged || onAction === empty) {
                // Rebuilt when viewModel changes, so the reference stays bound to the current view
                // model's setAction.
                val setAction = z0_2(
                    1, viewModel, BaseRacingViewModel::class.java, "setAction",
                    "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                    13
                )
                composerImpl.updateRememberedValue(setAction)
                onAction = setAction
            }
            SeasonContent(state, listState, onAction as Function1<Any?, Any?>, composerImpl, 0)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(`as`.x_2(viewModel, isUpcoming, changed, 1))
        }
    }

    @JvmStatic
    fun SeasonContent(
        state: SeasonUiState,
        listState: LazyListState,
        onAction: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(207825463)
        // One bit pair per parameter: state 4/2, listState 32/16, onAction 256/128. All unchanged
        // gives 2 + 16 + 128 = 146.
        val dirty = (if (composerImpl.changedInstance(state)) 4 else 2) or changed or
            (if (composerImpl.changed(listState)) 32 else 16) or
            (if (composerImpl.changedInstance(onAction)) 256 else 128)
        if (((dirty and 0x93) != 146 || !composerImpl.skipping)) {
            val error = state.error
            // A non-null error replaces the list entirely.
            if (error != null) {
                composerImpl.startReplaceGroup(-2143186967)
                // (dirty shr 3) and 0x70 moves onAction's 256/128 down to 32/16, its slot in
                // ErrorContent; 256 shr 3 = 32.
                ErrorContent(error, onAction, composerImpl, (dirty shr 3) and 0x70)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-2143184798)
                // and 0x3fe keeps all three parameter pairs but drops bit 0.
                SeasonList(state, listState, onAction, composerImpl, dirty and 0x3fe)
                composerImpl.endReplaceGroup()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // SeasonList passes 1 here; the trailing number is the only difference between the two
            // calls.
            scope.updateScope(ContentRecompose(state, listState, onAction, changed, 0))
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SeasonList(
        state: SeasonUiState,
        listState: LazyListState,
        onAction: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-196281013)
        val dirty = (if (composerImpl.changedInstance(state)) 4 else 2) or changed or
            (if (composerImpl.changed(listState)) 32 else 16) or
            (if (composerImpl.changedInstance(onAction)) 256 else 128)
        if (((dirty and 0x93) != 146 || !composerImpl.skipping)) {
            val isRefreshing = state.isRefreshing
            // True only when onAction's bits under mask 0x380 equal 256.
            val actionChanged = (dirty and 0x380) == 256
            var onRefresh = composerImpl.rememberedValue()
            if (actionChanged || onRefresh === Composer.Empty) {
                onRefresh = m2_2(onAction, 10)
                composerImpl.updateRememberedValue(onRefresh)
            }
            qa.a_2.c(
                isRefreshing, 0L, false, onRefresh as () -> Unit,
                lowered(composerImpl) { rememberComposableLambda(-1776043277, true, cq.a_2(state, isRefreshing, listState, onAction)) }, composerImpl,
                24576
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ContentRecompose(state, listState, onAction, changed, 1))
        }
    }

    @JvmStatic
    fun sampleEvent(): vr.x_2 {
        // Fixed sample with finished status. Only the time differs between calls, because it reads
        // the clock.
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
