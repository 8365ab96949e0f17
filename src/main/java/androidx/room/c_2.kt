/*
 * Runs one of several suspend routines behind a single `suspend (Any?) -> Any?` value, choosing
 * the routine by `resumeIndex`. The five `state` fields hold what each routine was built with, and
 * each branch of `invoke` casts them back to the types it expects. The secondary constructors only
 * decide which fields get filled and with which index. The routines cover: re-running a database
 * query on invalidation, fetching and caching list data, handling channel events, exclusive
 * mutation, combining two flows, running a recomposer, and chaining migrations. `p1` is whatever
 * the caller passes in: a scope, a collector or migration data, depending on the branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import android.view.View
import androidx.lifecycle.k_2
import androidx.lifecycle.q0_2
import androidx.lifecycle.s0_2
import androidx.lifecycle.y_2
import androidx.work.impl.WorkDatabase_Impl
import app.account.r0_2
import bg0.c0_2
import c3.a0_2
import d0.m0_2
import d0.n0_2
import d0.o0_2
import d0.p0_2
import entries.DetailedList
import entries.ListPage
import entries.SimpleList
import app.coroutine2.b3_2
import app.coroutine2.e2_2
import app.coroutine2.o1_2
import app.coroutine2.u2_2
import app.workflow.a3_2
import app.workflow.c3_2
import app.workflow.d2_2
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.getOrElse
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listing.DetailedListParams
import listing.DetailedListUseCase
import listing.SimpleListParams
import listing.SimpleListUseCase
import loader.LoadAndCacheParams
import loader.LoadAndCacheUseCase
import model.ItemCollection
import r1.r1_2
import r1.s1_2
import result.DataFailure
import result.DataSuccess

/**
 * Each index from 0 to 9 has its own branch, and every other index falls through to the migration
 * chain. A field's meaning therefore depends entirely on the index it was stored with.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class c_2(
    @JvmField val stateOne: Any?,
    @JvmField val stateTwo: Any?,
    @JvmField val stateThree: Any?,
    @JvmField val stateFour: Any?,
    @JvmField val stateFive: Any?,
    @JvmField val resumeIndex: Int
) : suspend (Any?) -> Any? {

    /**
     * The parameter order differs from the field order: `resultChannel` is stored in `stateFour`
     * and `callable` in `stateFive`, which is where branch 0 reads them.
     */
    constructor(
        db: WorkDatabase_Impl,
        observer: d_2,
        observerChannel: Channel<*>,
        callable: Callable<*>,
        resultChannel: Channel<Any?>
    ) : this(db, observer, observerChannel, resultChannel, callable, 0)

    /**
     * Puts the mutex in `stateFour` and the block in `stateFive`, with index 3 for exclusive
     * mutation.
     */
    constructor(mutatorMutex: p0_2, block: suspend () -> Any?) : this(null, null, null, mutatorMutex, block, 3)

    /**
     * Leaves `stateOne` to `stateThree` null, so only branches that read `stateFour` and
     * `stateFive` should be built this way.
     */
    constructor(first: Any?, second: Any?, resumeIndex: Int) : this(null, null, null, first, second, resumeIndex)

    /**
     * Same as the primary constructor with `stateOne` forced to null.
     */
    constructor(
        stateTwo: Any?,
        stateThree: Any?,
        stateFour: Any?,
        stateFive: Any?,
        resumeIndex: Int
    ) : this(null, stateTwo, stateThree, stateFour, stateFive, resumeIndex)

    override suspend fun invoke(p1: Any?): Any? {
        when (resumeIndex) {
            0 -> {
                val db = stateOne as WorkDatabase_Impl
                val observer = stateTwo as d_2
                val observerChannel = stateThree as Channel<*>
                val resultChannel = stateFour as Channel<Any?>
                val callable = stateFive as Callable<*>
                // The observer is registered before the loop so no invalidation is missed. The
                // `finally` removes it whether the channel closes, the query throws or the
                // coroutine is cancelled.
                db.invalidationTracker.addObserver(observer)
                try {
                    // Every invalidation signal re-runs the query and forwards its result.
                    for (signal in observerChannel) {
                        // The query runs synchronously on the current thread. `send` can suspend,
                        // so how far results may pile up depends on `resultChannel`'s capacity.
                        val queryResult = callable.call()
                        resultChannel.send(queryResult)
                    }
                } finally {
                    db.invalidationTracker.removeObserver(observer)
                }
                return Unit
            }

            1 -> {
                val useCase = stateFour as LoadAndCacheUseCase
                val params = stateFive as LoadAndCacheParams
                val collector = p1 as FlowCollector<Any?>
                // Ids are cached only on success. A failure passes its error through without
                // touching `idCache`.
                val fetched = useCase.remoteSource.fetch(params.request.key)
                val mapped = when (fetched) {
                    is DataSuccess -> {
                        val collection = fetched.data as ItemCollection
                        // The cached ids are the string forms of each item's id, in the
                        // collection's order.
                        useCase.idCache.saveIds(collection.items.map { it.id.toString() })
                        DataSuccess(collection)
                    }

                    is DataFailure -> DataFailure(fetched.error)
                }
                collector.emit(mapped)
                return Unit
            }

            2 -> {
                val scope = p1 as CoroutineScope
                val channel = stateTwo as ReceiveChannel<Any?>
                for (event in channel) {
                    // Skips to the newest pending event, if there is one.
                    val latest = channel.tryReceive().getOrNull() ?: event
                    // Each event starts a separate coroutine in `scope` without waiting for it, so
                    // handlers for consecutive events can run at the same time.
                    scope.launch(
                        block = q0_2(latest, stateThree, stateFour, stateFive, null, 12) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }

            3 -> {
                val scope = p1 as CoroutineScope
                val mutatorMutex = stateFour as p0_2
                // The current coroutine's job is captured so that a later caller can cancel this
                // mutation when it takes over.
                val job = scope.coroutineContext[Job]!!
                val mutator = o0_2(job)
                val currentMutator = mutatorMutex.a
                // Retries the compare-and-set until this mutator is installed. A concurrent change
                // between `get` and `compareAndSet` only causes another pass.
                while (true) {
                    val oldMutator = currentMutator.get()
                    if (oldMutator != null) {
                        val priority = m0_2.Default
                        if (priority < priority) {
                            throw CancellationException("Current mutation had a higher priority")
                        }
                    }
                    if (currentMutator.compareAndSet(oldMutator, mutator)) {
                        if (oldMutator != null) {
                            // The previous mutator is cancelled before waiting on the mutex. This
                            // lets its holder release the lock, so the new block does not wait for
                            // the old one to finish normally.
                            oldMutator.a.cancel(n0_2("Mutation interrupted"))
                        }
                        break
                    }
                }
                val mutex = mutatorMutex.b
                mutex.lock()
                try {
                    try {
                        return (stateFive as suspend () -> Any?)()
                    } finally {
                        // Clears the slot only if it still holds this mutator, so a newer mutator
                        // that already replaced it stays installed.
                        currentMutator.compareAndSet(mutator, null)
                    }
                } finally {
                    // The mutex is released after the slot is cleared, so the next locker never
                    // sees this finished mutator as current.
                    mutex.unlock()
                }
            }

            4 -> {
                val second = stateOne as ReceiveChannel<Any?>
                val collectJob = stateFive as CompletableJob
                // When the other channel closes with a cause, that cause is rethrown. When it
                // closes normally, an `AbortFlowException` owned by `collectJob` is thrown, and
                // the branch that created the channel recognises it and ends quietly.
                val otherValue = second.receiveCatching().getOrElse {
                    throw it ?: AbortFlowException(collectJob)
                }
                val transform = stateThree as suspend (Any?, Any?) -> Any?
                val combined = transform(stateFour, if (otherValue === NULL) null else otherValue)
                (stateTwo as FlowCollector<Any?>).emit(combined)
                return Unit
            }

            5 -> {
                val scope = p1 as CoroutineScope
                // The other side is produced as a channel in `scope`, so its producer lives only
                // as long as this collection.
                val second = scope.produce(block = k_2(stateTwo, null) as suspend ProducerScope<Any?>.() -> Unit)
                val collectJob = Job()
                (second as SendChannel<*>).invokeOnClose(c0_2(collectJob, 2) as (Throwable?) -> Unit)
                try {
                    // The thread-context element count of the outer context is taken before
                    // `collectJob` is added, and it is handed to the collecting block together
                    // with that context.
                    val scopeContext = scope.coroutineContext
                    val count = threadContextElements(scopeContext)
                    val collectContext = scope.coroutineContext + collectJob
                    // Collection runs undispatched in the scope's context plus `collectJob`.
                    // Aborts created for this job can then be told apart from any other flow's
                    // abort.
                    withContextUndispatched(
                        collectContext,
                        Unit,
                        threadContextElements(collectContext),
                        s0_2(stateThree, scopeContext, count, second, stateFour, stateFive, collectJob, null, 1) as suspend (Unit) -> Any?
                    )
                } catch (e: AbortFlowException) {
                    // Only the abort raised for this collection ends it quietly.
                    if (e.owner !== collectJob) {
                        throw e
                    }
                } finally {
                    // Cancelling the produced channel stops its producer however the collection
                    // ended.
                    second.cancel()
                }
                return Unit
            }

            6 -> {
                val useCase = stateFour as DetailedListUseCase
                val params = stateFive as DetailedListParams
                val collector = p1 as FlowCollector<Any?>
                val firstQuery = params.query
                // Always requests offset 0. A null `limit` becomes 5, so `{id = 7, limit = null}`
                // fetches 5 entries for id 7.
                val pageResult = useCase.repository.fetchPage(firstQuery.id, 0, firstQuery.limit ?: 5)
                val combined = when (pageResult) {
                    is DataSuccess -> {
                        val page = pageResult.data as ListPage
                        // Extra data is requested only after the page loaded. A failure there
                        // turns the whole result into `DataFailure` even though the page
                        // succeeded.
                        when (val extraResult = useCase.extraDataUseCase.invoke()) {
                            is DataSuccess -> DataSuccess(Pair(page, extraResult.data))
                            is DataFailure -> DataFailure(extraResult.error)
                        }
                    }

                    is DataFailure -> DataFailure(pageResult.error)
                }
                val mapped = when (combined) {
                    is DataSuccess -> {
                        val page = (combined.data as Pair<*, *>).first as ListPage
                        val query = params.query
                        // Missing query values get defaults: id becomes 0, limit 5 and pageSize 8.
                        // So `{id = null, limit = 3, pageSize = null}` yields a list with id 0,
                        // limit 3 and pageSize 8.
                        DataSuccess(
                            DetailedList(
                                page.title,
                                page.body.items,
                                query.id ?: 0L,
                                query.limit ?: 5,
                                query.pageSize ?: 8,
                                query.optionOne,
                                query.optionTwo,
                                query.optionThree
                            )
                        )
                    }

                    is DataFailure -> DataFailure(combined.error)
                }
                collector.emit(mapped)
                return Unit
            }

            7 -> {
                val useCase = stateFour as SimpleListUseCase
                val params = stateFive as SimpleListParams
                val collector = p1 as FlowCollector<Any?>
                val firstQuery = params.query
                // Same path as branch 6, up to building the result.
                val pageResult = useCase.repository.fetchPage(firstQuery.id, 0, firstQuery.limit ?: 5)
                val combined = when (pageResult) {
                    is DataSuccess -> {
                        val page = pageResult.data as ListPage
                        when (val extraResult = useCase.extraDataUseCase.invoke()) {
                            is DataSuccess -> DataSuccess(Pair(page, extraResult.data))
                            is DataFailure -> DataFailure(extraResult.error)
                        }
                    }

                    is DataFailure -> DataFailure(pageResult.error)
                }
                val mapped = when (combined) {
                    is DataSuccess -> {
                        val page = (combined.data as Pair<*, *>).first as ListPage
                        val query = params.query
                        // Differs from branch 6 only in building `SimpleList`, which carries no
                        // options, with the same defaults for id, limit and pageSize.
                        DataSuccess(
                            SimpleList(
                                page.title,
                                page.body.items,
                                query.id ?: 0L,
                                query.limit ?: 5,
                                query.pageSize ?: 8
                            )
                        )
                    }

                    is DataFailure -> DataFailure(combined.error)
                }
                collector.emit(mapped)
                return Unit
            }

            8 -> {
                val scope = p1 as CoroutineScope
                val pointerScope = stateOne as a0_2
                // The four captured functions and the pointer scope are handed on together with
                // the calling scope. This branch adds no state of its own.
                b3_2.e(
                    pointerScope,
                    u2_2(
                        scope,
                        o1_2(pointerScope),
                        stateTwo as (Any?) -> Any?,
                        stateThree as (Any?) -> Any?,
                        stateFour as (Any?, Any?, Any?) -> Any?,
                        stateFive as (Any?) -> Any?,
                        null
                    )
                )
                return Unit
            }

            9 -> {
                val scope = p1 as CoroutineScope
                val lifecycleOwner = stateThree as y_2
                var durationScaleJob: Job? = null
                try {
                    // The duration-scale work is set up only when the reference holds a value.
                    // Otherwise `durationScaleJob` stays null and cleanup skips it.
                    val motionScale = (stateOne as Ref.ObjectRef<*>).element as d2_2?
                    if (motionScale != null) {
                        val durationScale = c3_2.a((stateFive as View).context.applicationContext)
                        // The current scale is applied before the job is launched, so the value is
                        // set even before the job's first update.
                        motionScale.a.l((durationScale.value as Number).toFloat())
                        durationScaleJob = scope.launch(
                            block = e2_2(durationScale, motionScale, null, 7) as suspend CoroutineScope.() -> Unit
                        )
                    }
                    val recomposer = stateTwo as s1_2
                    val runBlock = r1_2(recomposer, null)
                    val frameClock = r1.f_2.u(coroutineContext)
                    // Suspends until the recomposer work in `recomposer.a` finishes. Cleanup
                    // therefore happens only after that run ends or fails.
                    withContext(recomposer.a, e_2(recomposer, runBlock, frameClock, null) as suspend CoroutineScope.() -> Any?)
                } finally {
                    // The scale job and the lifecycle observer are both removed on every exit,
                    // including cancellation.
                    durationScaleJob?.cancel()
                    lifecycleOwner.lifecycle.removeObserver(stateFour as a3_2)
                }
                return Unit
            }

            else -> {
                val migrations = stateFour as List<*>
                val cleanUps = stateFive as ArrayList<Any?>
                // Migrations run in list order, and each applicable one receives the previous
                // one's output. With an empty list, `p1` is returned unchanged.
                var data = p1
                for (item in migrations) {
                    val migration = item as a6.d_2
                    // Skipped migrations leave `data` unchanged and add no cleanup. For example,
                    // if only the second of three applies, `cleanUps` gains one entry and the
                    // result is the second migration's output.
                    if (migration.a(data)) {
                        cleanUps.add(r0_2(migration, null, 8))
                        data = migration.b.invoke(a6.f_2(migration.e.value, migration.f), data)
                    }
                }
                return data
            }
        }
    }
}
