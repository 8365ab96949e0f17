/*
 * Composes the schedule filter screen. NamWidgetScreen resolves its view model, forwards filter
 * results from the back stack entry through FilterActionLambda branch 0, and collects view model
 * events with a cached ScreenEventHandler. It then renders according to the widget data type,
 * using FilterBottomSheet and LoadingIndicator as children. DorroLinFilterBar builds cached
 * callbacks for FilterBar. Every function follows the same pattern: it opens a group with Z,
 * computes a dirty mask, either runs its body or calls R, and then registers a restart lambda
 * through r().
 */
package app.dorrolin.filter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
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
 * Shared text style using FontFamilies.Medium, weight x3.u_2.F, size 18 and line height 25.2,
 * built with z20.b_2.x and z20.b_2.w; the other constructor arguments stay at 0, 0L or null.
 */
@JvmField
val defaultTextStyle: t3.m0_2 = run {
    val fontFamily = FontFamilies.Medium
    val fontWeight = x3.u_2.F
    val fontSize = z20.b_2.x(18)
    val lineHeight = z20.b_2.w(25.2)
    t3.m0_2(0L, fontSize, fontWeight, null, fontFamily, 0L, 0, lineHeight, null, 16646105)
}

fun NamWidgetScreen(
    data: TitledWidgetData,
    viewModel: AtCircuitDorroLinScheduleScreenViewModel?,
    composer: r1.l_2,
    changed: Int
) {
    val composerImpl = composer as r1.g0_2
    composerImpl.Z(1797614009)
    // The data bits depend on whether data changed since the last pass, while 0x10 is always set
    // for viewModel.
    val dirty = (if (composerImpl.h(data)) 4 else 2) or changed or 0x10
    var screenViewModel = viewModel
    if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
        composerImpl.T()
        val currentViewModel: AtCircuitDorroLinScheduleScreenViewModel
        // The passed view model is reused only when bit 1 of changed is set and y() is false;
        // otherwise it is resolved from LocalViewModelStoreOwner, using the owner's default
        // creation extras when it has a default factory and t6.a_2.b when it does not.
        if ((changed and 1) != 0 && !composerImpl.y()) {
            composerImpl.R()
            currentViewModel = viewModel as AtCircuitDorroLinScheduleScreenViewModel
        } else {
            // Resolve the view model from the current ViewModelStoreOwner
            val owner = u6.a_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val scope = aw.i_2.w(owner, composerImpl)
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                t6.a_2.b
            }
            currentViewModel = jh0.l_2.o(
                owner, AtCircuitDorroLinScheduleScreenViewModel::class, null, scope, extras
            ) as AtCircuitDorroLinScheduleScreenViewModel
        }
        // screenViewModel carries the resolved instance into the restart lambda, so the next pass
        // receives it instead of the caller's value.
        screenViewModel = currentViewModel
        composerImpl.q()
        val modalNavigator = composerImpl.j(ModalNavigatorHolder.LocalModalNavigator) as ModalNavigator
        val state = kw.s_2.o(currentViewModel.state(), composerImpl)
        val backStackEntry = (composerImpl.j(NavControllerHolder.LocalNavController) as t9.f0_2).h()
        // This is the same key that branch 0 of FilterActionLambda passes with null to d, so the
        // result is read and the final call acts on the same entry.
        val filterResultLiveData = backStackEntry?.c()?.b("AtCircuitDorroLinFiltering")
        val filterResultState: r1.l2_2<*>?
        if (filterResultLiveData == null) {
            composerImpl.X(-1724257185)
            composerImpl.p(false)
            filterResultState = null
        } else {
            composerImpl.X(1606946786)
            filterResultState = e00.e_2.K(filterResultLiveData, composerImpl)
            composerImpl.p(false)
        }
        // The current result value is passed to r1.f_2.h along with a branch-0 FilterActionLambda
        // holding the state, the entry and the view model.
        r1.f_2.h(
            filterResultState?.value,
            FilterActionLambda(filterResultState, backStackEntry, null, currentViewModel, 0),
            composerImpl
        )
        val route = backStackEntry?.b?.F
        // resultKey pairs the current route with the filter key, is kept through r1.f_2.C, and is
        // then used to build the event handler.
        val resultKey = r1.f_2.C(ModalResultKey(route, "AtCircuitDorroLinFiltering"), composerImpl).value as ModalResultKey
        val events = currentViewModel.events
        val handlerChanged = composerImpl.h(modalNavigator) or composerImpl.h(resultKey)
        var eventHandler = composerImpl.L()
        val empty = r1.k_2.a
        // The handler is stored with i0 and rebuilt only when modalNavigator or resultKey changed
        // or no value is stored yet, so collectEvents usually receives the same instance.
        if (handlerChanged || eventHandler === empty) {
            eventHandler = ScreenEventHandler(modalNavigator, resultKey, 0)
            composerImpl.i0(eventHandler)
        }
        EventCollector.collectEvents(events, null, eventHandler as nf0.n<*, *, *>, composerImpl, 0)
        val dataType = data.data
        if (dataType is NamWidgetDataType.Data) {
            composerImpl.X(-1226961891)
            // The schedule is regrouped from the widget list on every pass, but updateState runs
            // only when the result differs from the stored schedule.
            val schedule = ScheduleGrouping.groupByDay(dataType.value as List<*>)
            if ((currentViewModel.currentState() as AtCircuitDorroLinScheduleScreenState).schedule != schedule) {
                currentViewModel.updateState(ScheduleUpdateLambda(23, schedule, currentViewModel))
            }
            val screenState = state.value as AtCircuitDorroLinScheduleScreenState?
            val viewModelChanged = composerImpl.h(currentViewModel)
            var onAction = composerImpl.L()
            // The setAction reference is rebuilt only when the view model changes, which keeps
            // onAction the same instance for FilterBottomSheet.
            if (viewModelChanged || onAction === empty) {
                val reference = BoundFunctionReference(
                    1, currentViewModel, AtCircuitDorroLinScheduleScreenViewModel::class.java, "setAction",
                    "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;",
                    8, 5
                )
                composerImpl.i0(reference)
                onAction = reference
            }
            FilterBottomSheet(screenState, onAction as Function1<*, *>, composerImpl, 0)
            composerImpl.p(false)
        } else if (dataType is NamWidgetDataType.Empty) {
            composerImpl.X(930256637)
            composerImpl.p(false)
        } else {
            if (dataType != NamWidgetDataType.Loading) {
                throw uj.o.c(composerImpl, 930249778, false)
            }
            composerImpl.X(930258018)
            LoadingIndicator(0, composerImpl)
            composerImpl.p(false)
        }
    } else {
        composerImpl.R()
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // The restart lambda gets the original data and changed values.
        scope.d = PairRestartLambda(data, screenViewModel, changed, 14)
    }
}

