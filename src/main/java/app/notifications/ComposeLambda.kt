/*
 * Picks one of many small callbacks by an integer variant, so several notification screens, layout
 * nodes, a measuring step and a story-widget click handler all share one class. A caller builds an
 * instance with a variant and up to two captured values, then calls invoke with two arguments.
 * What those arguments are depends on the variant: most often a ComposeSession and an Int of
 * changed flags, but a SubcomposeScope with a ConstraintsValue for the measuring variants, and a
 * StoryModel with a ThumbnailFormat for the click variant. Variant 10 builds a variant 11 instance
 * for its subcomposed slot, so those two work as a pair. Passing the wrong argument types fails
 * with a ClassCastException at the first cast in that branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.notifications

import android.content.Context
import analytics.WidgetAnalytics
import app.functions.Function2
import app.functions.Function3
import app.welrolix.ReceiverInvoker
import app.tabs.PaddedTabContent
import app.tabs3.ProgressSection
import com.ixsafen.fenrinex.analytics.enums.ContentType
import com.ixsafen.fenrinex.analytics.enums.ThumbnailFormat
import com.ixsafen.fenrinex.delegates.models.BlazeWidgetItemClickHandlerState
import com.ixsafen.fenrinex.features.stories.models.ui.StoryModel
import com.ixsafen.fenrinex.features.stories.players.ui.StoriesPlayerActivity
import com.ixsafen.fenrinex.features.stories.widgets.base.BlazeBaseStoryWidget
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemImageStyle
import controls.PlaybackControls
import entries.EntryModel
import entrypoint.EntryPoint
import playlist.EntryPointType
import environment.EnvironmentSwitcher
import app.environment2.EnvironmentSwitcherViewModel
import feed.FeedItem
import feedui.FeedItemViews
import foundation.BackgroundModifiers
import graphics.GraphicsModifiers
import indicators.StateLambda
import lambdas.RestartableLambda
import layout.AlignmentModifier
import layout.Arrangements
import layout.BoxLayouts
import layout.ConstraintsScope
import layout.HorizontalLayouts
import layout.HorizontalScope
import layout.PaddingSpec
import layout.Paddings
import layout.SizeModifiers
import lazy.ItemContentFactory
import lazy.ItemMeasureScope
import lazy.ItemMeasurer
import lazy.LambdaCacheEntry
import lazy.LambdaSource
import lazy.LazyItemContent
import listviews.ListViewActions
import material.BoxContentScope
import material.ComponentPaddings
import material.ComponentSizes
import material.EntryContent
import material.IndicatorColors
import material.InnerPadding
import material.MessageContent
import material.MessageModel
import material.PaddedContent
import material.ShapeResolver
import material.SlotEffect
import material.TextStyleProvider
import material.TextStyles
import measure.LayoutModifiers
import measure.MeasureBlock
import measure.SubcomposeScope
import node.NodeSetters
import playback.PlaybackState
import playbackui.PlaybackViews
import playerargs.StoryPlayerArgs
import positioning.PositionLambda
import runtime.ComposeRuntime
import runtime.ComposeSession
import runtime.ComposeSessionImpl
import runtime.MutableStateCell
import runtime.SlotMarkers
import runtime.StateHolder
import sections.SectionState
import sections.SectionViews
import semantics.SemanticsModifiers
import shapes.ShapeTokens
import slots.SlotScope
import storywidget.StoryWidgetViewModel
import theme.ThemeConfig
import theme.ThemeLocals
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import units.ConstraintsValue
import widgetbase.BaseWidgetViewModel

/**
 * Shared body of several small lambdas; [variant] selects which one runs and
 * [first] and [second] hold the values each of them captured.
 */
class ComposeLambda : Function2 {
    /**
     * Chooses the branch of invoke. Values 0 through 28 each have their own branch, and every
     * other value, negative ones included, runs the final measuring branch.
     */
    @JvmField
    val variant: Int

