/*
 * Bundles many unrelated one-argument callbacks into one Function1 type. The five untyped fields
 * carry whatever each callback captured, and branch selects which body invoke runs against its
 * argument. Branches 0, 7 and 9 build constraint layouts, 2 fills an input session, 4 registers a
 * result callback, 5 tracks a drag, 8 and 11 derive new screen states from a view model, 10 starts
 * a timing view, and 1, 3 and 6 forward to outside helpers. Any other number draws a text cursor.
 * Each body casts the fields back to the types it expects, so a field of the wrong type fails with
 * ClassCastException only when invoke runs.
 */
package app.home.widgets

import android.content.Context
import android.graphics.Paint

import androidx.lifecycle.n1_2
import androidx.lifecycle.y_2

import com.ixsafen.fenrinex.features.moments.container.BlazeIxneRenContainer
import com.ixsafen.fenrinex.players.inline.BlazeBaseInlinePlayerContainer
import com.fennovex.timinglibrary.ui.view.timing.TimingView

import gesture.FloatChecks
import gesture.PointerOffset
import gesture.ScrollLogic

import modifiernode.ContentScope

import ui.LocalValues
import ui.PlatformController

import java.time.OffsetDateTime

import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.ObjectRef

import listing.ListingViewModel
import listing.PairConstrainLambda
import listing.SelectableItem

import org.json.JSONObject

import runtime.MutableValue
import runtime.ValueState

import textrange.TextRanges

import textlayout.TextFieldState

import model.DisplayMode
import model.SessionInfo

/**
 * What each slot holds depends on the branch. For example, branch 4 keeps the key in first even
 * though its convenience constructor takes the holder first. A caller using this primary
 * constructor must match the slot order that the chosen branch reads.
 */
class DispatchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val branch: Int,
) : Function1<Any?, Any?> {

    /**
     * Reorders its arguments so key lands in first, and the holder, registry, contract and result
     * state land in second to fifth. That is the layout branch 4 reads.
     */
    constructor(
        launcherHolder: launching.LauncherHolder,
        resultRegistry: resultregistry.ResultRegistry,
        key: String,
        contract: contracts.ResultContract,
        onResult: MutableValue,
    ) : this(key, launcherHolder, resultRegistry, contract, onResult, 4)

    /**
     * Stores hasPrevious in fourth and hasNext in fifth, matching how branch 7 reads them back.
     * Changing only one side would link the top and bottom edges to the wrong neighbour.
     */
    constructor(
        anchor: constraint.VerticalAnchor,
        nextRef: constraint.LayoutRef,
        previousRef: constraint.LayoutRef,
        hasNext: ValueState,
        hasPrevious: ValueState,
    ) : this(anchor, nextRef, previousRef, hasPrevious, hasNext, 7)

    /**
     * The result type varies by branch. It is Unit for the layout, session, timing and drawing
     * bodies, a Boolean for branch 5, the HolderDisposable for branch 4, and a copied state for 8
     * and 11. Branches 1, 3 and 6 return whatever their delegate returns.
     */
    override operator fun invoke(argument: Any?): Any? {
        val branch = this.branch
        return when (branch) {
            0 -> {
                val refs = arrayOfNulls<constraint.LayoutRef>(4)
                val firstId = first as String
                val secondId = second as String
                val thirdId = third as String
                val fourthId = fourth as String
                val visibleState = fifth as ValueState
                val scope: constraint.LayoutScope = argument as constraint.LayoutSetScope
                refs[0] = constraint.LayoutRef(firstId)
                refs[1] = constraint.LayoutRef(secondId)
                refs[2] = constraint.LayoutRef(thirdId)
                refs[3] = constraint.LayoutRef(fourthId)
                val list = listutil.Lists.of(refs)
                val ref0 = list[0] as constraint.LayoutRef
                val ref1 = list[1] as constraint.LayoutRef
                val ref2 = list[2] as constraint.LayoutRef
                // The last reference gets a block built only from visibleState and takes no part
                // in the chain set up below.
                scope.constrain(list[3] as constraint.LayoutRef, StateConstrainLambda(visibleState, 0))
                // First reference: pinned to the parent's top, start and end
                val blockScope = constraint.ConstrainBlockScope(ref0.id, scope.containerFor(ref0))
                val parent = blockScope.parent
                val parentTop = parent.top
                val margin = 16f
                anchoring.HorizontalAnchorLink.linkTo(blockScope.top, parentTop, margin, 4)
                constraint.ConstrainBlockScope.linkTo(blockScope, parent.start, parent.end, margin, margin, 0f, 112)
                // The second reference is placed relative to the first, and the third relative to
                // the second. Each uses RefConstrainLambda with a different branch number, forming
                // a chain that starts at the pinned first reference.
                scope.constrain(ref1, RefConstrainLambda(ref0, 0))
                scope.constrain(ref2, RefConstrainLambda(ref1, 1))
                Unit
            }

            // ObjectRef is a mutable box, so the callee can write results back into variables that
            // the creator of this instance captured.
            1 -> com.onesignal.core.internal.backend.impl.c_2.g(
                first as ObjectRef<Any?>,
                second as ObjectRef<Any?>,
                third as ObjectRef<Any?>,
                fourth as ObjectRef<Any?>,
                fifth as ObjectRef<Any?>,
                argument as JSONObject,
            )

            2 -> {
                val value = first as editing.FieldValue
                val holder = second as textinput.NodeHolder
                val imeConfig = third as editing.ImeConfig
                val inputState = fourth as legacy.LegacyInputState
                val function = fifth as Function1<*, *>
                val session = argument as textinput.InputSession
                // When inputNode is null, textState, textManager and controller are all set to
                // null. This means no value from an earlier node survives in those three session
                // fields.
                val inputNode = holder.node
                session.value = value
                session.imeConfig = imeConfig
                session.coreState = inputState
                session.onValueChange = function
                session.textState = inputNode?.textState
                session.textManager = inputNode?.textManager
                session.controller = if (inputNode != null) {
                    modifiernode.NodeLocals.currentValueOf(inputNode, LocalValues.platformController) as PlatformController
                } else {
                    null
                }
                Unit
            }

            // Context is passed second here, while branch 6 passes the y_2 value second. The two
            // player branches therefore expect different slot orders.
            3 -> BlazeBaseInlinePlayerContainer.a(
                first as BlazeBaseInlinePlayerContainer,
                second as Context,
                third as inlineplayer.InlinePlayerSettings,
                fourth as y_2,
                fifth as n1_2,
                argument as playerevents.PlayerEvent,
            )

            4 -> {
                val holder = second as launching.LauncherHolder
                val resultRegistry = third as resultregistry.ResultRegistry
                val key = first as String
                val contract = fourth as contracts.ResultContract
                val onResult = fifth as MutableValue
                val disposableScope = argument as runtime.DisposableScope
                // The launcher returned by the registry is stored in the holder. The callback
                // passed to the registry is built around onResult.
                holder.launcher = resultRegistry.register(key, contract, callbacks.ResultCallbackLambda(onResult, 12))
                // Returned as this body's result, and built on the same holder that now carries
                // the launcher.
                effects.HolderDisposable(holder, 3)
            }

            5 -> {
                val tracker = first as dragging.DragTracker
                val accumulated = second as ObjectRef<Any?>
                val axisValue = third as FloatRef
                val scrollLogic = fourth as ScrollLogic
                val exceeded = fifth as BooleanRef
                val floatValue = argument as Float
                // When the tracker's pointer event yields no delta, nothing is consumed or updated
                // and the body returns false. Example: an accumulated offset of (0,0) plus a delta
                // of (3,4) gives (3,4). If its projection on the axis is 4 and the argument is 0,
                // the difference of 4 is not negligible, so exceeded becomes true.
                val delta = dragging.DragTracker.deltaFrom(tracker.pointerEvent as pointer.PointerEvent)
                if (delta != null) {
                    tracker.consume(delta)
                    // accumulated must already hold a PointerOffset; a null element fails this
                    // cast.
                    val total = (accumulated.element as PointerOffset).plus(delta)
                    accumulated.element = total
                    axisValue.element = scrollLogic.toAxisValue(scrollLogic.project(total.packedValue))
                    exceeded.element = !FloatChecks.isNegligible(axisValue.element - floatValue)
                }
                delta != null
            }

            6 -> BlazeIxneRenContainer.a(
                first as BlazeIxneRenContainer,
                second as y_2,
                third as Context,
                fourth as ixneren.IxneRenSettings,
                fifth as n1_2,
                argument as playerevents.PlayerEvent,
            )

            7 -> {
                val anchor = first as constraint.VerticalAnchor
                val nextRef = second as constraint.LayoutRef
                val previousRef = third as constraint.LayoutRef
                val hasNext = fifth as ValueState
                val hasPrevious = fourth as ValueState
                val scope = argument as constraint.ConstrainBlockScope
                val top = scope.top
                val bottom = scope.bottom
                val start = scope.start
                val parent = scope.parent
                // The start edge links to the parent's start with 16 and the end edge to the
                // anchor with 0. Each neighbour flag that is true links that edge to the neighbour
                // with 8; otherwise the edge links to the parent with 17. Both dimensions are then
                // set to spread between those links.
                ui.VerticalAnchorLinks.linkTo(start, parent.start, 16f, 4)
                ui.VerticalAnchorLinks.linkTo(scope.end, anchor, 0f, 6)
                if (hasNext.value as Boolean) {
                    anchoring.HorizontalAnchorLink.linkTo(bottom, nextRef.top, 8f, 4)
                } else {
                    anchoring.HorizontalAnchorLink.linkTo(bottom, parent.bottom, 17f, 4)
                }
                if (hasPrevious.value as Boolean) {
                    anchoring.HorizontalAnchorLink.linkTo(top, previousRef.bottom, 8f, 4)
                } else {
                    anchoring.HorizontalAnchorLink.linkTo(top, parent.top, 17f, 4)
                }
                scope.setWidth(constraint.DimensionSpec(null, "spread"))
                scope.setHeight(constraint.DimensionSpec(null, "spread"))
                Unit
            }

            8 -> {
                val viewModel: viewmodel.StatefulViewModel = first as ListingViewModel
                val items = second as List<Any?>
                val details = third as listingdata.ListingDetails?
                val sectionInfo = fourth as model.SectionInfo
                val extras = fifth as listingdata.ListingExtras
                // currentState() is read three times, each cast to ListingScreenState. The first
                // read is the state the final copy is based on.
                val currentState = viewModel.currentState() as listing.ListingScreenState
                val currentItems = (viewModel.currentState() as listing.ListingScreenState).items
                // If selectedIndex is outside currentItems, elementOrNull yields null.
                val currentItem = collectionutil.ListLookup.elementOrNull(
                    (viewModel.currentState() as listing.ListingScreenState).selectedIndex,
                    currentItems,
                )
                val selectable = currentItem as SelectableItem?
                val indexOf = items.indexOf(if (!nullables.Booleans.isTrue(selectable?.selected)) null else currentItem)
                var integer: Int? = indexOf
                // Both -1 and 0 count as no match here, so an item found at index 0 also goes
                // through the scan below.
                if (indexOf <= 0) {
                    integer = null
                }
                // Falls back to the first selected item
                val selectedIndex: Int
                if (integer == null) {
                    // Example: items [unselected, selected, selected] give 1, and a list with
                    // nothing selected gives -1. Every element is cast to SelectableItem, so items
                    // must hold only those.
                    val iterator = items.iterator()
                    var index = 0
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1
                            break
                        }
                        if ((iterator.next() as SelectableItem).selected) {
                            break
                        }
                        index++
                    }
                    selectedIndex = index
                } else {
                    selectedIndex = integer
                }
                val headerResult = details?.headerOutcome
                // Header and mode both become null when details is null or its outcome is missing.
                val headerModel: header.HeaderModel? = if (details != null && headerResult != null) {
                    outcomeutil.Outcomes.valueOrNull(headerResult) as header.HeaderModel?
                } else {
                    null
                }
                val modeResult = details?.modeOutcome
                val modeState: listing.ModeState?
                if (details != null && modeResult != null) {
                    val mapped: outcome.Outcome
                    // For a successful DisplayMode, ordinal 0 becomes ModeWithValue carrying
                    // details.modeValue and ordinal 1 becomes ModeNone. Any other ordinal throws
                    // UnexpectedBranchException.
                    if (modeResult is app.orientation.mode.Success) {
                        val ordinal = (modeResult.value as DisplayMode).ordinal
                        val mode: Any
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw errors.UnexpectedBranchException(11)
                            }
                            mode = listing.ModeNone.instance
                        } else {
                            mode = listing.ModeWithValue(details.modeValue)
                        }
                        mapped = app.orientation.mode.Success(mode)
                    } else {
                        // A Failure is rebuilt with the same error. An outcome that is neither
                        // Success nor Failure throws the same exception as an unknown ordinal.
                        if (modeResult !is app.orientation.mode.Failure) {
                            throw errors.UnexpectedBranchException(11)
                        }
                        mapped = app.orientation.mode.Failure(modeResult.error)
                    }
                    modeState = outcomeutil.Outcomes.valueOrNull(mapped) as listing.ModeState?
                } else {
                    modeState = null
                }
                // Returns a copy of the state read first, with the section, header, mode, resolved
                // selection index, new items and extras replaced.
                listing.ListingScreenState.copy(
                    currentState, null, sectionInfo, headerModel, modeState, selectedIndex, items, extras, null, false, 1544,
                )
            }

            9 -> {
                val refs = arrayOfNulls<constraint.LayoutRef>(5)
                val firstId = first as String
                val secondId = second as String
                val thirdId = third as String
                val fourthId = fourth as String
                val fifthId = fifth as String
                val scope: constraint.LayoutScope = argument as constraint.LayoutSetScope
                refs[0] = constraint.LayoutRef(firstId)
                refs[1] = constraint.LayoutRef(secondId)
                refs[2] = constraint.LayoutRef(thirdId)
                refs[3] = constraint.LayoutRef(fourthId)
                refs[4] = constraint.LayoutRef(fifthId)
                val list = listutil.Lists.of(refs)
                val ref0 = list[0] as constraint.LayoutRef
                val ref1 = list[1] as constraint.LayoutRef
                val ref2 = list[2] as constraint.LayoutRef
                val ref3 = list[3] as constraint.LayoutRef
                val ref4 = list[4] as constraint.LayoutRef
                // ref0, ref1 and ref4 get fixed blocks that differ only in branch number. ref2
                // depends on ref0, and ref3 depends on both ref2 and ref4. All five references
                // exist before any constrain call, so ref3 can point at ref4 before ref4 itself is
                // constrained.
                scope.constrain(ref0, blocks.FixedConstrainLambda(22))
                scope.constrain(ref1, blocks.FixedConstrainLambda(23))
                scope.constrain(ref2, RefConstrainLambda(ref0, 8))
                scope.constrain(ref3, PairConstrainLambda(ref2, ref4, 0))
                scope.constrain(ref4, blocks.FixedConstrainLambda(24))
                Unit
            }

            10 -> {
                val timingId = first as String
                val eventId = second as String
                val sessionId = third as String
                val viewState = fourth as MutableValue
                val startedState = fifth as MutableValue
                val view = argument as TimingView
                // The view is published into viewState and keepScreenOn is set before start runs.
                // startedState becomes true only after start returns, so it stays untouched if
                // start throws.
                viewState.value = view
                view.keepScreenOn = true
                view.start(timingId, eventId, sessionId)
                startedState.value = true
                Unit
            }

            11 -> {
                val viewModel: viewmodel.StatefulViewModel = first as schedule.ScheduleViewModel
                val event = second as schedule.ScheduleEvent
                val sessionInfo = third as SessionInfo
                val time = fourth as OffsetDateTime
                val list = fifth as ArrayList<*>
                val state = viewModel.currentState() as schedule.ScheduleScreenState
                // Any event other than ScheduleLoaded fails this cast instead of producing a
                // state.
                val data = (event as schedule.ScheduleLoaded).data
                // Both leading flags are cleared, and the state takes the sessions from
                // sessionInfo plus the loaded data, time and list.
                schedule.ScheduleScreenState.copy(state, false, false, sessionInfo.sessions, null, data, time, list, 11)
            }

            else -> {
                // Reached for every branch number outside 0 to 11. Content is drawn first, so the
                // cursor line lands on top of it.
                val cursorNode = first as textinput.CursorNode
                val offsetTranslator = second as editing.OffsetTranslator
                val fieldValue = third as editing.FieldValue
                val fieldState = fourth as TextFieldState
                val brush = fifth as graphics.CursorBrush
                val contentScope = argument as ContentScope
                contentScope.drawContent()
                val canvasScope = contentScope.canvasScope
                val alpha = cursorNode.cursorAnimation.cursorAlpha()
                // Draws the cursor line over the content while it is visible
                if (alpha != 0f) {
                    val selection = fieldValue.selection
                    val baseValue = TextRanges.baseValue
                    // The upper 32 bits of the packed selection are mapped from original to
                    // transformed text before the layout is asked for the cursor rectangle.
                    // Without a layout result the rectangle is all zeros.
                    val offset = offsetTranslator.originalToTransformed((selection shr 32).toInt())
                    val layoutHolder = fieldState.layoutResult()
                    val rect: geometry.CursorRect
                    if (layoutHolder != null) {
                        rect = layoutHolder.layout.cursorRect(offset)
                    } else {
                        rect = geometry.CursorRect(0f, 0f, 0f, 0f)
                    }
                    // The thickness is converted to pixels and floored, with 1 as the minimum. For
                    // example, 5.25 px becomes 5 and 0.4 px becomes 1.
                    var strokeWidth = Math.floor(contentScope.toPx(textlayout.CursorDefaults.thickness).toDouble()).toFloat()
                    if (strokeWidth < 1f) {
                        strokeWidth = 1f
                    }
                    val left = rect.left
                    // The centre starts at the rectangle's left edge plus half the stroke. It is
                    // capped at the canvas width minus half the stroke, and raised to half the
                    // stroke if it falls below that. Example: a stroke of 2, left edge 99.5 and
                    // width 100 give 100.5, which is capped to 99.
                    var centerX = strokeWidth / 2
                    var x = left + centerX
                    val maxX = Float.fromBits((canvasScope.size() shr 32).toInt()) - centerX
                    if (x > maxX) {
                        x = maxX
                    }
                    if (!(x < centerX)) {
                        centerX = x
                    }
                    // Keeps odd-width lines on half pixels so they stay sharp
                    val lineX: Float
                    if (strokeWidth.toInt() % 2 == 1) {
                        // For a stroke of 1, a centre of 10.7 becomes 10.5. An even stroke rounds
                        // to the nearest whole value, so 99.4 becomes 99.
                        lineX = Math.floor(centerX.toDouble()).toFloat() + 0.5f
                    } else {
                        lineX = Math.rint(centerX.toDouble()).toFloat()
                    }
                    val top = rect.top
                    // Each endpoint packs two float bit patterns into one Long, with x in the
                    // upper 32 bits and y in the lower. This gives a vertical line from the
                    // rectangle's top to its bottom.
                    val start = (lineX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val bottom = rect.bottom
                    val end = (lineX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                    val canvas = canvasScope.drawParams.canvas
                    // The stroke paint is created once per canvas scope and cached. The checks
                    // below write only the properties that differ, and clear any colour filter so
                    // none carries over into the cursor.
                    var paint = canvasScope.strokePaint
                    if (paint == null) {
                        paint = graphics.PaintFactory.create()
                        paint.applyStyle(1)
                        canvasScope.strokePaint = paint
                    }
                    val nativePaint: Paint = paint.nativePaint
                    // On every draw, the brush receives the current alpha and canvas size before
                    // the style properties below are forced to fixed values.
                    brush.applyTo(alpha, canvasScope.size(), paint)
                    if (paint.colorFilter != null) {
                        paint.applyColorFilter(null)
                    }
                    if (paint.blendMode != 3) {
                        paint.applyBlendMode(3)
                    }
                    if (nativePaint.strokeWidth != strokeWidth) {
                        paint.applyStrokeWidth(strokeWidth)
                    }
                    if (nativePaint.strokeMiter != 4f) {
                        nativePaint.strokeMiter = 4f
                    }
                    if (paint.strokeCapType() != 0) {
                        paint.applyStrokeCap(0)
                    }
                    if (paint.strokeJoinType() != 0) {
                        paint.applyStrokeJoin(0)
                    }
                    if (!nativePaint.isFilterBitmap) {
                        paint.applyFilterQuality(1)
                    }
                    canvas.drawLine(start, end, paint)
                }
                Unit
            }
        }
    }
}
