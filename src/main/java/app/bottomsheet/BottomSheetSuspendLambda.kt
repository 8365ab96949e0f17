/*
 * Implements seven coroutine bodies as one resumable state machine. They cover: collecting a flow
 * for the navigator; loading details in two parts and then combining them; a pair load; passing a
 * URI and input event to a manager; a preference write; a sync followed by an emit; and an item
 * fetch that emits a UI model or an error. invoke calls create for a fresh instance and runs it
 * with Unit. Variants 3 and 4 copy the existing receiver, while the others take the call's first
 * argument as receiver. label records where to resume, and receiver or captured are cleared or
 * reused across each suspension point.
 */
package app.bottomsheet

import app.sorting.t_2
import android.net.Uri
import android.view.InputEvent
import app.api.ItemRequestLambda
import app.details.DetailsCombineLambda
import app.details.DetailsLoader
import app.details.DetailsPartLambda
import app.flow.BackStackCollector
import app.item.ItemDependencies
import app.item.ItemRepositoryImpl
import app.item.ItemScreenState
import app.loading.PairLoadLambda
import app.model.ExtraInfo
import app.model.ItemDetails
import app.model.ItemOffer
import app.request.RequestScope
import app.result.ErrorKind
import app.result.LoadError
import app.result.LoadResult
import app.result.LoadSuccess
import app.storage.PreferenceStore
import app.storage.PreferenceWriteLambda
import app.sync.SyncViewModel
import app.ui.DescriptionLines
import app.ui.DescriptionPlain
import app.ui.DescriptionText
import app.ui.ItemUiModel
import app.util2.i_2
import app.sessions.init.m_2
import app.coroutine.j_2
import app.functions.n
import zf0.d0_2
import zf0.f0_2
import zf0.i0_2