    /**
     * The first captured value. Its type is fixed by variant, for example a NotificationsUiState
     * for 0 and an ItemContentFactory for 28 and for the final branch.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(variant: Int, first: Any?, second: Any?) {
        // Each field is set once here and never reassigned, so an instance keeps the same variant
        // and captured pair for as long as it lives.
        this.variant = variant
        this.first = first
        this.second = second
    }

    // flags is not used.
    constructor(first: Any?, second: Any?, flags: Int, variant: Int) {
        // Same result as the three-argument constructor, with the parameters in another order;
        // here variant is the last parameter.
        this.variant = variant
        this.first = first
        this.second = second
    }

    // flags is not used.
    constructor(second: Function1<*, *>, first: Function1<*, *>, flags: Int) {
        // Fixes variant at 27. The first parameter is stored in second and the second in first,
        // and branch 27 passes them on as second then first, so the screen gets them in the order
        // the caller gave.
        this.variant = 27
        this.second = second
        this.first = first
    }

    /**
     * Runs the branch chosen by variant. Most branches return Unit, while branch 10 and the final
     * branch return whatever their measure call returns. In the session branches p1 is the
     * ComposeSession. p2 is read as changed flags only where it is cast; branches that call
     * updateChangedFlags ignore p2 and pass their own value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The base modifier the layout branches build on, chaining padding, size, layout id,
        // position or semantics onto it.
        val emptyModifier = EmptyModifier
        // The marker that rememberedValue() is compared against with === to detect a slot not yet
        // written, so a value is built on the first pass and stored.
        val emptySlot = SlotMarkers.empty
        return when (variant) {
            0 -> {
                // Runs the notifications screen again with the captured state and callback.
                // Branches 2, 4, 5, 8, 9, 14 to 16 and 24 to 27 follow the same pattern, each with
                // its own target and flag value.
                val state = first as NotificationsUiState
                val onAction = second as Function1<*, *>
                val session = p1 as ComposeSession
                NotificationsScreen.content(state, onAction, session, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            // Settings screen body: reads the current UI state from the holder and supplies a
            // remembered action callback bound to the view model.
            1 -> {
                val viewModel = first as NotificationSettingsViewModel
                val uiState = second as StateHolder
                val session = p1 as ComposeSession
                val changed = p2 as Int
                // The session is downcast because skipping, grouping and remembering are called
                // only on the implementation type.
                val impl = session as ComposeSessionImpl
                // Runs only when the parameters changed or the group cannot be skipped.
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val value = uiState.value as NotificationSettingsUiState
                    // A true result here, or an empty slot on the first pass, rebuilds the
                    // callback. Otherwise the stored callback is reused, so the screen receives
                    // the same function object on every pass.
                    val viewModelChanged = impl.changedInstance(viewModel)
                    var onAction = impl.rememberedValue()
                    if (viewModelChanged || onAction === emptySlot) {
                        // Wraps setAction on the captured view model as a one-argument function.
                        // The descriptor string and the trailing numbers are handed to
                        // ReceiverInvoker unchanged.
                        val reference = ReceiverInvoker(
                            1, viewModel, NotificationSettingsViewModel::class.java, "setAction",
                            "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;",
                            8, 16
                        )
                        // Written back into the slot that was just read, so the next pass finds it
                        // there and does not build it again.
                        impl.updateRememberedValue(reference)
                        onAction = reference
                    }
                    com.fennovex.officialmotogp.sso_domain.entity.SsoEntity.Companion
                    // Passes flag 0 here, where branch 2 passes updateChangedFlags(1) for the same
                    // screen.
                    NotificationSettingsScreen.content(value, onAction as Function1<*, *>, session, 0)
                } else {
                    // When skipped, the screen emitted on an earlier pass stays in place.
                    impl.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                // Counterpart of branch 1: runs the settings screen again with a state value and
                // callback that are already resolved, ignoring p2.
                val state = first as NotificationSettingsUiState
                val onAction = second as Function1<*, *>
                val session = p1 as ComposeSession
                NotificationSettingsScreen.content(state, onAction, session, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            3 -> {
                // Same flow as branch 1 for the preferences screen. Only the view model type, the
                // screen and the last ReceiverInvoker number differ.
                val viewModel = first as NotificationPreferencesViewModel
                val uiState = second as StateHolder
                val session = p1 as ComposeSession
                val changed = p2 as Int
                val impl = session as ComposeSessionImpl
                // Worked values for this test: changed = 3 passes 1 and true, changed = 2 passes 0
                // and false, and changed = 0 passes 0 and true.
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val value = uiState.value as NotificationPreferencesUiState
                    val viewModelChanged = impl.changedInstance(viewModel)
                    var onAction = impl.rememberedValue()
                    if (viewModelChanged || onAction === emptySlot) {
                        val reference = ReceiverInvoker(
                            1, viewModel, NotificationPreferencesViewModel::class.java, "setAction",
                            "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;",
                            8, 17
                        )
                        impl.updateRememberedValue(reference)
                        onAction = reference
                    }
                    com.fennovex.officialmotogp.sso_domain.entity.SsoEntity.Companion
                    NotificationPreferencesScreen.content(value, onAction as Function1<*, *>, session, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                // Counterpart of branch 3: runs the preferences screen again with a state and
                // callback already resolved.
                val state = first as NotificationPreferencesUiState
                val onAction = second as Function1<*, *>
                val session = p1 as ComposeSession
                NotificationPreferencesScreen.content(state, onAction, session, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            5 -> {
                val item = first as FeedItem
                val onAction = second as Function1<*, *>
                val session = p1 as ComposeSession
                // Passes updateChangedFlags(9), where the screen branches above pass 1.
                FeedItemViews.item(item, onAction, session, ComposeRuntime.updateChangedFlags(9))
                Unit
            }
            // Theme wrapper: exposes the captured ThemeConfig to content through ThemeLocals for
            // as long as content composes.
            6 -> {
                val config = first as ThemeConfig
                val content = second as RestartableLambda
                val session = p1 as ComposeSession
                val changed = p2 as Int
                val impl = session as ComposeSessionImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ComposeRuntime.provideLocal(ThemeLocals.provide(config), content, session, 8)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            // Invokes the captured content with the captured list as its first argument and flag
            // 0.
            7 -> {
                val content = first as RestartableLambda
                val items = second as ArrayList<*>
                val session = p1 as ComposeSession
                val changed = p2 as Int
                val impl = session as ComposeSessionImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    content.invoke(items, session, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val state = first as PlaybackState
                val controls = second as PlaybackControls
                val session = p1 as ComposeSession
                // Both playback branches pass updateChangedFlags(65), one for the overlay and one
                // for the controls.
                PlaybackViews.overlay(state, controls, session, ComposeRuntime.updateChangedFlags(65))
                Unit
            }
            9 -> {
                val modifier = first as ui.UiModifier
                val controls = second as PlaybackControls
                val session = p1 as ComposeSession
                PlaybackViews.controls(modifier, controls, session, ComposeRuntime.updateChangedFlags(65))
                Unit
            }
            // Measuring branch, called with a SubcomposeScope and constraints instead of a
            // session. Its return value is the result of measurePolicy.measure.
            10 -> {
                val measurePolicy = first as MeasureBlock
                val content = second as RestartableLambda
                val scope = p1 as SubcomposeScope
                val constraints = p2 as ConstraintsValue
                // Pairs the subcompose scope with the incoming constraints so the content can read
                // the constraints it is measured under.
                val constraintsScope = ConstraintsScope(scope, constraints.value)
                // Builds the variant 11 body, which invokes content with this ConstraintsScope.
                val slotContent = ComposeLambda(11, content, constraintsScope)
                // Subcomposes the wrapped body under the single key Unit, then passes the
                // resulting measurables and the same constraints to the captured measure policy.
                measurePolicy.measure(
                    scope,
                    scope.subcompose(Unit, RestartableLambda(slotContent, true, -431986394)),
                    constraints.value
                )
            }
            11 -> {
                val content = first as RestartableLambda
                val constraintsScope = second as ConstraintsScope
                val session = p1 as ComposeSession
                val changed = p2 as Int
                val impl = session as ComposeSessionImpl
                // When skipped, the content keeps what it last emitted under the scope it last
                // received.
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    content.invoke(constraintsScope, session, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            // Box-shaped slot: pads the content and aligns it differently depending on whether a
            // leading element was supplied.
            12 -> {
                val leading = first as Function2?
                val content = second as Function2
                val session = p1 as ComposeSession
                val changed = p2 as Int
                val impl = session as ComposeSessionImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val padded = Paddings.padding(emptyModifier, ComponentPaddings.contentPadding)
                    // A null leading selects Alignments.withoutLeading; any non-null value selects
                    // Alignments.withLeading.
                    val alignment = if (leading == null) Alignments.withoutLeading else Alignments.withLeading
                    val modifier = padded.then(AlignmentModifier(alignment))
                    val measurePolicy = BoxLayouts.measurePolicy(Alignments.boxDefault, false)
                    // The key hash, the local values and the materialized modifier are all
                    // collected before the node group opens, then written into the node below.
                    val keyHash = ComposeRuntime.compositeKeyHash(session)
                    val localValues = impl.currentLocalValues()
                    val materialized = ModifierMaterializer.materialize(modifier, session)
                    val factory = NodeSetters.create
                    // Opens a node group. While inserting (the first pass) the node is created,
                    // and on later passes the existing node is reused. end(true) closes this
                    // group, so every path between the two must reach it.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // The setters run only after the node exists, because each one writes into the
                    // current node.
                    ComposeRuntime.set(measurePolicy, NodeSetters.setMeasurePolicy, session)
                    ComposeRuntime.set(localValues, NodeSetters.setLocalValues, session)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written on insert, or when the remembered value differs from
                    // keyHash, so an unchanged hash causes no write.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        com.lansano.otpublishers.headless.Internal.Helper.g_2.s(keyHash, impl, keyHash, setKeyHash)
                    }
                    // The modifier is set next. Then content composes its children inside this
                    // node before end(true) closes it.
                    ComposeRuntime.set(materialized, NodeSetters.setModifier, session)
                    content.invoke(session, 0)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            // Row-shaped slot: limits the size to the ComponentSizes range, applies the captured
            // padding, and lays out content horizontally.
            13 -> {
                val padding = first as PaddingSpec
                val content = second as RestartableLambda
                val session = p1 as ComposeSession
                val changed = p2 as Int
                val impl = session as ComposeSessionImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // sizeRange wraps emptyModifier first, and the captured padding then wraps
                    // that result.
                    val modifier = Paddings.padding(
                        SizeModifiers.sizeRange(emptyModifier, ComponentSizes.minimum, ComponentSizes.maximum),
                        padding
                    )
                    // Row measure policy built from the horizontal arrangement and the vertical
                    // row alignment. Unlike the box policies, it takes the session.
                    val measurePolicy = HorizontalLayouts.measurePolicy(Arrangements.horizontal, Alignments.rowVertical, session, 54)
                    val keyHash = ComposeRuntime.compositeKeyHash(session)
                    val localValues = impl.currentLocalValues()
                    val materialized = ModifierMaterializer.materialize(modifier, session)
                    val factory = NodeSetters.create
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeRuntime.set(measurePolicy, NodeSetters.setMeasurePolicy, session)
                    ComposeRuntime.set(localValues, NodeSetters.setLocalValues, session)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        com.lansano.otpublishers.headless.Internal.Helper.g_2.s(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeRuntime.set(materialized, NodeSetters.setModifier, session)
                    // Content receives HorizontalScope as its receiver with flag 6, where the
                    // plain content calls in the other node branches pass 0.
                    content.invoke(HorizontalScope, session, 6)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val entryContent = first as EntryContent
                val entry = second as EntryModel
                val session = p1 as ComposeSession
                // Branches 14, 15 and 16 each hand their second captured value to the render
                // method of their first.
                entryContent.render(entry, session, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            15 -> {
                val paddedContent = first as PaddedContent
                val innerPadding = second as InnerPadding
                val session = p1 as ComposeSession
                paddedContent.render(innerPadding, session, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            16 -> {
                val messageContent = first as MessageContent
                val message = second as MessageModel
                val session = p1 as ComposeSession
                messageContent.render(message, session, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            // Text style wrapper around content.
            17 -> {
                val textStyles = first as TextStyles
                val content = second as RestartableLambda
                val session = p1 as ComposeSession
                val changed = p2 as Int
                val impl = session as ComposeSessionImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Only textStyles.bodyText is provided to content.
                    TextStyleProvider.provide(textStyles.bodyText, content, session, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            // Indicator branch: draws an empty box whose graphics transform is driven by the
            // captured state.
            18 -> {
                val state = first as StateHolder
                val colors = second as IndicatorColors
                val session = p1 as ComposeSession
                val changed = p2 as Int
                val impl = session as ComposeSessionImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Tags the indicator with the layout id "indicator" so the surrounding layout
                    // can find it by that id.
                    val modifier = LayoutModifiers.layoutId(emptyModifier, "indicator")
                    // The remembered transform is keyed on changed(state): a state holder reported
                    // as changed builds a new StateLambda, and otherwise the stored one is reused.
                    val stateChanged = impl.changed(state)
                    var transform = impl.rememberedValue()
                    if (stateChanged || transform === emptySlot) {
                        transform = StateLambda(state, 2)
                        impl.updateRememberedValue(transform)
                    }
                    // The box carries the transform, then a background in colors.color using the
                    // indicator shape resolved for this session.
                    BoxLayouts.box(
                        BackgroundModifiers.background(
                            GraphicsModifiers.transform(modifier, transform as Function1<*, *>),
                            colors.color,
                            ShapeResolver.resolve(ShapeTokens.indicatorShape, session)
                        ),
                        session,
                        0
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            // Box with no modifier of its own that hosts content under the captured
            // BoxContentScope.
            19 -> {
                val content = first as RestartableLambda
                val scope = second as BoxContentScope
                val session = p1 as ComposeSession
                val changed = p2 as Int
                val impl = session as ComposeSessionImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = BoxLayouts.measurePolicy(Alignments.boxDefault, false)
                    val keyHash = ComposeRuntime.compositeKeyHash(session)
                    val localValues = impl.currentLocalValues()
                    val materialized = ModifierMaterializer.materialize(emptyModifier, session)
                    val factory = NodeSetters.create
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeRuntime.set(measurePolicy, NodeSetters.setMeasurePolicy, session)
                    ComposeRuntime.set(localValues, NodeSetters.setLocalValues, session)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        com.lansano.otpublishers.headless.Internal.Helper.g_2.s(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeRuntime.set(materialized, NodeSetters.setModifier, session)
                    content.invoke(scope, session, 6)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            // Box that reports its position into the captured cell and hosts content.
            20 -> {
                val cell = first as MutableStateCell
                val content = second as RestartableLambda
                val session = p1 as ComposeSession
                val changed = p2 as Int
                val impl = session as ComposeSessionImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The position callback is remembered with no key. It is built once on the
                    // first pass and keeps the cell it captured then, even if a later pass holds a
                    // different cell.
                    var onPositioned = impl.rememberedValue()
                    if (onPositioned === emptySlot) {
                        onPositioned = PositionLambda(cell, 7)
                        impl.updateRememberedValue(onPositioned)
                    }
                    // Position updates for this box are delivered to that remembered callback.
                    val modifier = LayoutModifiers.onPositioned(emptyModifier, onPositioned as Function1<*, *>)
                    val measurePolicy = BoxLayouts.measurePolicy(Alignments.boxDefault, false)
                    val keyHash = ComposeRuntime.compositeKeyHash(session)
                    val localValues = impl.currentLocalValues()
                    val materialized = ModifierMaterializer.materialize(modifier, session)
                    val factory = NodeSetters.create
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeRuntime.set(measurePolicy, NodeSetters.setMeasurePolicy, session)
                    ComposeRuntime.set(localValues, NodeSetters.setLocalValues, session)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        com.lansano.otpublishers.headless.Internal.Helper.g_2.s(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeRuntime.set(materialized, NodeSetters.setModifier, session)
                    content.invoke(session, 0)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            // Story click branch. p1 is the clicked story and p2 the thumbnail format; first and
            // second are the widget and a Context.
            21 -> {
                val widget = first as BlazeBaseStoryWidget
                val context = second as Context
                val story = p1 as StoryModel
                val thumbnailFormat = p2 as ThumbnailFormat
                val viewModel: BaseWidgetViewModel = widget.viewModel as StoryWidgetViewModel
                val thumbnailSize = widget.thumbnailSize
                val thumbnailAspectRatio = widget.thumbnailAspectRatio
                val thumbnailType = widget.thumbnailType
                val widgetSize = widget.widgetSize
                val widgetType = widget.widgetType
                // Read once for the item count and the position; storyIds calls items() a second
                // time.
                val stories = viewModel.items()
                // The delegate is told about the click before the click handler is asked; a null
                // delegate skips this step.
                viewModel.delegate?.onItemClicked(viewModel.widgetId(), story.id, story.title)
                val handlerState = viewModel.clickHandler?.invoke() as BlazeWidgetItemClickHandlerState?
                // The app may handle the click itself; otherwise the click is tracked and the SDK opens the player.
                val resolvedState = when (handlerState) {
                    BlazeWidgetItemClickHandlerState.HANDLED_BY_APP -> BlazeWidgetItemClickHandlerState.HANDLED_BY_APP
                    null, BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE -> {
                        // Worked values: a null list gives itemCount 0 and position 0, while a
                        // story missing from a non-null list gives position -1 from indexOf.
                        val itemCount = stories?.size ?: 0
                        val storyIds = viewModel.items()?.map { it.id } ?: emptyList()
                        val widgetId = viewModel.widgetId()
                        val position = stories?.indexOf(story) ?: 0
                        val contentType = ContentType.STORY
                        val storyId = story.id
                        // Becomes null when story.l is empty, so an empty value is never passed
                        // along as extraInfo.
                        val extraInfo = story.l.takeIf { it.isNotEmpty() }
                        // True only when animated thumbnails are supported and at least one
                        // element of story.f has type GIF.
                        val hasGifThumbnail = viewModel.supportsAnimatedThumbnails() &&
                            story.f.firstOrNull { it.type == BlazeWidgetItemImageStyle.BlazeThumbnailType.GIF } != null
                        WidgetAnalytics.trackItemClick(
                            viewModel, thumbnailSize, thumbnailAspectRatio, thumbnailType, itemCount, widgetSize,
                            storyIds, widgetId, widgetType, position, contentType, storyId, extraInfo,
                            hasGifThumbnail, thumbnailFormat
                        )
                        // So a null handler result ends on the same path as SDK_SHOULD_HANDLE.
                        BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE
                    }
                }
                // HANDLED_BY_APP stops here. Analytics tracking and building the player arguments
                // happen only on the SDK_SHOULD_HANDLE path.
                when (resolvedState) {
                    BlazeWidgetItemClickHandlerState.HANDLED_BY_APP -> Unit
                    BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE -> {
                        // The list view is settled before the player arguments are built and
                        // passed on.
                        ListViewActions.settle(widget.binding.blazeWidgetsListRV)
                        val playerStyle = widget.playerStyle
                        val widgetId = widget.viewModel.widgetId()
                        // widgetId() is read twice and fills both the widget id and the analytics
                        // widget id.
                        val analyticsWidgetId = widget.viewModel.widgetId()
                        val analyticsLabel = widget.viewModel.dataSource().analyticsLabelExpressionRepresentation
                        val storyId = story.id
                        val playerWidgetType = widget.widgetType
                        val entryPoint = EntryPoint(EntryPointType.WIDGET)
                        val cachingLevel = widget.viewModel.cachingLevel()
                        val adsConfigType = widget.P
                        // Every argument is positional except cachingLevel, so their order must
                        // match the StoryPlayerArgs parameter list.
                        val playerArgs = StoryPlayerArgs(
                            playerStyle, widgetId, analyticsWidgetId, analyticsLabel, playerWidgetType, entryPoint,
                            adsConfigType, storyId, cachingLevel = cachingLevel
                        )
                        // Passes the captured Context together with the built arguments.
                        StoriesPlayerActivity.a_2.a(context, playerArgs)
                    }
                }
                Unit
            }
            // Box that carries semantics built from the captured text and hosts content.
            22 -> {
                val text = first as String
                val content = second as RestartableLambda
                val session = p1 as ComposeSession
                val changed = p2 as Int
                val impl = session as ComposeSessionImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The semantics properties are rebuilt only when text is reported as changed
                    // or on the first pass; otherwise the stored ones are reused.
                    val textChanged = impl.changed(text)
                    var properties = impl.rememberedValue()
                    if (textChanged || properties === emptySlot) {
                        properties = com.onesignal.inAppMessages.internal.triggers.impl.a_2(text, 6)
                        impl.updateRememberedValue(properties)
                    }
                    val modifier = SemanticsModifiers.semantics(emptyModifier, false, properties as Function1<*, *>)
                    val measurePolicy = BoxLayouts.measurePolicy(Alignments.boxDefault, false)
                    val keyHash = ComposeRuntime.compositeKeyHash(session)
                    val localValues = impl.currentLocalValues()
                    val materialized = ModifierMaterializer.materialize(modifier, session)
                    val factory = NodeSetters.create
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeRuntime.set(measurePolicy, NodeSetters.setMeasurePolicy, session)
                    ComposeRuntime.set(localValues, NodeSetters.setLocalValues, session)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        com.lansano.otpublishers.headless.Internal.Helper.g_2.s(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeRuntime.set(materialized, NodeSetters.setModifier, session)
                    content.invoke(session, 0)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            // Invokes the captured three-argument content with the SlotScope and flag 6.
            23 -> {
                val content = first as Function3
                val scope = second as SlotScope
                val session = p1 as ComposeSession
                val changed = p2 as Int
                val impl = session as ComposeSessionImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    content.invoke(scope, session, 6)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val state = first as SectionState
                val onAction = second as Function1<*, *>
                val session = p1 as ComposeSession
                SectionViews.section(state, onAction, session, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            25 -> {
                val modifier = first as ui.UiModifier
                val viewModel = second as EnvironmentSwitcherViewModel
                val session = p1 as ComposeSession
                EnvironmentSwitcher.screen(modifier, viewModel, session, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            26 -> {
                val tabContent = first as PaddedTabContent
                val innerPadding = second as InnerPadding
                val session = p1 as ComposeSession
                tabContent.render(innerPadding, session, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            27 -> {
                val secondCallback = second as Function1<*, *>
                val firstCallback = first as Function1<*, *>
                val session = p1 as ComposeSession
                // Arguments go in as second then first; with the three-argument constructor this
                // matches the order the caller gave.
                ProgressSection.content(secondCallback, firstCallback, session, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            // Lazy item branch: finds where the cached key now sits in the item source, emits that
            // item, and attaches an effect keyed on the item key.
            28 -> {
                val factory = first as ItemContentFactory
                val cacheEntry = second as LambdaCacheEntry
                val session = p1 as ComposeSession
                val changed = p2 as Int
                val impl = session as ComposeSessionImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The provider is invoked on every pass, so the current item source is read
                    // each time rather than kept.
                    val source = factory.itemsProvider.invoke() as LambdaSource
                    var index = cacheEntry.index
                    val key = cacheEntry.key
                    // Refresh the cached index when the item moved.
                    if (index >= source.itemCount() || source.getKey(index) != key) {
                        // Example: a cached index of 5 with itemCount 3 fails the bound check. If
                        // getIndex finds the key at 2, the cache becomes 2; if it returns -1, the
                        // cache keeps 5 and no item is emitted this pass.
                        index = source.getIndex(key)
                        if (index != -1) {
                            cacheEntry.index = index
                        }
                    }
                    if (index != -1) {
                        // The two branches use different group keys, so moving between emitting
                        // and not emitting the item replaces the group rather than matching the
                        // old one.
                        impl.startReplaceGroup(-1664741271)
                        LazyItemContent.item(source, factory.stateHolder, index, cacheEntry.key, session, 0)
                        impl.end(false)
                    } else {
                        // Empty group for a key that is no longer in the source.
                        impl.startReplaceGroup(-1664505826)
                        impl.end(false)
                    }
                    // SlotEffect is rebuilt for a cacheEntry reported as changed, or on the first
                    // pass, and is then registered with disposableEffect keyed on the item key.
                    val entryChanged = impl.changedInstance(cacheEntry)
                    var effect = impl.rememberedValue()
                    if (entryChanged || effect === emptySlot) {
                        effect = SlotEffect(cacheEntry, 19)
                        impl.updateRememberedValue(effect)
                    }
                    ComposeRuntime.disposableEffect(key, effect as Function1<*, *>, session)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Reached for any variant not handled above. It measures through an
                // ItemMeasureScope built from the factory and scope, and returns the measurer's
                // result.
                val factory = first as ItemContentFactory
                val measurer = second as ItemMeasurer
                val scope = p1 as SubcomposeScope
                val constraints = p2 as ConstraintsValue
                measurer.measure(ItemMeasureScope(factory, scope), constraints.value)
            }
        }
    }
}
