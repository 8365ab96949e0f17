/*
 * Runs one of four suspend bodies, chosen by kind. Each body casts the untyped source, second,
 * third and fourth fields to the types that branch expects. Kinds 0 and 1 load a collection
 * through the factory's use case, using a widget's params, and emit the result to the receiving
 * FlowCollector. Kind 2 waits and then fires a DelayedAction. Any other kind builds a flow from a
 * BlazeStoriesFragment and collects it. A mismatched kind or argument type fails with
 * ClassCastException at the cast.
 */
package app.widget

import animation.ErrorSource
import app.collection.ContentCollectionLoader
import app.collection.PlaylistCollectionLoader
import app.sessions.init.h0_2
import app.sessions.init.l1_2
import items.ItemValue
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.e0_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import nam.widget.WidgetDataFactory
import reader.StoriesStateReader
import runtime.MutableState
import runtime.SnapshotFlows
import scheduler.DelayedAction
import ui.draggable.BlazeStoriesFragment

/**
 * Suspend body shared by several coroutine blocks; [kind] selects which one runs.
 */
class WidgetSuspendLambda(
    val kind: Int,
    val source: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val flowCollector = receiver as FlowCollector<Any?>
                val factory: WidgetDataFactory = second as WidgetDataFactory
                val provider: PlaylistCollectionLoader = factory.useCase as PlaylistCollectionLoader
                val data1 = third as RailWidgetData
                // The child detail count goes fourth and a fixed true goes last. This argument
                // order differs from kind 1's loader.
                val data2 = provider.loadCollection(
                    data1.params.id,
                    data1.params.maxRailElements,
                    data1.params.defaultDetailElements,
                    data1.params.defaultChildDetailElements,
                    data1.params.showMoreArrow,
                    true
                )
                // Emits one value per invocation.
                flowCollector.emit(data2)
            }
            1 -> {
                val flowCollector = receiver as FlowCollector<Any?>
                val factory: WidgetDataFactory = second as WidgetDataFactory
                val provider: ContentCollectionLoader = factory.useCase as ContentCollectionLoader
                val data1 = third as ExtendedRailWidgetData
                // Order matters here: showMoreArrow, then the child detail count, then the child
                // rail maximum, then childShowMoreArrow.
                val data2 = provider.loadCollection(
                    data1.params.id,
                    data1.params.maxRailElements,
                    data1.params.defaultDetailElements,
                    data1.params.showMoreArrow,
                    data1.params.childDefaultDetailElements,
                    data1.params.childMaxRailElements,
                    data1.params.childShowMoreArrow
                )
                flowCollector.emit(data2)
            }
            2 -> {
                val action = source as DelayedAction
                // The delay is cancellable, so if the coroutine is cancelled while waiting,
                // onDelayElapsed never runs.
                delay(action.delayMillis)
                DelayedAction.onDelayElapsed(
                    second as Ref.ObjectRef<*>,
                    third as Ref.ObjectRef<*>,
                    fourth as Ref.ObjectRef<*>
                )
            }
            else -> {
                val stories = source as BlazeStoriesFragment
                val items = l1_2.l(SnapshotFlows.observe(StoriesStateReader(stories, 25)))
                val errorSource = ErrorSource(
                    second as ItemValue,
                    third as MutableState<*>,
                    fourth as MutableState<*>
                )
                val counter = e0_2()
                items.collect(h0_2(0, counter, errorSource))
            }
        }
    }
}
