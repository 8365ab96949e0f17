/*
 * Sixteen resumable suspend bodies share one class, and [a] picks which one runs: ids 0 to 14 each
 * have their own case, and any other id falls to the last one. invoke passes its first argument to
 * create, which builds a fresh instance carrying the same captured fields and stores the argument
 * in the field that body reads. invoke then starts the new instance by calling invokeSuspend with
 * Unit. Each body is a state machine driven by the step counter [b]. Before any call that may
 * suspend, it saves its live locals into c, d, e, f or F and sets b. On resumption it reads them
 * back, and a step value it does not expect makes it throw IllegalStateException. A body ends in
 * one of three ways: it returns a value, it returns COROUTINE_SUSPENDED, or it throws.
 */
package androidx.room

import androidx.lifecycle.q0_2
import androidx.work.impl.WorkDatabase_Impl
import app.account.MyPassesViewModel
import app.sessions.init.l1_2
import com.fennovex.officialmotogp.sports_domain.usecase.EventAssetLoadBlock
import com.fennovex.officialmotogp.sports_domain.usecase.EventAssetsUseCase
import com.fennovex.officialmotogp.sports_domain.usecase.MotoGpEventUseCaseBlock
import com.fennovex.officialmotogp.sports_domain.usecase.TopEventCarouselUseCase
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import app.effects.SignInViewModel
import app.ui.gesture.x0_2
import app.coroutine2.b3_2
import app.coroutine2.o1_2
import app.coroutine2.v2_2
import app.workflow.n0_2
import app.workflow.s0_2
import r1.a2_2
import r1.k1_2
import r1.n1_2
import r1.q1_2
import r1.r1_2
import r1.s1_2
import app.codec2.l0_2
import app.flow.a1_2
import app.flow.g1_2
import app.flow.h0_2
import app.flow.k0_2
import app.flow.w0_2
import app.event.EventItem
import app.event.StandingsType
import zf0.j0_2
import zf0.j1
import zf0.u1_2

/**
 * Several suspend lambdas sharing one class: [a] selects the body and [b] is the point to
 * resume at; the other fields hold captured values and locals saved across suspensions.
 */
class e_2 : ef0.j_2, nf0.n {
    /**
     * Step to resume at. 0 means the body has not started. Each case sets b just before a call
     * that may suspend, and the resumed branch chooses its path from this value.
     */
    @JvmField
    var b: Int = 0

    /**
     * Selects which body create copies and invokeSuspend runs. It is fixed at construction, and
     * the recomposer constructor sets 11.
     */
    @JvmField
    val a: Int

    /**
     * Last captured value. Every constructor sets it and no body reassigns it, so it stays valid
     * across all steps.
     */
    @JvmField
    val F: Any?

    @JvmField
    var f: Any? = null

    /**
     * Depending on the id, d holds a captured value (database, view model, id list, node,
     * lifecycle) or a local saved across a suspension. Examples of saved locals are the second
     * deferred in ids 2 and 3 and the unregister handle in id 11.
     */
    @JvmField
    var d: Any? = null

    /**
     * Holds a captured value for most ids. Id 3 receives its scope here from create, and ids 6, 8
     * and 10 park their collector here while a request is pending.
     */
    @JvmField
    var e: Any? = null

    /**
     * Usually receives the argument given to create, such as a scope or collector. Bodies then
     * clear it or reuse it to keep a value across a suspension.
     */
    @JvmField
    var c: Any? = null

    /**
     * Single-capture form. create uses it for ids 1 and 12, then stores the invocation argument in
     * c or f.
     */
    constructor(captured: Any?, completion: cf0.d_2?, id: Int) : super(2, completion) {
        a = id
        F = captured
    }

    /**
     * Two-capture form, filling f and F. create uses it for ids 2 and 3.
     */
    constructor(first: Any?, second: Any?, completion: cf0.d_2?, id: Int) : super(2, completion) {
        a = id
        f = first
        F = second
    }

