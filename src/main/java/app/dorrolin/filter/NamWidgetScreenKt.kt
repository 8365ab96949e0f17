package app.dorrolin.filter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import composejava.lowered
import app.callbacks.ListSelectionCallback
import app.events.EventCollector
import app.filter.FilterBar
import app.schedule.ScheduleGrouping
import app.locals.ModalNavigatorHolder
import app.locals.NavControllerHolder
import app.locals.SimpleCallback
import app.modal.ModalNavigator
import app.modal.ModalResultKey
import app.nam.widget.TitledWidgetData
import app.recompose.ListRestartLambda
import app.recompose.PairRestartLambda
import app.recompose.RestartLambda
import app.references.BoundFunctionReference
import app.theme2.FontFamilies
import app.ui.container.ContentContainer
import app.updates.ScheduleUpdateLambda
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType

/**
 * Medium font at size 18 with line height 25.2, a ratio of 18 × 1.4 = 25.2.
 */
@JvmField
val defaultTextStyle: TextStyle = run {
    val fontFamily = FontFamilies.Medium
    val fontWeight = FontWeight.Normal
    val fontSize = 18.sp
    val lineHeight = 25.2.sp
    TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily, lineHeight = lineHeight)
}

fun NamWidgetScreen(
    data: TitledWidgetData,
    viewModel: AtCircuitDorroLinScheduleScreenViewModel?,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1797614009)
    // The 0x10 bit is always set. The body is skipped only when (dirty and 0x13) == 18, which is 2
    // (data unchanged) plus 0x10 with bit 1 clear.
    val dirty = (if (composerImpl.changedInstance(data)) 4 else 2) or changed or 0x10
    var screenViewModel = viewModel
    if (((dirty and 0x13) != 18 || !composerImpl.skipping)) {
        composerImpl.startDefaults()
        val currentViewModel: AtCircuitDorroLinScheduleScreenViewModel
        // The passed view model is reused only on this path, and it must be non-null or the cast
        // throws.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            currentViewModel = viewModel as AtCircuitDorroLinScheduleScreenViewModel
        } else {
            // Resolve the view model from the current ViewModelStoreOwner
            val owner = lowered(composerImpl) { LocalViewModelStoreOwner.current }
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val scope = aw.i_2.w(owner, composerImpl)
            // The owner's default creation extras are used when it provides them; otherwise
            // CreationExtras.Empty is used.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            currentViewModel = lowered(composerImpl) { viewModel(
                AtCircuitDorroLinScheduleScreenViewModel::class.java, owner, null, scope, extras
            ) }
        }
        screenViewModel = currentViewModel
        composerImpl.endDefaults()
        val modalNavigator = composerImpl.consume(ModalNavigatorHolder.LocalModalNavigator) as ModalNavigator
        val state = kw.s_2.o(currentViewModel.state(), composerImpl)
        val backStackEntry = (composerImpl.consume(NavControllerHolder.LocalNavController) as NavHostController).currentBackStackEntry
        // This key must match the one FilterActionLambda index 0 writes after handling the result.
        // The value is null when there is no back stack entry.
        val filterResultLiveData = backStackEntry?.savedStateHandle?.getLiveData<Any?>("AtCircuitDorroLinFiltering")
        val filterResultState: State<*>?
        if (filterResultLiveData == null) {
            composerImpl.startReplaceGroup(-1724257185)
            composerImpl.endReplaceGroup()
            filterResultState = null
        } else {
            composerImpl.startReplaceGroup(1606946786)
            filterResultState = e00.e_2.K(filterResultLiveData, composerImpl)
            composerImpl.endReplaceGroup()
        }
        // FilterActionLambda index 0 receives the observed result state, the entry and the
        // resolved view model.
        lowered(composerImpl) { LaunchedEffect(
            filterResultState?.value,
            FilterActionLambda(filterResultState, backStackEntry, null, currentViewModel, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        ) }
        val route = backStackEntry?.destination?.route
        val resultKey = lowered(composerImpl) { rememberUpdatedState(ModalResultKey(route, "AtCircuitDorroLinFiltering")) }.value as ModalResultKey
        val events = currentViewModel.events
        // The event handler is rebuilt only when the navigator or result key changes, or when the
        // slot is still empty. Otherwise the stored instance is reused.
        val handlerChanged = composerImpl.changedInstance(modalNavigator) or composerImpl.changedInstance(resultKey)
        var eventHandler = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (handlerChanged || eventHandler === empty) {
            eventHandler = ScreenEventHandler(modalNavigator, resultKey, 0)
            composerImpl.updateRememberedValue(eventHandler)
        }
        EventCollector.collectEvents(events, null, eventHandler as nf0.n<*, *, *>, composerImpl, 0)
        val dataType = data.data
        if (dataType is NamWidgetDataType.Data) {
            composerImpl.startReplaceGroup(-1226961891)
            val schedule = ScheduleGrouping.groupByDay(dataType.value as List<*>)
            // The update runs only when the grouped schedule differs, so an unchanged list does
            // not issue another state update.
            if ((currentViewModel.currentState() as AtCircuitDorroLinScheduleScreenState).schedule != schedule) {
                currentViewModel.updateState(ScheduleUpdateLambda(23, schedule, currentViewModel))
            }
            val screenState = state.value as AtCircuitDorroLinScheduleScreenState?
            val viewModelChanged = composerImpl.changedInstance(currentViewModel)
            var onAction = composerImpl.rememberedValue()
            // The setAction reference is rebuilt only when the view model changes, so
            // FilterBottomSheet keeps getting the same callback instance.
            if (viewModelChanged || onAction === empty) {
                val reference = BoundFunctionReference(
                    1, currentViewModel, AtCircuitDorroLinScheduleScreenViewModel::class.java, "setAction",
                    "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;",
                    8, 5
                )
                composerImpl.updateRememberedValue(reference)
                onAction = reference
            }
            FilterBottomSheet(screenState, onAction as Function1<*, *>, composerImpl, 0)
            composerImpl.endReplaceGroup()
        } else if (dataType is NamWidgetDataType.Empty) {
            composerImpl.startReplaceGroup(930256637)
            composerImpl.endReplaceGroup()
        } else {
            // Data, Empty and Loading are the only accepted types; anything else throws.
            if (dataType != NamWidgetDataType.Loading) {
                throw uj.o.c(composerImpl, 930249778, false)
            }
            composerImpl.startReplaceGroup(930258018)
            LoadingIndicator(0, composerImpl)
            composerImpl.endReplaceGroup()
        }
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart lambda captures screenViewModel, which holds the resolved view model after
        // the body ran, or the passed one when it was skipped.
        scope.updateScope(PairRestartLambda(data, screenViewModel, changed, 14))
    }
}

