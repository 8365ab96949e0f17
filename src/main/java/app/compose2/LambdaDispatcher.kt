/*
 * Routes one two-argument call to a behaviour picked by the integer kind fixed at construction,
 * casting the captured target and both arguments to the types that branch expects. Most kinds
 * forward the target and a Composer to a composable function with updated change flags, while
 * kinds 4 and 27 check the composer's skip state themselves. Kinds 5, 6 and 7 react to a set of
 * changed state objects by walking a hash set's packed metadata under the target's lock. Kinds 6
 * and 7 signal after releasing the lock, whereas kind 5 notifies and clears its channels while
 * still holding it. Kind 3 records nodes and remembered values, kind 22 compares rectangles and
 * returns a Boolean, and kind 25 forwards a duration to a tracker.
 */
package app.compose2

import account.AccountHeader
import account.AccountList
import account.HeaderState
import account.ListState
import android.graphics.RectF
import channels.Sender
import collection.MutableHashSet
import collection.sharedEmptySet
import app.interop.CommonUtils
import components.ContentSlot
import components.OffsetTracker
import components.Panel
import coroutines.WorkContinuation
import app.defaults.CollectionDestination
import app.defaults.GpCollectionDestination
import app.defaults.GpDetailDestination
import dispatch.ValueDispatcher
import app.functions.Function2
import app.browse.config.AllVideosCollectionViewModel
import gallery.AllVideosScreen
import gallery.CollectionListingScreen
import app.browse.config.CollectionListingViewModel
import gallery.CollectionScreen
import gallery.GpCollectionScreen
import gallery.GpDetailRouteScreen
import gallery.GpDetailScreen
import app.browse.config.GpDetailViewModel
import geometry.DurationValue
import gestures.RectComparator
import graphics.toBounds
import graphics.withAlpha
import iterables.containsElement
import lambdas.SnapshotLambda
import layout.Spacing
import layout.WeightModifier
import layout.block
import layout.columnPolicy
import layout.fillWidth
import layout.height
import layout.padding
import layout.paddingSides
import layout.rowPolicy
import layout.spacer
import layout.width
import mainscreen.MainScreen
import app.settings.MainScreenViewModel
import more.MoreScreen
import app.filters.MoreViewModel
import bravator.BravaTorItem
import bravator.model.BravaTorInfoItem
import player.ControlsState
import player.LoginContent
import app.player4.LoginViewModel
import player.OverlayState
import player.PlayerControls
import player.PlayerOverlay
import player.PlayerRouteContent
import player.PlayerScreen
import player.PlayerViewModel
import app.navigation4.PlayerRoute
import runtime.Composer
import runtime.CompositionComposer
import runtime.NodeCallback
import runtime.ObserverRegistry
import runtime.RecomposeScheduler
import runtime.Releasable
import runtime.RememberHolder
import runtime.RunState
import runtime.StateWatcher
import runtime.applyKeyHash
import runtime.applyNodeHook
import runtime.applyNodeValue
import runtime.updateChangedFlags
import sets.ObjectStack
import sets.ScatterSetWrapper
import app.model.defaults.BaseSettings
import settingsui.BaseSettingsScreen
import settingsui.DetailState
import settingsui.SectionState
import settingsui.SettingsDetail
import settingsui.SettingsSection
import skeleton.SkeletonCard
import snapshot.TrackedState
import state.PanelState
import theme.Palette
import theme.paletteKey
import ui.Alignments
import ui.BaseModifier
import ui.materializeModifier
import uinode.NodeOps
import validation.requireFailed