    /**
     * Four-capture form, filling d, e, f and F. create uses it for ids 0, 4, 5, 7 and 13.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: cf0.d_2?,
        id: Int
    ) : super(2, completion) {
        a = id
        d = first
        e = second
        f = third
        F = fourth
    }

    /**
     * Five-capture form, filling c through F. create uses it for ids 9, 14 and the fallback, so c
     * comes from the constructor rather than from the invocation argument.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: cf0.d_2?,
        id: Int
    ) : super(2, completion) {
        a = id
        c = first
        d = second
        e = third
        f = fourth
        F = fifth
    }

    /**
     * View-model form. Ids 6, 8 and 10 use it; create casts d to SignInViewModel,
     * StandingsViewModel or ChampionshipViewModel to match the id.
     */
    constructor(
        viewModel: app.mvi.BaseViewModel?,
        first: Any?,
        second: Any?,
        completion: cf0.d_2?,
        id: Int
    ) : super(2, completion) {
        a = id
        d = viewModel
        f = first
        F = second
    }

    /**
     * Recomposer form, used only for id 11. The recomposer goes in e, the block in f and the frame
     * clock in F.
     */
    constructor(
        recomposer: s1_2?,
        block: r1_2?,
        frameClock: s0_2?,
        completion: cf0.d_2?
    ) : super(2, completion) {
        a = 11
        e = recomposer
        f = block
        F = frameClock
    }

    /**
     * Gives each invocation its own instance, so step counters and saved locals never mix between
     * concurrent runs. The argument goes where the body reads its first input: c for most ids, e
     * for id 3 and f for id 12. A cast to the wrong type here throws ClassCastException before the
     * body starts.
     */
    override fun create(value: Any?, completion: cf0.d_2): cf0.d_2 {
        when (a) {
            0 -> {
                val lambda = e_2(d, e, f, F, completion, 0)
                lambda.c = value
                return lambda
            }
            1 -> {
                val lambda = e_2(F, completion, 1)
                lambda.c = value
                return lambda
            }
            2 -> {
                val lambda = e_2(f, F, completion, 2)
                lambda.c = value
                return lambda
            }
            3 -> {
                val lambda = e_2(f, F, completion, 3)
                lambda.e = value
                return lambda
            }
            4 -> {
                val lambda = e_2(d, e, f, F, completion, 4)
                lambda.c = value
                return lambda
            }
            5 -> {
                val lambda = e_2(d, e, f, F, completion, 5)
                lambda.c = value
                return lambda
            }
            6 -> {
                val lambda = e_2(d as SignInViewModel, f, F, completion, 6)
                lambda.c = value
                return lambda
            }
            7 -> {
                val lambda = e_2(d, e, f, F, completion, 7)
                lambda.c = value
                return lambda
            }
            8 -> {
                val lambda = e_2(d as app.ui.standings.StandingsViewModel, f, F, completion, 8)
                lambda.c = value
                return lambda
            }
            // Ids 9 and 14 copy c from this instance, and so does the fallback.
            9 -> return e_2(c, d, e, f, F, completion, 9)
            10 -> {
                val lambda = e_2(d as app.ui.standings.ChampionshipViewModel, f, F, completion, 10)
                lambda.c = value
                return lambda
            }
            11 -> {
                val lambda = e_2(e as s1_2, f as r1_2, F as s0_2, completion)
                lambda.c = value
                return lambda
            }
            12 -> {
                val lambda = e_2(F, completion, 12)
                lambda.f = value
                return lambda
            }
            13 -> {
                val lambda = e_2(d, e, f, F, completion, 13)
                lambda.c = value
                return lambda
            }
            14 -> return e_2(c, d, e, f, F, completion, 14)
            else -> return e_2(c, d, e, f, F, completion, 15)
        }
    }