/**
 * Takes no data; changed alone decides whether the body runs, and RestartLambda redraws it with
 * the same flags.
 */
fun LoadingIndicator(changed: Int, composer: r1.l_2) {
    val composerImpl = composer as r1.g0_2
    composerImpl.Z(1550194310)
    if (composerImpl.O(changed and 1, changed != 0)) {
        l0.q_2.a(
            pl.e_2.z(l0.j2_2.e(l0.j2_2.d(i2.p_2.a, 1.0f), 600), true, 0L, null, 6),
            composerImpl,
            0
        )
    } else {
        composerImpl.R()
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = RestartLambda(changed, 26)
    }
}

/**
 * Wraps FilterBar with three callbacks that are kept across passes.
 */
fun DorroLinFilterBar(
    changed: Int,
    modifier: i2.s_2,
    categories: List<*>,
    onCategorySelected: Function1<*, *>,
    composer: r1.l_2
) {
    val composerImpl = composer as r1.g0_2
    composerImpl.Z(98385961)
    val dirty = changed or (if (composerImpl.h(categories)) 4 else 2) or
        (if (composerImpl.h(onCategorySelected)) 32 else 16) or 0xc00
    if (composerImpl.O(dirty and 1, (dirty and 0x493) != 1170)) {
        val backgroundColor = p2.s_2.j
        // onFilterChanged depends on both categories and onCategorySelected, so it is rebuilt when
        // either changes; the sheet-closed and reset callbacks take no inputs and are created only
        // once.
        val selectionChanged = composerImpl.h(categories) or ((dirty and 0x70) == 32)
        var onFilterChanged = composerImpl.L()
        val empty = r1.k_2.a
        if (selectionChanged || onFilterChanged === empty) {
            onFilterChanged = ListSelectionCallback(1, categories, onCategorySelected)
            composerImpl.i0(onFilterChanged)
        }
        var onSheetClosed = composerImpl.L()
        if (onSheetClosed === empty) {
            onSheetClosed = SimpleCallback(8)
            composerImpl.i0(onSheetClosed)
        }
        var onFilterReset = composerImpl.L()
        if (onFilterReset === empty) {
            onFilterReset = d0.r1_2(22)
            composerImpl.i0(onFilterReset)
        }
        // FilterBar gets false for its first two flags and the fixed p2.s_2.j background.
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
        composerImpl.R()
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // The restart lambda takes the original changed value and the same arguments.
        scope.d = ListRestartLambda(changed, 5, categories, onCategorySelected, modifier)
    }
}

/**
 * Places FilterBottomSheetLambda(state, onAction) inside ContentContainer; the three-argument
 * variant with changed becomes the restart lambda.
 */
fun FilterBottomSheet(
    state: AtCircuitDorroLinScheduleScreenState?,
    onAction: Function1<*, *>,
    composer: r1.l_2,
    changed: Int
) {
    val composerImpl = composer as r1.g0_2
    composerImpl.Z(1868941393)
    // The dirty bits mark whether state and onAction changed: 4 or 2 for state, 32 or 16 for
    // onAction.
    val dirty = (if (composerImpl.h(state)) 4 else 2) or changed or (if (composerImpl.h(onAction)) 32 else 16)
    if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
        ContentContainer(
            true,
            false,
            null,
            b2.h_2.e(-2059960250, composerImpl, FilterBottomSheetLambda(state, onAction)),
            composerImpl,
            3078,
            6
        )
    } else {
        composerImpl.R()
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = FilterBottomSheetLambda(state, onAction, changed)
    }
}
