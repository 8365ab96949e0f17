/*
 * Runs one of three coroutine bodies in the caller's scope, chosen by variant and fed by four
 * untyped arguments that each branch casts to its own types. Variant 1 launches two independent
 * child jobs that share one session repository. Variant 0 hands the Job in a MutableState to
 * cancelActiveJob and may start a new flow collection whose Job replaces it. Any other variant
 * scrolls a list to a newly selected video and records that selection. Arguments that do not match
 * the branch's casts throw ClassCastException.
 */
package app.placeholder

import androidx.compose.runtime.MutableState
import app.action.ActionHandler
import app.animation.AnimationConfig
import app.listing.ui.DispatchLambda
import app.coroutine2.MultiSuspendLambda
import app.player4.RelatedVideosState
import app.session.SessionRepository
import app.storage.DeferredInvoker
import app.tabs2.TabScrollCoroutine
import app.transition.ListScrollController
import app.util2.cancelActiveJob
import app.sessions.init.l1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Suspend block shared by several call sites; [variant] selects the body that runs
 * in the given scope.
 */
internal class StateSyncCoroutine(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) {
    /**
     * For variant 1 the result is the Job from the second launch, and for every other variant it
     * is Unit, so the return type is Any.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any {
        return when (variant) {
            1 -> {
                val repository = first as SessionRepository
                // Neither launch waits for the other, and both are children of the caller's scope.
                scope.launch(
                    block = MultiSuspendLambda(repository, second as AnimationConfig, third as DeferredInvoker, null, 19),
                )
                scope.launch(
                    block = DispatchLambda(repository, fourth as ActionHandler, null, 26),
                )
            }

            0 -> {
                val enabled = (first as MutableState<*>).value as Boolean
                val jobState = second as MutableState<Job?>
                // This call comes before the enabled check, so it runs whether or not a new
                // collection is started.
                cancelActiveJob(jobState)
                if (enabled) {
                    val collector =
                        MultiSuspendLambda(
                            null,
                            third as MutableState<*>,
                            fourth as () -> Unit,
                        )
                    // Collect the flow off the main thread; the running job is kept in the state.
                    jobState.value =
                        l1_2.g(flow(collector))
                            .flowOn(Dispatchers.Default)
                            .launchIn(scope)
                }
                Unit
            }

            else -> {
                val videoId = second as Long?
                val selectedId =
                    first as MutableState<Long?>
                // If the id is already selected, nothing happens, so repeated calls neither scroll
                // nor rewrite the state.
                if (videoId != selectedId.value) {
                    // indexOfFirst yields -1 when no item matches, and takeIf turns that into null
                    // so scrolling is skipped; with item ids [5, 9, 12] and videoId 9 the index is
                    // 1.
                    val index =
                        (third as RelatedVideosState).data
                            .indexOfFirst {
                                it.data.id == videoId
                            }.takeIf { it != -1 }
                    if (index != null) {
                        scope.launch(
                            block = TabScrollCoroutine(fourth as ListScrollController, index, null, 2),
                        )
                    }
                    // The selection is stored even when the id is missing from the list, so a
                    // later call with the same id does nothing.
                    selectedId.value = videoId
                }
                Unit
            }
        }
    }
}