// Several suspend lambdas sharing one class; [variant] selects the body.
public class BottomSheetSuspendLambda : j_2, n<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the first step, then 1 to 3 after a suspension depending on the
     * variant. A label a variant does not expect makes resume throw IllegalStateException.
     */
    @JvmField
    public var label: Int = 0
    @JvmField
    public val variant: Int
    /**
     * First captured value. Variant 5 also uses it to hold the collector across the sync
     * suspension.
     */
    @JvmField
    public var captured: Any? = null
    /**
     * Second captured value, fixed at construction and never reassigned.
     */
    @JvmField
    public val dependency: Any?
    @JvmField
    public var receiver: Any? = null

    /**
     * Variant 0 captures the flow to collect and the navigator that the back-stack collector is
     * given.
     */
    public constructor(flow: m_2<*>?, completion: cf0.d_2<Any?>?, navigator: BottomSheetNavigator?) : super(2, completion) {
        variant = 0
        captured = flow
        dependency = navigator
    }

    public constructor(first: Any?, second: Any?, completion: cf0.d_2<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        captured = first
        dependency = second
    }

    public constructor(receiver: Any?, first: Any?, second: Any?, completion: cf0.d_2<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.receiver = receiver
        captured = first
        dependency = second
    }

    /**
     * Variant 5 captures only the view model. captured starts null and receives the collector when
     * the body runs.
     */
    public constructor(viewModel: SyncViewModel?, completion: cf0.d_2<Any?>?) : super(2, completion) {
        variant = 5
        dependency = viewModel
    }

    /**
     * Builds a new instance for each call, so each run has its own label. Captured values are
     * copied across, and value becomes the receiver except in variants 3 and 4.
     */
    override fun create(value: Any?, completion: cf0.d_2<*>): cf0.d_2<*> {
        val continuation = completion as cf0.d_2<Any?>
        return when (variant) {
            0 -> {
                val lambda = BottomSheetSuspendLambda(captured as m_2<*>?, continuation, dependency as BottomSheetNavigator?)
                lambda.receiver = value
                lambda
            }
            1 -> {
                val lambda = BottomSheetSuspendLambda(captured as DetailsLoader?, dependency as RequestScope?, continuation, 1)
                lambda.receiver = value
                lambda
            }
            2 -> {
                val lambda = BottomSheetSuspendLambda(captured as DetailsLoader?, dependency as Pair<*, *>?, continuation, 2)
                lambda.receiver = value
                lambda
            }
            3 -> BottomSheetSuspendLambda(receiver as y9.a_2?, captured as Uri?, dependency as InputEvent?, continuation, 3)
            4 -> BottomSheetSuspendLambda(receiver as PreferenceStore?, captured as c6.e_2?, dependency as Long?, continuation, 4)
            5 -> {
                val lambda = BottomSheetSuspendLambda(dependency as SyncViewModel?, continuation)
                lambda.receiver = value
                lambda
            }
            else -> {
                val lambda = BottomSheetSuspendLambda(captured as ItemScreenState?, dependency as ItemDependencies?, continuation, 6)
                lambda.receiver = value
                lambda
            }
        }
    }

    /**
     * Casts the first argument to the type each variant expects and starts the new instance with
     * Unit. A non-null argument of another type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> (create(p1 as cg0.n<*>?, p2 as cf0.d_2<*>) as BottomSheetSuspendLambda).invokeSuspend(Unit)
            1 -> (create(p1 as d0_2?, p2 as cf0.d_2<*>) as BottomSheetSuspendLambda).invokeSuspend(Unit)
            2 -> (create(p1 as RequestScope?, p2 as cf0.d_2<*>) as BottomSheetSuspendLambda).invokeSuspend(Unit)
            3 -> (create(p1 as d0_2?, p2 as cf0.d_2<*>) as BottomSheetSuspendLambda).invokeSuspend(Unit)
            4 -> (create(p1 as d0_2?, p2 as cf0.d_2<*>) as BottomSheetSuspendLambda).invokeSuspend(Unit)
            5 -> (create(p1 as cg0.n<*>?, p2 as cf0.d_2<*>) as BottomSheetSuspendLambda).invokeSuspend(Unit)
            else -> (create(p1 as cg0.n<*>?, p2 as cf0.d_2<*>) as BottomSheetSuspendLambda).invokeSuspend(Unit)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        var unit: Any? = Unit
        when (variant) {
            0 -> {
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resuming at label 1 means collect has returned, so the body ends with Unit.
                    i_2.Y(result)
                } else {
                    i_2.Y(result)
                    val collector = receiver as cg0.n<*>?
                    val flow = captured as m_2<*>
                    val backStackCollector = BackStackCollector(collector, this.dependency as BottomSheetNavigator?, 13)
                    // receiver is cleared before collect, because the collector now lives inside
                    // the BackStackCollector.
                    receiver = null
                    this.label = 1
                    // When collect suspends, COROUTINE_SUSPENDED is returned and the instance
                    // resumes later at label 1.
                    if (flow.collect(backStackCollector, this) == suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            1 -> {
                val genericError = ErrorKind.GENERIC
                val loader = captured as DetailsLoader?
                val scope = receiver as d0_2?
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                val label = this.label
                run loading@{
                    val awaited: Any?
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            // At label 2 the combine step has finished, and its result is returned
                            // as the load result.
                            i_2.Y(result)
                            return result as LoadResult?
                        }
                        // An exception here, or from the first await below, leaves the block and
                        // ends in the generic LoadError after iq.i_2.t().
                        awaited = try {
                            i_2.Y(result)
                            result
                        } catch (e: Exception) {
                            return@loading
                        }
                    } else {
                        i_2.Y(result)
                        // Both parts run in scope through DetailsPartLambda with indices 0 and 1,
                        // and are awaited together by f0_2.h.
                        val firstPart = f0_2.f(scope, null, null, DetailsPartLambda(loader, null, 0), 3)
                        val secondPart = f0_2.f(scope, null, null, DetailsPartLambda(loader, null, 1), 3)
                        awaited = try {
                            val deferreds = arrayOf<i0_2>(firstPart, secondPart)
                            receiver = null
                            this.label = 1
                            val value = f0_2.h(deferreds, this)
                            if (value == suspended) {
                                return suspended
                            }
                            value
                        } catch (e: Exception) {
                            return@loading
                        }
                    }
                    val parts = try {
                        awaited as List<*>
                    } catch (e: Exception) {
                        return@loading
                    }
                    // y0 with index 1 picks the value tested as ExtraInfo, and x0 picks the value
                    // tested as LoadResult. A value of any other type becomes null.
                    val extra = ye0.m_2.y0(1, parts)
                    val extraInfo = if (extra is ExtraInfo) extra else null
                    val last = ye0.m_2.x0(parts)
                    val loadResult: LoadResult? = if (last is LoadResult) last else null
                    // An error is returned as a new LoadError with the same kind, while a success
                    // goes on to the combine step with label 2.
                    if (loadResult is LoadError) {
                        return LoadError(loadResult.kind)
                    }
                    if (loadResult is LoadSuccess) {
                        val combine = DetailsCombineLambda(
                            captured as DetailsLoader?,
                            this.dependency as RequestScope?,
                            loadResult,
                            extraInfo,
                            null
                        )
                        receiver = null
                        this.label = 2
                        val combined = aw.m_2.R(combine, this)
                        if (combined == suspended) {
                            return suspended
                        }
                        return combined as LoadResult?
                    }
                    // A LoadResult that is neither an error nor a success throws t_2(11), and no
                    // result at all gives a generic error.
                    if (loadResult != null) {
                        throw t_2(11)
                    }
                    return LoadError(genericError)
                }
                // Reached only through the caught exceptions above.
                iq.i_2.t()
                return LoadError(genericError)
            }
            2 -> {
                val scope = receiver as RequestScope?
                var outcome: Any? = df0.a_2.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    i_2.Y(result)
                    outcome = result
                } else {
                    i_2.Y(result)
                    val loader = captured as DetailsLoader?
                    val pair = this.dependency as Pair<*, *>?
                    receiver = null
                    this.label = 1
                    // Single step that runs PairLoadLambda through aw.m_2.R. outcome starts as
                    // COROUTINE_SUSPENDED, so it changes only when the call finishes at once, and
                    // on resume the delivered result is returned.
                    val value = aw.m_2.R(PairLoadLambda(loader, scope, pair, null, 16), this)
                    if (value != outcome) {
                        outcome = value
                    }
                }
                return outcome
            }
            3 -> {
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    i_2.Y(result)
                } else {
                    i_2.Y(result)
                    // Passes the URI and event to f on the receiver's field a, then returns Unit
                    // once that call completes.
                    val manager = (receiver as y9.a_2).a
                    val uri = captured as Uri?
                    val event = this.dependency as InputEvent?
                    this.label = 1
                    if (manager.f(uri, event, this) == suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            4 -> {
                var outcome: Any? = df0.a_2.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    i_2.Y(result)
                    outcome = result
                } else {
                    i_2.Y(result)
                    val dataStore = (receiver as PreferenceStore).dataStore
                    val write = PreferenceWriteLambda(captured as c6.e_2?, this.dependency as Long?, null, 13)
                    this.label = 1
                    // The write goes through the store's dataStore, wrapped in c6.c_2. The body
                    // returns the write's result rather than Unit.
                    val value = dataStore.a(c6.c_2(write, null, 1), this)
                    if (value != outcome) {
                        outcome = value
                    }
                }
                return outcome
            }
            5 -> {
                var collector = receiver as cg0.n<Any?>?
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        i_2.Y(result)
                        return unit
                    }
                    // On resume after sync, the collector is read back from captured because
                    // receiver was cleared before suspending.
                    collector = captured as cg0.n<Any?>?
                    i_2.Y(result)
                } else {
                    i_2.Y(result)
                    val synchronizer = (this.dependency as SyncViewModel).synchronizer
                    receiver = null
                    // The collector is kept in captured so that it survives the sync suspension.
                    captured = collector
                    this.label = 1
                    if (synchronizer.sync(false, this) == suspended) {
                        return suspended
                    }
                }
                receiver = null
                captured = null
                this.label = 2
                // After the sync, Unit is emitted once to the collector, and label 2 marks that
                // emit.
                if (collector!!.emit(unit, this) != suspended) {
                    return unit
                }
                unit = suspended
                return unit
            }
            else -> {
                val dependencies = this.dependency as ItemDependencies?
                val screenState = captured as ItemScreenState?
                val collector = receiver as cg0.n<Any?>?
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                val label = this.label
                run loading@{
                    val response: Any?
                    if (label != 0) {
                        if (label != 1) {
                            // Labels 2 and 3 both mean an emit has finished, so the body ends with
                            // Unit.
                            if (label != 2 && label != 3) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            i_2.Y(result)
                            return unit
                        }
                        i_2.Y(result)
                        response = result
                    } else {
                        i_2.Y(result)
                        // A missing item id skips the request and leads to the generic error emit.
                        val itemId: Number = screenState!!.args.itemId ?: return@loading
                        val id = itemId.toLong()
                        val repository = dependencies!!.repository as ItemRepositoryImpl
                        // receiver keeps the collector through the request, and on resume at label
                        // 1 it is read back at the top of this branch.
                        receiver = collector
                        this.label = 1
                        val api = repository.api
                        response = aw.m_2.R(ItemRequestLambda(api, id, null, 2), this)
                        if (response == suspended) {
                            return suspended
                        }
                    }
                    // The value from i_2.F is cast to ItemDetails, and null falls through to the
                    // generic error.
                    val details = i_2.F(response as LoadResult?) as ItemDetails?
                    if (details != null) {
                        // Only the value w0 returns from the entries supplies the offer. Without
                        // one, name and value are null and highlighted is false.
                        val offer = ye0.m_2.w0(details.entries as Iterable<*>) as ItemOffer?
                        val title = details.title
                        val subtitle = details.subtitle
                        val rawDescription = details.description
                        // A description that T0 accepts is treated as absent, so the model gets no
                        // text.
                        val description = if (vf0.n.T0(rawDescription)) null else rawDescription
                        val splitLines = screenState!!.args.splitDescription
                        val text: DescriptionText?
                        if (description == null) {
                            text = null
                        } else if (splitLines) {
                            // Pieces from j1 with the "\n" delimiter are each passed through A1.
                            // Pieces that T0 accepts are dropped, so DescriptionLines holds only
                            // the kept pieces, in order.
                            val lines = vf0.n.j1(description, arrayOf("\n"), 0, 6)
                            val list = ArrayList<String>()
                            for (line in lines as Iterable<String>) {
                                val trimmedLine = vf0.n.A1(line).toString()
                                val trimmed = if (vf0.n.T0(trimmedLine)) null else trimmedLine
                                if (trimmed != null) {
                                    list.add(trimmed)
                                }
                            }
                            text = DescriptionLines(list)
                        } else {
                            text = DescriptionPlain(description)
                        }
                        val name = if (offer != null) offer.name else null
                        val value = if (offer != null) offer.value else null
                        val highlighted = if (offer != null) offer.highlighted else false
                        val model = ItemUiModel(title, subtitle, text, name, value, highlighted)
                        // The model is emitted as a LoadSuccess with label 3, and if the emit
                        // completes at once the body returns Unit.
                        val success = LoadSuccess(model)
                        receiver = null
                        this.label = 3
                        if (collector!!.emit(success, this) == suspended) {
                            return suspended
                        }
                        return unit
                    }
                }
                // Reached when the item id is missing or no details came back. The error is
                // emitted once, with label 2 marking that step.
                val error = LoadError(ErrorKind.GENERIC)
                receiver = null
                this.label = 2
                if (collector!!.emit(error, this) != suspended) {
                    return unit
                }
                unit = suspended
                return unit
            }
        }
    }
}