    /**
     * Starts a fresh instance at step 0 with a Unit result and returns whatever its first run
     * produces.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {
            // These bodies never complete normally.
            5, 12 -> {
                (create(p1, p2 as cf0.d_2) as e_2).invokeSuspend(Unit)
                // Ids 5 and 12 report suspension to the caller whatever invokeSuspend returned.
                // Any exception thrown by the body still propagates before this line is reached.
                return df0.a_2.COROUTINE_SUSPENDED
            }
            else -> return (create(p1, p2 as cf0.d_2) as e_2).invokeSuspend(Unit)
        }
    }

    /**
     * Dispatches on a. Each branch treats b == 0 as a fresh start and any other accepted value as
     * a resumption, restoring locals from the fields written before it suspended.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        when (a) {
            // Observes the tables named in f. It builds an observer over an invalidation stream,
            // launches c_2 in the scope using the context from h_2.d(database), and hands the
            // results stream to the collector in e through l1_2.n. Step 1 exists only to finish,
            // returning Unit.
            0 -> {
                val database = d as WorkDatabase_Impl
                var outcome: Any? = Unit
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    aw.i_2.Y(result)
                } else {
                    aw.i_2.Y(result)
                    val scope = c as zf0.d0_2
                    val invalidations = mw.d_2.b(-1, 6, null)
                    val observer = d_2(this.f as Array<String>, invalidations, 0)
                    // One Unit is queued before the launch, so the invalidation stream starts
                    // non-empty.
                    invalidations.trySend(Unit)
                    // A scope whose context has an element under e0_2.a is rejected with
                    // ClassCastException before anything is launched.
                    if (scope.coroutineContext.get(e0_2.a) != null) {
                        throw ClassCastException()
                    }
                    val dispatcher = h_2.d(database)
                    val results = mw.d_2.b(0, 7, null)
                    zf0.f0_2.E(
                        scope,
                        dispatcher,
                        null,
                        c_2(database, observer, invalidations, F as jb.s_2, results, null),
                        2
                    )
                    val collector = e as cg0.n
                    // b is set before the call so that resumption goes to the branch that just
                    // returns Unit.
                    b = 1
                    val emitted = l1_2.n(collector, results, true, this)
                    // Reports COROUTINE_SUSPENDED only when l1_2.n suspended. Any other return
                    // from it yields Unit.
                    if ((if (emitted !== suspended) outcome else emitted) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Reacts to a pass-refresh result in c. A zl.f_2 value updates state and is returned,
            // as is any other value that is not zl.e_2. For a zl.e_2 whose error equals zl.c_2.a,
            // the body waits for refreshJob to finish first. Every zl.e_2 path then sends an
            // effect built from the error, updates state and returns the original value.
            1 -> {
                var viewModel = F as MyPassesViewModel
                var state: Any? = c
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                val label = b
                val error: zl.d_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    error = this.f as zl.d_2
                    viewModel = e as MyPassesViewModel
                    state = d as zl.e_2
                    aw.i_2.Y(result)
                } else {
                    aw.i_2.Y(result)
                    if (state is zl.f_2) {
                        viewModel.updateState(ad.d_2(20))
                    }
                    if (state !is zl.e_2) {
                        return state
                    }
                    val failure: zl.e_2 = state
                    error = failure.a
                    // Only this one error waits on the job. For example, any other error skips the
                    // join and goes straight to the effect and the update.
                    if (error == zl.c_2.a) {
                        val job = viewModel.refreshJob()
                        // The failure, view model and error are saved in d, e and f so the step-1
                        // branch can rebuild them after join. c is cleared because d now holds the
                        // state.
                        c = null
                        d = failure
                        e = viewModel
                        this.f = error
                        b = 1
                        if (job.join(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Reached directly when no join was needed, or after resuming from step 1.
                viewModel.sendEffect(a1.n(error, 5))
                viewModel.updateState(ad.d_2(21))
                return state
            }
            // Adds text to each event in f. Two MotoGpEventUseCaseBlock lookups, with modes 0 and
            // 1, are started in the scope over the same keys. Both are awaited, first then second,
            // and their maps are merged into copies of the items in list order. An empty list
            // returns ye0.r_2.a without starting either lookup.
            2 -> {
                val items = this.f as ArrayList<EventItem>
                val useCase = F as TopEventCarouselUseCase
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                val label = b
                val firstMap: Map<Any?, Any?>
                val secondResult: Any?
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    firstMap = e as Map<Any?, Any?>
                    aw.i_2.Y(result)
                    secondResult = result
                } else {
                    val second: zf0.i0_2
                    val firstResult: Any?
                    if (label != 0) {
                        second = d as j0_2
                        aw.i_2.Y(result)
                        firstResult = result
                    } else {
                        aw.i_2.Y(result)
                        val scope = c as zf0.d0_2
                        if (items.isEmpty()) {
                            return ye0.r_2.a
                        }
                        // Keys come from TopEventCarouselUseCase.eventKey. The same call later
                        // indexes both result maps for each item.
                        val keys = ArrayList<Any?>(ye0.n.d0(items, 10))
                        for (item in items) {
                            keys.add(TopEventCarouselUseCase.eventKey(useCase, item))
                        }
                        // Both lookups start before either is awaited, so they can run at once.
                        // The second deferred is kept in d so it survives the first suspension.
                        val first: u1_2 = zf0.f0_2.f(scope, null, null, MotoGpEventUseCaseBlock(useCase, keys, null, 0), 3)
                        second = zf0.f0_2.f(scope, null, null, MotoGpEventUseCaseBlock(useCase, keys, null, 1), 3)
                        c = null
                        d = second
                        b = 1
                        firstResult = first.e(this)
                        if (firstResult === suspended) {
                            return suspended
                        }
                    }
                    // The first map moves to e, and d is cleared while step 2 awaits the second
                    // lookup.
                    firstMap = firstResult as Map<Any?, Any?>
                    c = null
                    d = null
                    e = firstMap
                    b = 2
                    secondResult = second.await(this)
                    if (secondResult === suspended) {
                        return suspended
                    }
                }
                val secondMap = secondResult as Map<Any?, Any?>
                val merged = ArrayList<Any?>(ye0.n.d0(items, 10))
                // A missing key gives an empty string. For example, an item found only in the
                // first map gets that text as copyWith's third argument and "" as its second.
                for (item in items) {
                    val firstText = firstMap.get(TopEventCarouselUseCase.eventKey(useCase, item)) as String?
                    val firstValue = firstText ?: ""
                    val secondText = secondMap.get(TopEventCarouselUseCase.eventKey(useCase, item)) as String?
                    merged.add(EventItem.copyWith(item, secondText ?: "", firstValue, null, false, false, 4182015))
                }
                return merged
            }
            // Loads two assets for one event at once. The mode-1 EventAssetLoadBlock is awaited
            // first and the mode-0 one second, and the result is a Pair in that order. The scope
            // arrives in e because create stores this id's argument there.
            3 -> {
                val item = F as EventItem
                val useCase = this.f as EventAssetsUseCase
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                val label = b
                val firstResult: Any?
                val secondResult: Any?
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    firstResult = c
                    aw.i_2.Y(result)
                    secondResult = result
                } else {
                    val second: zf0.i0_2
                    if (label != 0) {
                        second = d as j0_2
                        aw.i_2.Y(result)
                        firstResult = result
                    } else {
                        aw.i_2.Y(result)
                        val scope = e as zf0.d0_2
                        // The second deferred goes to d so step 1 can await it after the first
                        // completes.
                        val first: u1_2 = zf0.f0_2.f(scope, null, null, EventAssetLoadBlock(useCase, item, null, 1), 3)
                        second = zf0.f0_2.f(scope, null, null, EventAssetLoadBlock(useCase, item, null, 0), 3)
                        e = null
                        d = second
                        b = 1
                        firstResult = first.e(this)
                        if (firstResult === suspended) {
                            return suspended
                        }
                    }
                    e = null
                    d = null
                    // The first result waits in c during step 2 so the resumed branch can build
                    // the Pair.
                    c = firstResult
                    b = 2
                    secondResult = second.await(this)
                    if (secondResult === suspended) {
                        return suspended
                    }
                }
                return Pair(firstResult, secondResult)
            }
            // Starts one q0_2 task in the scope for each id in d, each with the SDK, the API
            // object and the string in f. It returns what zf0.f0_2.g yields for the whole job
            // list; on resumption at step 1 it returns the result passed in.
            4 -> {
                var outcome: Any? = df0.a_2.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    aw.i_2.Y(result)
                    outcome = result
                } else {
                    aw.i_2.Y(result)
                    val scope = c as zf0.d0_2
                    val ids = d as List<String>
                    val api = e as com.lansano.otpublishers.headless.cmp.api.c_2
                    val value = this.f as String
                    val sdk = F as OTPublishersHeadlessSDK
                    // The jobs list is sized from ids by ye0.n.d0, and an empty id list still
                    // calls g with no jobs.
                    val jobs = ArrayList<zf0.i0_2>(ye0.n.d0(ids, 10))
                    for (id in ids) {
                        jobs.add(zf0.f0_2.f(scope, null, null, q0_2(sdk, api, id, value, null), 3))
                    }
                    b = 1
                    val awaited = zf0.f0_2.g(jobs, this)
                    // outcome starts as the suspension marker, so only a real result replaces it.
                    if (awaited !== outcome) {
                        outcome = awaited
                    }
                }
                return outcome
            }
            // Builds a request from the node in d and the value in F. It launches a side coroutine
            // when c1.e_2.a is set, lets the optional callback in e see the request, and keeps it
            // in holder.c while node.a runs. The body never completes normally: every path ends by
            // clearing holder.c and rethrowing.
            5 -> {
                val holder = this.f as d1.b_2
                val node = d as n0_2
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                val label = b
                val failure: Throwable
                if (label == 0) {
                    aw.i_2.Y(result)
                    val scope = c as zf0.d0_2
                    val view = node.a
                    val viewInput = d1.k_2(view)
                    val request = d1.r_2(node.a, d1.a_2(F as d1.m_2), viewInput)
                    // This flag decides whether a side coroutine runs with the holder and the view
                    // input.
                    if (c1.e_2.a) {
                        zf0.f0_2.E(scope, null, null, androidx.lifecycle.k_2(holder, viewInput, null, 9), 3)
                    }
                    val callback = e as Function1<Any?, Any?>?
                    if (callback != null) {
                        callback.invoke(request)
                    }
                    // holder.c is set before node.a is called, and the block at the end clears it
                    // after any failure or resumption.
                    holder.c = request
                    failure = try {
                        b = 1
                        node.a(request, this)
                        // A normal return from node.a still reports suspension. The body continues
                        // only through resumption at step 1.
                        return suspended
                    } catch (t: Throwable) {
                        t
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    failure = try {
                        aw.i_2.Y(result)
                        // Resumption, successful or not, ends in a throw. aa0.t_2(10) is thrown
                        // and caught here so that both paths share the cleanup below.
                        throw aa0.t_2(10)
                    } catch (t: Throwable) {
                        t
                    }
                }
                holder.c = null
                throw failure
            }
            // Calls repository.signIn with the strings in f and F, then emits the response to the
            // collector. Step 1 resumes after signIn and step 2 after emit, and the body returns
            // Unit when done.
            6 -> {
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                val label = b
                val collector: cg0.n
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        aw.i_2.Y(result)
                        return Unit
                    }
                    collector = e as cg0.n
                    aw.i_2.Y(result)
                    response = result
                } else {
                    aw.i_2.Y(result)
                    collector = c as cg0.n
                    val repository = (d as SignInViewModel).repository
                    val first = this.f as String
                    val second = F as String
                    // The collector moves from c to e before the first suspension so the step-1
                    // branch can still reach it.
                    c = null
                    e = collector
                    b = 1
                    response = repository.signIn(first, second, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                // Both fields are cleared before emit because step 2 only returns Unit and needs
                // nothing saved.
                c = null
                e = null
                b = 2
                if (collector.emit(response, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Builds an h0.a0_2 handler from the scope, e, f and F, and runs it through b3_2.e
            // with the pointer scope in d. Returns Unit once that call finishes or resumes.
            7 -> {
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    aw.i_2.Y(result)
                } else {
                    aw.i_2.Y(result)
                    val scope = c as zf0.d0_2
                    val pointerScope = d as c3.a0_2
                    val handler = h0.a0_2(scope, e as a1_2, this.f as `as`.g_2, F as o1_2, null)
                    b = 1
                    if (b3_2.e(pointerScope, handler, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Same two-step request-then-emit pattern as id 6. Here the request is getStandings on
            // the view model's standingsUseCase, using the current selection, the type in f and
            // the extra value F.
            8 -> {
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                val label = b
                val collector: cg0.n
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        aw.i_2.Y(result)
                        return Unit
                    }
                    collector = e as cg0.n
                    aw.i_2.Y(result)
                    response = result
                } else {
                    aw.i_2.Y(result)
                    collector = c as cg0.n
                    val viewModel = d as app.ui.standings.StandingsViewModel
                    val useCase = viewModel.standingsUseCase
                    // The !! throws NullPointerException when the current state has no selection,
                    // before any request is made.
                    val selection = (viewModel.currentState() as app.results2.StandingsState).selection!!
                    val type = this.f as StandingsType
                    val extra = F
                    c = null
                    e = collector
                    b = 1
                    response = useCase.getStandings(selection, type, extra, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                c = null
                e = null
                b = 2
                if (collector.emit(response, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Builds a tb.i_2 chain from the request in c, field m of d, 0, e, f, and a flag that
            // is true when F is non-null. Returns whatever chain.b yields for the request; on
            // resumption it returns the result passed in.
            9 -> {
                var outcome: Any? = df0.a_2.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    aw.i_2.Y(result)
                    outcome = result
                } else {
                    aw.i_2.Y(result)
                    val request = c as yb.k_2
                    val chain = tb.i_2(
                        request,
                        (d as nb.l_2).m,
                        0,
                        request,
                        e as zb.h_2,
                        this.f as nb.c_2,
                        F != null
                    )
                    b = 1
                    val value = chain.b(request, this)
                    if (value !== outcome) {
                        outcome = value
                    }
                }
                return outcome
            }
            // Same request-then-emit pattern as id 8, but reads the selection from
            // ChampionshipState and uses ChampionshipViewModel's standingsUseCase.
            10 -> {
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                val label = b
                val collector: cg0.n
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        aw.i_2.Y(result)
                        return Unit
                    }
                    collector = e as cg0.n
                    aw.i_2.Y(result)
                    response = result
                } else {
                    aw.i_2.Y(result)
                    collector = c as cg0.n
                    val viewModel = d as app.ui.standings.ChampionshipViewModel
                    val useCase = viewModel.standingsUseCase
                    val selection = (viewModel.currentState() as app.ui.standings.ChampionshipState).selection!!
                    val type = this.f as StandingsType
                    val extra = F
                    c = null
                    e = collector
                    b = 1
                    response = useCase.getStandings(selection, type, extra, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                c = null
                e = null
                b = 2
                if (collector.emit(response, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Runs the recomposer in e for the current job. Under the recomposer lock it rejects a
            // recomposer with a close cause, a shut-down one or one already running, and records
            // the job. It then registers an apply observer, adds the recomposer's info to the
            // shared running set, and calls c() on each collected n1_2 entry. Finally it runs v2_2
            // with f and F until that call ends.
            11 -> {
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                val label = b
                val job: j1
                val unregister: a9.l_2
                var failure: Throwable? = null
                if (label == 0) {
                    aw.i_2.Y(result)
                    job = zf0.f0_2.v((c as zf0.d0_2).coroutineContext)
                    val recomposer = e as s1_2
                    synchronized(recomposer.c) {
                        val closeCause = recomposer.e
                        if (closeCause != null) {
                            throw closeCause
                        }
                        // compareTo(ShuttingDown) <= 0 rejects ShuttingDown and every state
                        // ordered before it.
                        if ((recomposer.u.getValue() as q1_2).compareTo(q1_2.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        // The d slot holds the owning job, so a second concurrent run fails here
                        // instead of sharing the recomposer.
                        if (recomposer.d != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        recomposer.d = job
                        if (recomposer.y() != null) {
                            r1.m_2.a("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    // Errors thrown above this line leave nothing registered, so they propagate
                    // without the cleanup at the end.
                    val applyObserver = pl.c_2(e as s1_2, 6)
                    g2.o.e(g2.o.a)
                    synchronized(g2.o.c) {
                        // The list in g2.o.h is replaced, under the g2.o.c lock, by one built from
                        // it plus applyObserver.
                        g2.o.h = ye0.m_2.O0(g2.o.h as Collection<Any?>, applyObserver)
                    }
                    unregister = a9.l_2(applyObserver, 13)
                    val composerInfo = (e as s1_2).y
                    // Register this recomposer in the shared running set, retrying until the swap succeeds.
                    while (true) {
                        val running = s1_2.z
                        val current = running.getValue() as w1.b_2
                        var updated = current as z1.b_2
                        val empty = a2.b_2.a
                        val entries = updated.c
                        // An info already present leaves the set unchanged. Otherwise an empty set
                        // gets one entry that is both head and tail, while a non-empty set links
                        // its old tail b to the new info and makes that the tail.
                        if (!entries.containsKey(composerInfo)) {
                            if (updated.isEmpty()) {
                                val added = entries.a(composerInfo, z1.a_2(empty, empty))
                                updated = z1.b_2(composerInfo, composerInfo, added)
                            } else {
                                val last = updated.b
                                val lastLinks = entries.get(last)!! as z1.a_2
                                val relinked = entries.a(last, z1.a_2(lastLinks.a, composerInfo))
                                    .a(composerInfo, z1.a_2(last, empty))
                                updated = z1.b_2(updated.a, composerInfo, relinked)
                            }
                        }
                        // When running.i returns false, the loop rereads the set and retries. An
                        // unchanged set skips the call entirely.
                        if (current !== updated && !running.i(current, updated)) {
                            continue
                        }
                        var pending: Any? = null
                        try {
                            val owner = e as s1_2
                            // The list is taken under the recomposer lock, then walked outside it.
                            val compositions = synchronized(owner.c) {
                                owner.D()
                            }
                            val size = compositions.size
                            for (index in 0 until size) {
                                for (entry in (compositions.get(index) as r1.q_2).f.c) {
                                    val invalidation = if (entry is n1_2) entry else null
                                    if (invalidation != null) {
                                        invalidation.c()
                                    }
                                }
                            }
                            // The job and unregister handle are saved in c and d so the step-1
                            // branch can run the same cleanup.
                            val runner = v2_2(this.f as r1_2, F as s0_2, null, 20)
                            c = job
                            d = unregister
                            b = 1
                            pending = zf0.f0_2.n(runner, this)
                        } catch (t: Throwable) {
                            // Any failure after registration leaves the loop and is rethrown only
                            // after the cleanup below.
                            failure = t
                            break
                        }
                        if (pending === suspended) {
                            return suspended
                        }
                        break
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    unregister = d as a9.l_2
                    job = c as j1
                    try {
                        aw.i_2.Y(result)
                    } catch (t: Throwable) {
                        failure = t
                    }
                }
                // Runs after normal completion, after resumption, and after caught failures, so
                // the observer never outlives the run.
                unregister.h()
                val recomposer = e as s1_2
                synchronized(recomposer.c) {
                    // The slot is cleared only if it still holds this job, so a newer owner is
                    // left in place.
                    if (recomposer.d === job) {
                        recomposer.d = null
                    }
                    if (recomposer.y() != null) {
                        r1.m_2.a("called outside of runRecomposeAndApplyChanges")
                    }
                }
                // Called with the recomposer's info, whether or not the run failed.
                r1.c_2.b((e as s1_2).y)
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            // Emits values computed by tracker.E from the channel and the function in F. The first
            // value is emitted at once. After that, each receive from the channel triggers a
            // recompute, and only a value unequal to the last emitted one is emitted. Steps 1, 2
            // and 3 mark suspension in the first emit, in receive and in a later emit, and all
            // four fields are rewritten before each of them.
            12 -> {
                val function = F as Function0<*>
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                val label = b
                lateinit var tracker: iq.i_2
                lateinit var channel: bg0.s_2
                // Only ends by suspending or by failing; failures release the tracker below.
                val failure: Throwable = run {
                    val collector: cg0.n
                    var current: Any? = null
                    val receiveFirst: Boolean
                    if (label != 0) {
                        if (label != 1 && label != 2 && label != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        current = c
                        channel = e as bg0.s_2
                        tracker = d as iq.i_2
                        collector = this.f as cg0.n
                        try {
                            aw.i_2.Y(result)
                        } catch (t: Throwable) {
                            return@run t
                        }
                        // After step 2 the body re-enters the loop without another receive. After
                        // steps 1 or 3 it receives first.
                        receiveFirst = label != 2
                    } else {
                        aw.i_2.Y(result)
                        collector = this.f as cg0.n
                        // tracker.b starts with a fresh a2_2 and is released in the block at the
                        // end when the body fails.
                        tracker = iq.i_2(27, false)
                        tracker.b = a2_2()
                        val updates = mw.d_2.b(1, 6, null)
                        channel = updates
                        val emitted = try {
                            current = tracker.E(updates, function)
                            this.f = collector
                            d = tracker
                            e = updates
                            c = current
                            b = 1
                            collector.emit(current, this)
                        } catch (t: Throwable) {
                            return@run t
                        }
                        if (emitted === suspended) {
                            return suspended
                        }
                        receiveFirst = true
                    }
                    try {
                        if (receiveFirst) {
                            this.f = collector
                            d = tracker
                            e = channel
                            c = current
                            b = 2
                            if (channel.receive(this) === suspended) {
                                return suspended
                            }
                        }
                        // current tracks the last emitted value, so a suspended emit leaves next
                        // in c and resumption continues from it.
                        do {
                            val next = tracker.E(channel, function)
                            // The comparison uses equals. For example, recomputing a list equal to
                            // the last one emits nothing.
                            if (next != current) {
                                this.f = collector
                                d = tracker
                                e = channel
                                c = next
                                b = 3
                                if (collector.emit(next, this) === suspended) {
                                    return suspended
                                }
                                current = next
                            }
                            this.f = collector
                            d = tracker
                            e = channel
                            c = current
                            b = 2
                        } while (channel.receive(this) !== suspended)
                        return suspended
                    } catch (t: Throwable) {
                        t
                    }
                }
                // Reached only through a failure. A manager present in tracker.b receives the
                // channel through l, then m and n are called on it, and the slot is cleared before
                // the failure is rethrown.
                val manager = tracker.b as el.f_2?
                if (manager != null) {
                    manager.l(channel)
                    manager.m()
                }
                val disposed = tracker.b as el.f_2?
                if (disposed == null) {
                    r1.j1.b("Called dispose on a manager that has been disposed of")
                }
                disposed!!.n()
                tracker.b = null
                throw failure
            }
            // Hands the lifecycle in d and the minimum state in e to androidx.lifecycle.a1_2.k,
            // together with a v2_2 block built from f, F and the producer in c. Returns Unit when
            // that call finishes or resumes.
            13 -> {
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    aw.i_2.Y(result)
                } else {
                    aw.i_2.Y(result)
                    val producer = c as k1_2
                    val lifecycle = d as androidx.lifecycle.s_2
                    val minState = e as androidx.lifecycle.r_2
                    val block = v2_2(this.f as cf0.i_2, F as cg0.m_2, producer, null, 22)
                    b = 1
                    if (androidx.lifecycle.a1_2.k(lifecycle, minState, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Collects a flow built from the snapshot in d into a dg0.j_2 collector made from the
            // text state in c and e, f and F.
            14 -> {
                val textState = c as k0_2
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                val label = b
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        aw.i_2.Y(result)
                    } catch (t: Throwable) {
                        failure = t
                    }
                } else {
                    aw.i_2.Y(result)
                    try {
                        val snapshot = d as r1.v0_2
                        val changes = r1.f_2.F(`as`.n(snapshot, 21))
                        val collector = dg0.j_2(textState, e as y3.x_2, this.f as x0_2, F as y3.j_2, 2)
                        b = 1
                        if (changes.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (t: Throwable) {
                        failure = t
                    }
                }
                // Runs whether collection ended normally or failed, and before any failure is
                // rethrown.
                h0_2.o(textState)
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            else -> {
                // Asks bringIntoView in c to show a rectangle for the offset mapped through F.u.
                // Returns COROUTINE_SUSPENDED only if that request suspends, and otherwise returns
                // Unit.
                var outcome: Any? = Unit
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    aw.i_2.Y(result)
                } else {
                    aw.i_2.Y(result)
                    val bringIntoView = c as r0.d_2
                    val textValue = d as y3.w_2
                    val textDelegate = (e as k0_2).a
                    val layoutResult = (this.f as g1_2).a
                    val offsetMapping = F as y3.p_2
                    // b is set to 1 before the offset work, so resumption after bringIntoView.a
                    // goes straight to returning Unit.
                    b = 1
                    val offset = offsetMapping.u(l0_2.e(textValue.b))
                    // With a layout text length of 5, offset 2 uses the rectangle for 2, and
                    // offset 5 uses the one for 4. Offset 0 with length 0 falls to the last
                    // branch.
                    val rect: o2.c_2 = if (offset < layoutResult.a.a.b.length) {
                        layoutResult.b(offset)
                    } else if (offset != 0) {
                        layoutResult.b(offset - 1)
                    } else {
                        // The rectangle runs from (0, 0) to (1, h), where h is the low 32 bits of
                        // the packed value from w0_2.b.
                        val size = w0_2.b(textDelegate.b, textDelegate.g, textDelegate.h)
                        o2.c_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    val requested = bringIntoView.a(rect, this)
                    if ((if (requested !== suspended) outcome else requested) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
