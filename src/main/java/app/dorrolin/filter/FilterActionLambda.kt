/*
 * Runs one of fourteen coroutine bodies, chosen by stateIndex, for several screens. Each instance
 * carries two captured values in firstArg and secondArg and a third in result. The secondary
 * constructors place their arguments into those three fields. create copies the instance with the
 * same stateIndex, and invoke calls create and then runs invokeSuspend with Unit. Branches 0, 5, 9
 * and 10 read a nullable state holding a navigation result, send an action to a view model, then
 * make a final call with null and a fixed key on firstArg. The other branches update form,
 * selection or pager state, start work on a scope, or settle navigator entries.
 */
package app.dorrolin.filter

import app.account.AccountFormState
import app.account.AccountFormViewModel
import app.errors.ErrorMessages
import app.filter.FiltersModalResult
import app.items.ItemSelector
import app.modal.ModalDestinationResult
import app.mvi.StateViewModel
import app.navresult.DestinationSelection
import app.outcome.Failure
import app.outcome.Outcome
import app.orientation.mode.Success
import app.picker.PickerViewModel
import app.preferences.PreferenceItem
import app.preferences.PreferenceMatcher
import app.results.OnDetailResultSelected
import app.results.OnResultSelected
import app.results.ResultDetailViewModel
import app.results.ResultListViewModel
import app.selection.SelectionUpdateLambda
import app.selection.SelectionViewModel
import app.submission.SubmissionError
import app.submission.SubmissionResult
import app.submission.SubmissionSuccess
import app.ui.helpers.ViewUtils
import app.draneren.OnFilterSelected
import rennovan.DraneRenViewModel
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import com.fennovex.officialmotogp.sports_domain.usecase.FormStateUpdateLambda
import kotlin.jvm.internal.Ref

/**
 * Suspend lambda shared by several screens; [stateIndex] selects which body runs.
 */