/**
 * Shared two-argument lambda whose behaviour is selected by [kind].
 *
 * Most kinds re-invoke a composable with the captured [target]; the others handle
 * snapshot change notifications, node callbacks, rectangle comparison and a skeleton layout.
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(
    val target: Any,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The marker argument is dropped, so an instance built this way behaves like one from the
     * primary constructor with the same target and kind.
     */
    constructor(target: Any, marker: Int, kind: Int) : this(target, kind)

    /**
     * Returns the Boolean from kind 22 and Unit from every other kind that completes normally; a
     * target or argument of the wrong type for the chosen kind fails at its cast with a
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Composable kinds ignore p2 and pass updateChangedFlags(1) to the callee as its
            // changed flags.
            0 -> createImageContent(target as CommonUtils, p1 as Composer, updateChangedFlags(1))
            1 -> BravaTorItem(target as BravaTorInfoItem, p1 as Composer, updateChangedFlags(1))
            2 -> MainScreen(target as MainScreenViewModel, p1 as Composer, updateChangedFlags(1))
            3 -> {
                // Kind 3 ignores p1 and tests p2 three separate times. A value implementing
                // several of these interfaces is therefore handled by every matching branch, in
                // the order node, remember, release.
                val dispatcher = target as ValueDispatcher
                if (p2 is NodeCallback) {
                    // The seen-node set is created on the first node and stored back on the
                    // dispatcher, so later calls add to the same set.
                    var seen = dispatcher.seenNodes as MutableHashSet?
                    if (seen == null) {
                        val empty = sharedEmptySet
                        seen = MutableHashSet()
                        dispatcher.seenNodes = seen
                    }
                    seen.insert(p2)
                    (dispatcher.nodeList as ObjectStack).push(p2)
                }
                if (p2 is RememberHolder) {
                    dispatcher.remember(p2)
                }
                if (p2 is Releasable) {
                    p2.release()
                }
                return Unit
            }

            4 -> {
                // Kind 4 reads its run decision from the flags in p2: flags 2 has low bits equal
                // to 2, so shouldCompose is false, while flags 3 gives true with a force flag of
                // 1. When the composer reports that it should run, this branch throws a
                // NullPointerException; otherwise it skips the current group.
                val composer = p1 as Composer
                val flags = p2 as Int
                val shouldCompose = (flags and 3) != 2
                val forceFlag = flags and 1
                val impl = composer as CompositionComposer
                if (impl.shouldRun(forceFlag, shouldCompose)) {
                    throw NullPointerException()
                }
                impl.skipGroup()
            }

            5 -> {
                // Kind 5 runs entirely under registry.lock. It passes every pending element to one
                // notifying lambda built from the changed set and the registry, then sends Unit to
                // every channel sender, then empties the channel set.
                val registry = target as ObserverRegistry
                val changedSet = p1 as Set<Any?>
                synchronized(registry.lock) {
                    val pending = registry.pending
                    val notify = SnapshotLambda(9, changedSet, registry)
                    // Scans the set's metadata words; a byte below 0x80 marks an occupied slot.
                    val pendingElements = pending.elements
                    val pendingMetadata = pending.metadata
                    // lastIndex is two less than the metadata length. A three-word metadata array
                    // scans groups 0 and 1, and a length below 2 skips the walk entirely.
                    val pendingLast = pendingMetadata.size - 2
                    if (pendingLast >= 0) {
                        var group = 0
                        while (true) {
                            var word = pendingMetadata[group]
                            // A word that fails this mask test is skipped without its individual
                            // bytes being examined.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // For every group before the last, group minus last is negative,
                                // its inverse is non-negative and the shift gives 0, so 8 slots
                                // are read. On the last group the difference is 0, the inverse is
                                // -1, the shift gives 1, and only 7 slots are read.
                                val count = 8 - ((group - pendingLast).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((word and 0xffL) < 128L) {
                                        // Slot s of group g maps to element index g*8+s, so group
                                        // 1 slot 2 reads element 10. Each slot examines the low
                                        // byte, and the word is then shifted right by 8.
                                        notify.invoke(pendingElements[(group shl 3) + slot])
                                    }
                                    word = word shr 8
                                }
                                // Only the last group has a short count, so this exits once that
                                // group has been scanned.
                                if (count != 8) {
                                    break
                                }
                            }
                            // Ends the walk when the last group was skipped by the mask test,
                            // because the short-count exit did not run in that case.
                            if (group == pendingLast) {
                                break
                            }
                            group++
                        }
                    }
                    // The channel walk uses the same group and slot arithmetic as the pending walk
                    // above.
                    val channels = registry.channels
                    val channelElements = channels.elements
                    val channelMetadata = channels.metadata
                    val channelLast = channelMetadata.size - 2
                    if (channelLast >= 0) {
                        var group = 0
                        while (true) {
                            var word = channelMetadata[group]
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((group - channelLast).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((word and 0xffL) < 128L) {
                                        (channelElements[(group shl 3) + slot] as Sender).trySend(Unit)
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == channelLast) {
                                break
                            }
                            group++
                        }
                    }
                    // The channels are cleared after they have all been signalled and before the
                    // lock is released, so a channel is not signalled by later calls unless it is
                    // added again.
                    registry.channels.clear()
                }
            }

            6 -> {
                // Kind 6 records changed objects in the scheduler's invalidated collection only
                // when the run state is at least Idle, and then takes the scheduler's awaiter.
                // Below Idle, nothing is recorded and the locked block yields null.
                val scheduler = target as RecomposeScheduler
                val changedSet = p1 as Set<Any?>
                val work = synchronized(scheduler.stateLock) {
                    if ((scheduler.currentState.value as RunState) >= RunState.Idle) {
                        val invalidated = scheduler.invalidated
                        // Both paths apply the same filter: a TrackedState is added only when
                        // isReadIn(1) is true, and any other object is always added. The
                        // ScatterSetWrapper path walks the backing set's metadata directly instead
                        // of iterating the Set.
                        if (changedSet is ScatterSetWrapper) {
                            val wrapped = changedSet.set
                            val elements = wrapped.elements
                            val metadata = wrapped.metadata
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var group = 0
                                while (true) {
                                    var word = metadata[group]
                                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                        // Same slot count as in kind 5: 8 slots per group and 7 on
                                        // the last group.
                                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (slot in 0 until count) {
                                            if ((word and 0xffL) < 128L) {
                                                val element = elements[(group shl 3) + slot]
                                                if (element !is TrackedState || element.isReadIn(1)) {
                                                    invalidated.add(element)
                                                }
                                            }
                                            word = word shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            for (element in changedSet) {
                                if (element is TrackedState && !element.isReadIn(1)) {
                                    continue
                                }
                                invalidated.add(element)
                            }
                        }
                        // Whatever takeAwaiter returns becomes the result of the synchronized
                        // block, and it is resumed below only if it is non-null.
                        scheduler.takeAwaiter()
                    } else {
                        null
                    }
                }
                // Resumption happens after the synchronized block ends, so the continuation is
                // never resumed while stateLock is held.
                if (work != null) {
                    (work as WorkContinuation).resumeWith(Result.success(Unit))
                }
                return Unit
            }

            7 -> {
                // Kind 7 decides under watcher.lock whether any watched object changed. It then
                // sends Unit on the watcher's signal at most once per call, outside the lock.
                val watcher = target as StateWatcher
                val changedSet = p1 as Set<Any?>
                val signal: Sender? = synchronized(watcher.lock) {
                    val watched = watcher.watched
                    run search@{
                        // With no watched set, only the single watched object is tested for
                        // membership in the changed set.
                        if (watched == null) {
                            if (containsElement(changedSet, watcher.single)) {
                                watcher.signal
                            } else {
                                null
                            }
                        } else {
                            val elements = watched.elements
                            val metadata = watched.metadata
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var group = 0
                                while (true) {
                                    var word = metadata[group]
                                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (slot in 0 until count) {
                                            // The first occupied slot whose element is in the
                                            // changed set ends the search through the search
                                            // label, so no later elements are checked.
                                            if ((word and 0xffL) < 128L && changedSet.contains(elements[(group shl 3) + slot])) {
                                                return@search watcher.signal
                                            }
                                            word = word shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break
                                    }
                                    group++
                                }
                                // Reached when the walk finished without finding any watched
                                // element in the changed set.
                                null
                            } else {
                                // A metadata array shorter than two words yields no signal.
                                null
                            }
                        }
                    }
                }
                if (signal != null) {
                    signal.trySend(Unit)
                }
                return Unit
            }

            8 -> GpDetailScreen(target as GpDetailViewModel, p1 as Composer, updateChangedFlags(1))
            9 -> CollectionScreen(target as CollectionDestination, p1 as Composer, updateChangedFlags(1))
            10 -> CollectionListingScreen(target as CollectionListingViewModel, p1 as Composer, updateChangedFlags(1))
            11 -> GpCollectionScreen(target as GpCollectionDestination, p1 as Composer, updateChangedFlags(1))
            12 -> GpDetailRouteScreen(target as GpDetailDestination, p1 as Composer, updateChangedFlags(1))
            13 -> AllVideosScreen(target as AllVideosCollectionViewModel, p1 as Composer, updateChangedFlags(1))
            14 -> BaseSettingsScreen(target as BaseSettings, p1 as Composer, updateChangedFlags(1))
            15 -> SettingsSection(target as SectionState, p1 as Composer, updateChangedFlags(1))
            16 -> SettingsDetail(target as DetailState, p1 as Composer, updateChangedFlags(1))
            17 -> PlayerScreen(target as PlayerViewModel, p1 as Composer, updateChangedFlags(1))
            18 -> PlayerControls(target as ControlsState, p1 as Composer, updateChangedFlags(1))
            19 -> PlayerOverlay(target as OverlayState, p1 as Composer, updateChangedFlags(1))
            20 -> PlayerRouteContent(target as PlayerRoute, p1 as Composer, updateChangedFlags(1))
            21 -> LoginContent(target as LoginViewModel, p1 as Composer, updateChangedFlags(1))
            22 -> {
                // Kind 22 converts both RectF values with toBounds and returns a Boolean. Mode 16
                // asks whether the two bounds overlap; every other mode asks whether the target
                // bounds contain the center of the current bounds.
                val comparator = target as RectComparator
                val currentRect = p1 as RectF
                val targetRect = p2 as RectF
                val currentRectX = toBounds(currentRect)
                val targetRectX = toBounds(targetRect)

                val result = when (comparator.mode) {
                    16 -> currentRectX.overlaps(targetRectX)
                    else -> targetRectX.contains(currentRectX.center())
                }
                return result
            }

            23 -> MoreScreen(target as MoreViewModel, p1 as Composer, updateChangedFlags(1))
            24 -> Panel(target as PanelState, p1 as Composer, updateChangedFlags(1))
            // Kind 25 ignores p1 and passes the value held by the DurationValue in p2 to the
            // tracker. The tracker's result is discarded, and the call returns Unit.
            25 -> (target as OffsetTracker).track((p2 as DurationValue).value)
            // Unlike the composable kinds above, Content takes the changed flags before the
            // composer.
            26 -> (target as ContentSlot).Content(updateChangedFlags(1), p1 as Composer)
            27 -> {
                // Kind 27 emits a skeleton card: a full-width column padded by card.padding with
                // spacing 8. The column holds a title bar at 40 percent width and 14 high, then a
                // full-width block 36 high. Last comes a row with top padding 8 that holds a
                // 40-wide block, a weight-1.0 spacer and a 50-wide block, each 12 high.
                val card = target as SkeletonCard
                val composer = p1 as Composer
                val flags = p2 as Int
                // Same flag test as kind 4: flags whose low two bits equal 2 allow this group to
                // be skipped.
                val shouldCompose = (flags and 3) != 2
                val forceFlag = flags and 1
                val impl = composer as CompositionComposer
                val root = impl.root
                if (impl.shouldRun(forceFlag, shouldCompose)) {
                    val base = BaseModifier
                    val columnModifier = padding(fillWidth(base, 1.0f), card.padding)
                    val gap = 8f
                    val column = columnPolicy(Spacing.spaced(gap), Alignments.columnAlignment, composer, 6)
                    // The key hash, locals and materialized modifier are captured before startNode
                    // and applied to the node after it is created or reused.
                    val columnKeyHash = impl.keyHash.hashCode()
                    val columnLocals = impl.currentLocals()
                    val columnMaterialized = materializeModifier(columnModifier, composer)
                    val factory = NodeOps.factory
                    impl.startNode()
                    // A new node is created only while inserting; otherwise the existing node at
                    // this position is reused.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.reuseNode()
                    }
                    // The node is set up in the order policy, locals, key hash, init hook,
                    // modifier. The row below repeats the same sequence with its own values.
                    val setPolicy = NodeOps.setPolicy
                    applyNodeValue(column, setPolicy, composer)
                    val setLocals = NodeOps.setLocals
                    applyNodeValue(columnLocals, setLocals, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    applyKeyHash(composer, columnKeyHash, setKeyHash)
                    val initHook = NodeOps.initHook
                    applyNodeHook(composer, initHook)
                    val setModifier = NodeOps.setModifier
                    applyNodeValue(columnMaterialized, setModifier, composer)

                    // Each shimmer block reads the Palette from the composer through paletteKey
                    // and uses its content color at alpha 0.1.
                    val titleBar = height(fillWidth(base, 0.4f), 14f)
                    val colorsKey = paletteKey
                    val themed = composer as CompositionComposer
                    block(shimmer(titleBar, true, withAlpha((themed.consume(colorsKey) as Palette).contentColor, 0.1f)), composer, 0)
                    block(
                        shimmer(height(fillWidth(base, 1.0f), 36f), true, withAlpha((themed.consume(colorsKey) as Palette).contentColor, 0.1f)),
                        composer,
                        0,
                    )

                    // Only the top padding is supplied; the mask marks the other sides as defaults.
                    val rowModifier = paddingSides(base, 0.0f, gap, 0.0f, 0.0f, 13)
                    // The row reuses the node factory and setter operations read for the column,
                    // so both nodes are built the same way.
                    val row = rowPolicy(Spacing.start, Alignments.rowAlignment, composer, 0)
                    val rowKeyHash = impl.keyHash.hashCode()
                    val rowLocals = impl.currentLocals()
                    val rowMaterialized = materializeModifier(rowModifier, composer)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.reuseNode()
                    }
                    applyNodeValue(row, setPolicy, composer)
                    applyNodeValue(rowLocals, setLocals, composer)
                    applyKeyHash(composer, rowKeyHash, setKeyHash)
                    applyNodeHook(composer, initHook)
                    applyNodeValue(rowMaterialized, setModifier, composer)

                    val shortBlock = width(base, 40f)
                    val blockHeight = 12f
                    block(shimmer(height(shortBlock, blockHeight), true, withAlpha((themed.consume(colorsKey) as Palette).contentColor, 0.1f)), composer, 0)
                    if (!(1.0f > 0.0)) {
                        requireFailed("invalid weight; must be greater than zero")
                    }
                    spacer(WeightModifier(1.0f, true), composer)
                    block(
                        shimmer(height(width(base, 50f), blockHeight), true, withAlpha((themed.consume(colorsKey) as Palette).contentColor, 0.1f)),
                        composer,
                        0,
                    )
                    // The first endGroup closes the row node and the second closes the column
                    // node, in reverse order of their startNode calls.
                    impl.endGroup(true)
                    impl.endGroup(true)
                } else {
                    // When the run test fails, the whole card emission is replaced by skipGroup.
                    impl.skipGroup()
                }
                return Unit
            }

            // Any kind not matched above, including negative values and values above 28, falls
            // through to AccountList.
            28 -> AccountHeader(target as HeaderState, p1 as Composer, updateChangedFlags(1))
            else -> AccountList(target as ListState, p1 as Composer, updateChangedFlags(1))
        }
        // Composable, tracker and kind 4 skip paths end here with Unit; kinds 3, 6, 7, 22 and 27
        // return from inside their own branches.
        return Unit
    }
}