fun LoadingIndicator(changed: Int, composer: Composer) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1550194310)
    if ((changed != 0 || !composerImpl.skipping)) {
        lowered(composerImpl) { Box(
            pl.e_2.z(Modifier.fillMaxWidth(1.0f).height(600.dp), true, 0L, null, 6),
        ) }
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(RestartLambda(changed, 26))
    }
}

fun DorroLinFilterBar(
    changed: Int,
    modifier: Modifier,
    categories: List<*>,
    onCategorySelected: Function1<*, *>,
    composer: Composer
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(98385961)
    val dirty = changed or (if (composerImpl.changedInstance(categories)) 4 else 2) or
        (if (composerImpl.changedInstance(onCategorySelected)) 32 else 16) or 0xc00
    if (((dirty and 0x493) != 1170 || !composerImpl.skipping)) {
        val backgroundColor = Color.Transparent
        // The test (dirty and 0x70) == 32 is true when composerImpl.h reported onCategorySelected
        // as changed.
        val selectionChanged = composerImpl.changedInstance(categories) or ((dirty and 0x70) == 32)
        var onFilterChanged = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (selectionChanged || onFilterChanged === empty) {
            onFilterChanged = ListSelectionCallback(1, categories, onCategorySelected)
            composerImpl.updateRememberedValue(onFilterChanged)
        }
        var onSheetClosed = composerImpl.rememberedValue()
        // This callback and onFilterReset capture nothing, so they are created once and never
        // rebuilt.
        if (onSheetClosed === empty) {
            onSheetClosed = SimpleCallback(8)
            composerImpl.updateRememberedValue(onSheetClosed)
        }
        var onFilterReset = composerImpl.rememberedValue()
        if (onFilterReset === empty) {
            onFilterReset = d0.r1_2(22)
            composerImpl.updateRememberedValue(onFilterReset)
        }
        FilterBar(
            false,
            false,
            onFilterChanged as Function1<*, *>,
            onSheetClosed as Function0<*>,
            modifier,
            backgroundColor,
            onFilterReset as Function1<*, *>,
            null,
            composerImpl,
            1797174,
            128
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ListRestartLambda(changed, 5, categories, onCategorySelected, modifier))
    }
}

fun FilterBottomSheet(
    state: AtCircuitDorroLinScheduleScreenState?,
    onAction: Function1<*, *>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1868941393)
    val dirty = (if (composerImpl.changedInstance(state)) 4 else 2) or changed or (if (composerImpl.changedInstance(onAction)) 32 else 16)
    if (((dirty and 0x13) != 18 || !composerImpl.skipping)) {
        ContentContainer(
            true,
            false,
            null,
            composableLambdaInstance(-2059960250, true, FilterBottomSheetLambda(state, onAction)),
            composerImpl,
            3078,
            6
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // On restart the same FilterBottomSheetLambda class is used, with changed added to state
        // and onAction.
        scope.updateScope(FilterBottomSheetLambda(state, onAction, changed))
    }
}