class FilterActionLambda(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    completion: cf0.d_2<Any?>?,
    @JvmField val stateIndex: Int,
) : ef0.j_2(2, completion), nf0.n<Any?, Any?, Any?> {

    /**
     * Used by create for indexes 2, 3, 4, 6 and 12: viewModel goes to firstArg, thirdArg to
     * secondArg and holder to result, so create(result, firstArg, secondArg, …) rebuilds an
     * instance whose fields equal the current one's.
     */
    constructor(
        holder: Any?,
        viewModel: Any?,
        thirdArg: Any?,
        completion: cf0.d_2<Any?>?,
        stateIndex: Int
    ) : this(viewModel, thirdArg, completion, stateIndex) {
        result = holder
    }

    /**
     * Always sets stateIndex to 7; list becomes firstArg, onResult secondArg and state result,
     * matching how branch 7 reads them.
     */
    constructor(
        list: List<*>,
        onResult: Function1<*, *>,
        state: r1.l2_2<*>,
        completion: cf0.d_2<Any?>?
    ) : this(list, onResult, completion, 7) {
        result = state
    }

    /**
     * Used for the result-forwarding branches 0, 5, 9 and 10: backStackEntry becomes firstArg,
     * viewModel secondArg and state result.
     */
    constructor(
        state: r1.l2_2<*>?,
        backStackEntry: t9.k_2?,
        completion: cf0.d_2<Any?>?,
        viewModel: StateViewModel?,
        stateIndex: Int
    ) : this(backStackEntry, viewModel, completion, stateIndex) {
        result = state
    }

    /**
     * The third captured value; depending on stateIndex it is a state holder, a view model, an
     * Outcome, a scope or a pager state, and each branch casts it to the type it expects.
     */
    @JvmField
    var result: Any? = null

    override fun invokeSuspend(`$result`: Any?): Any? {
        // Each branch casts firstArg, secondArg and result to the types its caller supplied, so an
        // instance built with the wrong stateIndex fails with ClassCastException.
        return when (stateIndex) {
            0 -> {
                aw.i_2.Y(`$result`)
                val state = result as r1.l2_2<*>?
                if (state != null) {
                    val value = state.value
                    if (value != null) {
                        // The selected name goes through ViewUtils.formatName before it is wrapped
                        // with the selected id in a MotoGpFilter.
                        val dorroLinFiltersModalResult = value as FiltersModalResult
                        (secondArg as AtCircuitDorroLinScheduleScreenViewModel).setAction(
                            FilterSelectedAction(
                                MotoGpFilter(
                                    dorroLinFiltersModalResult.selectedId,
                                    ViewUtils.formatName(dorroLinFiltersModalResult.selectedName)
                                )
                            )
                        )
                    }
                }
                // Consume the result so it is not delivered again
                (firstArg as t9.k_2?)?.c()?.d(null, "AtCircuitDorroLinFiltering")
                Unit
            }
            1 -> {
                // Here result is the Outcome passed to create, not a holder captured by a
                // constructor.
                val outcome = result as Outcome
                aw.i_2.Y(`$result`)
                val isSuccess = Ref.BooleanRef()
                val input = Ref.ObjectRef<String?>()
                val vm = firstArg as AccountFormViewModel
                val resources = vm.resourceProvider
                // input and errorMessage start from the current form state, so a failed submission
                // keeps the typed input and changes only the message.
                input.element = (vm.currentState() as AccountFormState).input
                val errorMessage = Ref.ObjectRef<String?>()
                errorMessage.element = (vm.currentState() as AccountFormState).feedback.text
                // A Failure has its error passed to pl.e_2.i and gets the generic error string; a
                // Success carrying SubmissionError maps its reason to a string resource through
                // ErrorMessages.messageRes.
                if (outcome is Failure) {
                    pl.e_2.i(outcome.error)
                    errorMessage.element = resources.context.getString(R.string.general_error_message)
                } else {
                    // Outcome types other than Failure and Success throw aa0.t_2 instead of
                    // updating state.
                    if (outcome !is Success) {
                        throw aa0.t_2(11)
                    }
                    val submission = outcome.value as SubmissionResult
                    if (submission is SubmissionError) {
                        val messageRes = ErrorMessages.messageRes(submission.reason)
                        errorMessage.element = resources.context.getString(messageRes)
                    } else {
                        if (submission !is SubmissionSuccess) {
                            throw aa0.t_2(11)
                        }
                        // Only SubmissionSuccess sets the success flag and replaces input with the
                        // String captured in secondArg.
                        isSuccess.element = true
                        input.element = secondArg as String
                    }
                }
                // The Ref holders carry the three computed values into FormStateUpdateLambda,
                // which is handed to vm.updateState.
                vm.updateState(FormStateUpdateLambda(vm, isSuccess, input, errorMessage, 4))
                Unit
            }
            2 -> {
                aw.i_2.Y(`$result`)
                val state = result as r1.v0_2<*>
                // Route, key and value are all read from the same ModalDestinationResult; if route
                // or key is null, nothing is written.
                val route = (state.value as ModalDestinationResult?)?.route
                val key = (state.value as ModalDestinationResult?)?.key
                val navController = secondArg as t9.f0_2
                if (route != null && key != null) {
                    // Any exception from looking up the route's entry or writing the value is
                    // caught and only iq.i_2.t is called, so the final call on firstArg still
                    // runs.
                    try {
                        val savedStateHandle = navController.g(route).c()
                        savedStateHandle.d((state.value as ModalDestinationResult?)?.value, key)
                    } catch (ignored: Exception) {
                        iq.i_2.t()
                    }
                }
                (firstArg as t9.k_2).c().d(null, "modal_destination_result")
                Unit
            }
            3 -> {
                aw.i_2.Y(`$result`)
                val pagerState = result as q0.z_2
                // The selection changes only when the k() value of pagerState.d.d is exactly 0.0f;
                // otherwise selected keeps its old value.
                if ((pagerState.d.d as r1.a1_2).k() == 0.0f) {
                    val selected = secondArg as r1.v0_2<Any?>
                    val items = firstArg as List<*>
                    // The new value is ye0.m_2.y0 applied to the k() value of pagerState.d.c and
                    // the items list.
                    selected.value = ye0.m_2.y0((pagerState.d.c as r1.b1_2).k(), items)
                }
                Unit
            }
            4 -> {
                aw.i_2.Y(`$result`)
                val vm = result as SelectionViewModel
                val selector = firstArg as ItemSelector
                // Branches 4 and 6 differ only in the view model type and the last
                // SelectionUpdateLambda argument, which is 0 here and 1 there.
                vm.updateState(SelectionUpdateLambda(selector, secondArg, 0))
                Unit
            }
            5 -> {
                aw.i_2.Y(`$result`)
                val state = result as r1.l2_2<*>?
                if (state != null) {
                    val value = state.value
                    if (value != null) {
                        val filtersModalResult = value as FiltersModalResult
                        (secondArg as DraneRenViewModel).setAction(
                            OnFilterSelected(
                                MotoGpFilter(
                                    filtersModalResult.selectedId,
                                    ViewUtils.formatName(filtersModalResult.selectedName)
                                )
                            )
                        )
                    }
                }
                (firstArg as t9.k_2?)?.c()?.d(null, "DraneRenFiltering")
                Unit
            }
            6 -> {
                aw.i_2.Y(`$result`)
                val vm = result as PickerViewModel
                val selector = firstArg as ItemSelector
                vm.updateState(SelectionUpdateLambda(selector, secondArg, 1))
                Unit
            }
            7 -> {
                aw.i_2.Y(`$result`)
                val items = firstArg as List<*>
                val state = result as r1.l2_2<*>
                // True when any selected item is also enabled
                var isEnabled = false
                // For items [A selected but disabled, B selected and enabled, C], the loop passes
                // A, sets isEnabled at B and stops before C; an empty list or no match leaves
                // false.
                if (!items.isEmpty()) {
                    for (item in items) {
                        val preference = item as PreferenceItem
                        if (PreferenceMatcher.isSelected(state, preference.id) && preference.isEnabled) {
                            isEnabled = true
                            break
                        }
                    }
                }
                (secondArg as Function1<Boolean, Any?>).invoke(isEnabled)
                Unit
            }
            8 -> {
                // Branches 8, 11 and 13 read result as the value passed to create rather than as a
                // captured holder.
                val scope = result as zf0.d0_2
                aw.i_2.Y(`$result`)
                // Passes the scope together with a new h0.e2_2 built from firstArg and secondArg
                // to zf0.f0_2.E.
                zf0.f0_2.E(scope, null, null, h0.e2_2(firstArg as q0.b_2, secondArg as r1.v0_2<*>, null, 22), 3)
                Unit
            }
            9 -> {
                aw.i_2.Y(`$result`)
                val state = result as r1.l2_2<*>?
                if (state != null) {
                    val value = state.value
                    if (value != null) {
                        val selection = value as DestinationSelection
                        (secondArg as ResultListViewModel).setAction(OnResultSelected(selection.id))
                    }
                }
                (firstArg as t9.k_2?)?.c()?.d(null, "destination_result")
                Unit
            }
            10 -> {
                aw.i_2.Y(`$result`)
                val state = result as r1.l2_2<*>?
                if (state != null) {
                    val value = state.value
                    if (value != null) {
                        val selection = value as DestinationSelection
                        (secondArg as ResultDetailViewModel).setAction(OnDetailResultSelected(selection.id))
                    }
                }
                (firstArg as t9.k_2?)?.c()?.d(null, "destination_result")
                Unit
            }
            11 -> {
                aw.i_2.Y(`$result`)
                val scope = result as zf0.d0_2
                val start = zf0.e0_2.UNDISPATCHED
                val first = firstArg as c3.a0_2
                val second = secondArg as u0.t0_2
                // Makes two calls with the same scope, arguments and UNDISPATCHED start, differing
                // only in the last u0.a0_2 argument, 1 then 2.
                zf0.f0_2.E(scope, null, start, u0.a0_2(first, second, null, 1), 1)
                zf0.f0_2.E(scope, null, start, u0.a0_2(first, second, null, 2), 1)
            }
            12 -> {
                aw.i_2.Y(`$result`)
                // The entries set is read once from the state value; each entry is then checked
                // against the navigator's list and visibleEntries.
                val entries = (result as r1.v0_2<*>).value as Set<t9.k_2>
                val navigator: t9.s0_2 = firstArg as u9.m_2
                val visibleEntries = secondArg as g2.t_2
                // Complete transitions of entries that are neither in progress nor visible
                for (entry in entries) {
                    // navigator.b() is called again for each check, so membership uses the list
                    // value at that moment.
                    if (!(navigator.b().e.a.value as List<*>).contains(entry) && !visibleEntries.contains(entry)) {
                        navigator.b().b(entry)
                    }
                }
                Unit
            }
            else -> {
                // Covers stateIndex 13 and any larger value; result is the value passed to create.
                aw.i_2.Y(`$result`)
                (result as c6.b_2).e(firstArg as c6.e_2, secondArg as Long?)
                Unit
            }
        }
    }

    /**
     * Builds the fresh instance that invoke runs, keeping stateIndex and the captured arguments.
     */
    override fun create(value: Any?, completion: cf0.d_2<*>): cf0.d_2<Unit> {
        val continuation = completion as cf0.d_2<Any?>
        return when (stateIndex) {
            0 -> FilterActionLambda(
                result as r1.l2_2<*>?, firstArg as t9.k_2?, continuation,
                secondArg as AtCircuitDorroLinScheduleScreenViewModel, 0
            )
            // For indexes 1, 8, 11 and 13 or more, the new instance stores the incoming value as
            // result; the other indexes ignore value and keep the captured result.
            1 -> FilterActionLambda(firstArg, secondArg, continuation, 1).also { it.result = value }
            2 -> FilterActionLambda(result, firstArg, secondArg, continuation, 2)
            3 -> FilterActionLambda(result, firstArg, secondArg, continuation, 3)
            4 -> FilterActionLambda(result, firstArg, secondArg, continuation, 4)
            5 -> FilterActionLambda(
                result as r1.l2_2<*>?, firstArg as t9.k_2?, continuation,
                secondArg as DraneRenViewModel, 5
            )
            6 -> FilterActionLambda(result, firstArg, secondArg, continuation, 6)
            // Goes through the index-7 constructor, which sets stateIndex itself.
            7 -> FilterActionLambda(
                firstArg as List<*>, secondArg as Function1<*, *>, result as r1.l2_2<*>, continuation
            )
            8 -> FilterActionLambda(firstArg, secondArg, continuation, 8).also { it.result = value }
            9 -> FilterActionLambda(
                result as r1.l2_2<*>?, firstArg as t9.k_2?, continuation,
                secondArg as ResultListViewModel, 9
            )
            10 -> FilterActionLambda(
                result as r1.l2_2<*>?, firstArg as t9.k_2?, continuation,
                secondArg as ResultDetailViewModel, 10
            )
            11 -> FilterActionLambda(firstArg, secondArg, continuation, 11).also { it.result = value }
            12 -> FilterActionLambda(result, firstArg, secondArg, continuation, 12)
            else -> FilterActionLambda(firstArg, secondArg, continuation, 13).also { it.result = value }
        }
    }

    /**
     * p2 must be a cf0.d_2; the new instance's body runs at once with Unit, and its return value
     * is passed back.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as cf0.d_2<*>) as FilterActionLambda).invokeSuspend(
            Unit
        )
    }

}
