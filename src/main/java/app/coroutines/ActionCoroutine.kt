/*
 * Runs one of eight suspending bodies, picked by kind, using the captured owner, first, second and
 * value plus the invocation argument p1. The bodies cover forwarding to a collector, tap and press
 * interactions, text classification, scroll and fling animations, a once-a-second countdown and an
 * entries request. The four secondary constructors only reorder their parameters onto the primary
 * one, and only the first of them fixes kind, to 6. Each body casts its inputs to the types it
 * expects, so a kind paired with the wrong values fails with a ClassCastException. Most bodies
 * return Unit, while the final branch returns whatever the I/O runner returns.
 */
package app.coroutines

import android.view.textclassifier.TextClassifier
import app.animation.AnimatedValue
import app.animation.AnimationRunner
import app.animation.ElasticSpec
import app.animation.MotionSpec
import app.callbacks.FlingStepLambda
import app.concurrency.IoRunner
import app.feed.EntriesRepository
import app.feedapi.EntriesRequestLambda
import app.fling.FlingController
import app.fling.FlingDefaults
import app.interaction.InteractionSink
import app.interaction.PressCancel
import app.interaction.PressEnd
import app.interaction.PressStart
import app.lambdas.ScrollStepLambda
import app.scroll.ScrollHandler
import app.scroll.ScrollScopeHandle
import app.state.StateCell
import app.text.SelectionClassifier
import app.text.SelectionCoroutine
import app.ui.compose2.Countdown
import app.timing.CountdownState
import app.ui.Collector
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.d0_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspending block whose body is chosen by [kind]; [owner], [first], [second] and [value]
 * are the values it captured.
 */
class ActionCoroutine private constructor(
    val kind: Int,
    val owner: Any?,
    val first: Any?,
    val second: Any?,
    val value: Long,
) : suspend (Any?) -> Any? {

    /**
     * Countdown form: kind 6, with first as the cell that receives the remaining time and second
     * as the cell handed to Countdown.finish.
     */
    constructor(first: StateCell, value: Long, second: StateCell) : this(6, null, first, second, value)

    constructor(first: Any?, value: Long, second: Any?, kind: Int) : this(kind, null, first, second, value)

    constructor(owner: Any?, value: Long, first: Any?, second: Any?, kind: Int) : this(kind, owner, first, second, value)

    constructor(first: Any?, second: Any?, value: Long, kind: Int) : this(kind, null, first, second, value)

    override suspend fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // When a drag task is pending, collector.handle runs only after that task's block has
            // returned or resumed this coroutine.
            val task = (owner as EventType).dragTask
            if (task != null) {
                // Runs the pending task inside this coroutine before handing over to the collector.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    SelectionCoroutine(task.state, continuation, 0).invokeSuspend(Unit)
                }
            }
            val collector = first as Collector
            val callback = second as CollectorCallback
            collector.handle(callback)
            Unit
        }
        1 -> {
            val sink = second as InteractionSink
            (first as Job).join()
            // Reached only after the first job has completed, since join suspends until then. The
            // press is built from value and the release references it, so the sink sees a full
            // tap.
            val press = PressStart(value)
            val release = PressEnd(press)
            sink.emit(press)
            sink.emit(release)
            Unit
        }
        2 -> {
            val classifier = p1 as TextClassifier
            val selection = first as SelectionClassifier
            val text = second as CharSequence
            SelectionClassifier.classify(selection, text, value, classifier)
            Unit
        }
        3 -> {
            val handler = first as ScrollHandler
            val scope = p1 as ScrollScopeHandle
            // The animation starts from the handler's velocity for value, and the step lambda
            // applies each frame within the scroll scope.
            val start = handler.axisVelocity(value)
            val step = ScrollStepLambda(second as d0_2, handler, scope, 7)
            AnimationRunner.run(start, null, step, 12)
            Unit
        }
        4 -> {
            val controller = first as FlingController
            var spec = second as MotionSpec
            val animation = controller.animation
            try {
                if (animation.isRunning()) {
                    // While an animation is already running, any spec other than an ElasticSpec is
                    // replaced by the default fling spec.
                    spec = if (spec is ElasticSpec) spec else FlingDefaults.spec
                }
                if (!animation.isRunning()) {
                    animation.jumpTo(PackedVector(value))
                    controller.onStart.invoke()
                }
                // The target is the current packed position plus value. The controller is marked
                // idle only if runTo returns without being cancelled.
                val target = PackedVector.plus((animation.current() as PackedVector).packed, value)
                AnimatedValue.runTo(controller.animation, PackedVector(target), spec, FlingStepLambda(controller, target, 1), 4)
                controller.setActive(false)
                controller.inProgress = false
            } catch (e: CancellationException) {
                // A cancelled fling ends without resetting the controller.
            }
            Unit
        }
        5 -> {
            val sink = second as InteractionSink?
            val state = first as StateCell
            // A press still held from a previous call is cancelled and cleared first, so at most
            // one press stays open. With a null sink no events are sent, but the state is still
            // updated.
            val current = state.value as PressStart?
            if (current != null) {
                val cancel = PressCancel(current)
                if (sink != null) {
                    sink.emit(cancel)
                }
                state.value = null
            }
            val press = PressStart(value)
            if (sink != null) {
                sink.emit(press)
            }
            // Stored so that the next call can cancel it.
            state.value = press
            Unit
        }
        6 -> {
            val state = first as StateCell
            val collector = p1 as FlowCollector<Any?>
            delay(0L)
            // Ticks once a second until the collector is cancelled.
            while (true) {
                // Recomputed from value on every tick. Once the countdown is finished, finish is
                // called again on each later tick, because the loop keeps running.
                state.value = Countdown.remaining(value)
                if ((state.value as CountdownState).isFinished()) {
                    Countdown.finish(second as StateCell)
                }
                collector.emit(Unit)
                delay(1000L)
            }
            Unit
        }
        else -> {
            val api = (owner as EntriesRepository).api
            val id = value.toString()
            val query = first as String
            // A null limit becomes -1. The id is value in decimal, so 42 gives "42".
            val limit = (second as Int?) ?: -1
            // Unlike the other branches, this one returns the runner's result rather than Unit.
            IoRunner.run(EntriesRequestLambda(api, id, query, limit, null))
        }
    }
}
