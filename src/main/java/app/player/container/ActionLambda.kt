/*
 * Routes one-argument callbacks to many unrelated behaviours: border drawing into a draw cache,
 * scroll handling, word selection, key handling, state reducers, navigation options and
 * transitions, preference pruning, player control, analytics and language selection. Each instance
 * pairs a receiver with an integer kind, and invoke picks the branch by kind alone. Each branch
 * casts the receiver and the argument to the types it expects, so a wrong pairing throws
 * ClassCastException before any work is done. The class keeps no state of its own; it changes
 * state the receiver owns, such as a node's border cache, a scroll accumulator or an observer's
 * read maps.
 */
package app.player.container

import app.ui7.BindingActivity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import animation.EnterAnimation
import animation.ExitAnimation
import animation.TransitionScope
import appnav.AppNavigator
import app.modal.feature.ToolbarController
import app.modal.feature.ToolbarToggleEvent
import appnav.TransitionFactory
import collection.ReadTokenMap
import collectors.ResultCollector
import com.ixsafen.fenrinex.ads.ima.exo_player.ImaPresenterActivity
import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsStory
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.moments.container.compose.BlazeIxneRenContainerComposeStateHandler
import com.ixsafen.fenrinex.features.stories.players.ui.StoriesPlayerActivity
import com.ixsafen.fenrinex.players.inline.BlazeBaseInlinePlayerContainer
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.style.shared.models.BlazePlayerCustomActionButtonParams
import conversions.SizeConversions
import dailystats.DailyVisitCounter
import datastore.MutablePrefs
import datastore.PrefKey
import drawcache.DrawCacheScope
import drawcache.DrawResult
import drawscope.CanvasDrawScope
import drawscope.DrawScope
import drawscope.DrawStyle
import drawscope.FillStyle
import drawscope.StrokeStyle
import equality.Equality
import foundation.BorderCache
import foundation.BorderNode
import foundation.BorderUtils
import foundation.DrawCachedBorder
import foundation.DrawGenericBorder
import foundation.DrawRectBorder
import foundation.DrawRoundRectBorder
import foundation.ScrollPositionState
import geometry.PointOffset
import geometry.RoundedRect
import geometry.Sizes
import gestures.SelectionGestureHandler
import graphics.AndroidGraphicsCanvas
import graphics.BitmapConfig
import graphics.Colors
import graphics.GenericOutline
import graphics.Graphics
import graphics.ImageBitmapData
import graphics.Paths
import graphics.RectangleOutline
import graphics.RoundedOutline
import graphics.TintFilter
import imaui.ImaActivityBinding
import inlineplayer.InlinePlayerEvent
import java.util.Collections
import keyevents.KeyEventNode
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import lambdas.PathBorderAction
import languagemodels.LanguageModel
import languages.LanguagePickerViewModel
import languagestore.SaveLanguageTask
import layoutdefaults.LayoutDefaults
import modal.ModalDestinations
import modal.ModalRouteConfig
import app.mvi.StateViewModel
import navigation.BackStackEntry
import navigation.GraphBuilder
import navigation.NavArgumentScope
import navigation.NavigationOptions
import navigation.PopUpToOptions
import navtypes.NavTypeInference
import observation.StateObserver
import playerui.BasePlayerFragment
import playerui.LanguagePickerDialog
import pointer.PointerChange
import app.events.ui.BaseRacingViewModel
import racing.NavOptionsAction
import app.events.ui.RacingTabScreenState
import ranges.RangeUtils
import results.ResultItem
import screens.DrawContentOnly
import scrolling.OffsetTransformer
import sdkutils.AudioState
import sdkutils.dispatchOnIO
import search.QueryChanged
import search.SearchViewModel
import shapes.RoundRectUtils
import standings.StandingsRow
import standings.StandingsTableData
import storymodel.StoryPlayable
import storymodel.mergedExtraInfo
import storyplayer.StoryPlayerFragment
import app.stories.StoryPlayerViewHolder
import stories.player.StoryPlayerViewModel
import storyviewmodel.createStoryPlayerProps
import storyviewmodel.trackAnalyticsEvent
import strings.TextChecks
import textinput.TapCallback
import textselection.SelectionMode
import textselection.TextSelectionManager
import transform.DrawTransform
import units.Density
import units.Dimensions
import webview.LoadingChanged
import webview.WebViewAction
import webview.WebViewScreenState
import webview.WebViewViewModel

/**
 * target is the receiver the chosen branch works on, and kind picks the branch. Both are fixed at
 * construction. Kinds 0 to 28 each have their own branch, and any other value falls to the last
 * branch, which expects a container state handler.
 */
class ActionLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * The result depends on the branch: Unit for side-effect branches, null for kind 12, and a
     * computed value (draw result, consumed scroll, state copy, animation, pixel size, key) for
     * the rest.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Passes the container and the event to the container's static a and returns whatever that
        // returns.
        0 -> BlazeBaseInlinePlayerContainer.a(target as BlazeBaseInlinePlayerContainer, arg as InlinePlayerEvent)
        // Builds the draw result for a border node. Stroke width, inset offset and inset size are
        // worked out once, then one of three outline branches sends a draw command to
        // scope.onDraw.
        1 -> {
            val node = target as BorderNode
            val scope = arg as DrawCacheScope
            val borderWidth = node.width
            val result: DrawResult
            // Drawing needs a non-negative pixel width and a non-empty size. A width of 0 passes
            // (0 >= 0) and is then drawn as a 1px hairline. A zero-sized area skips to drawing
            // content only.
            if (scope.density() * borderWidth >= 0.0f && Sizes.minDimension(scope.params.size()) > 0.0f) {
                // Pixel width is rounded up. For example 1.5 at density 2.0 gives 3px, and 1.2 at
                // density 2.625 gives ceil(3.15) = 4px.
                val widthPx: Float = if (Dimensions.isEqual(node.width, 0.0f)) {
                    1.0f
                } else {
                    ceil(scope.density() * node.width)
                }
                val minDimension = Sizes.minDimension(scope.params.size())
                val two = 2f
                // Caps the stroke at half the smaller side, rounded up. For example a 100x6 area
                // with a 4px width gives min(4, 3) = 3.
                val strokeWidth = min(widthPx, ceil(minDimension / two))
                val halfStroke = strokeWidth / two
                // Packs halfStroke into both halves of a Long, x in the high 32 bits and y in the
                // low 32 bits, giving the offset (halfStroke, halfStroke) at which a centred
                // stroke's outer edge meets the bounds.
                val topLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
                // Inset size is the area less one stroke width on each axis, packed the same way.
                // For example 100x60 with a 4px stroke gives 96x56, drawn at (2,2).
                val insetWidth = Float.fromBits((scope.params.size() shr 32).toInt()) - strokeWidth
                val insetHeight = Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) - strokeWidth
                val insetSize = (insetWidth.toRawBits().toLong() shl 32) or (insetHeight.toRawBits().toLong() and 0xffffffffL)
                // Serves twice: it is the fill test below, and it is the stroke width for generic
                // outlines, where the outer half of a centred stroke is masked away. For example,
                // a 5px-high area gives a 3px stroke and doubled 6 > 5, so the border is filled.
                val doubledStroke = strokeWidth * two
                // When the stroke covers the whole shape it is drawn as a fill
                val fillArea = doubledStroke > Sizes.minDimension(scope.params.size())
                // The outline is built from the current size, layout direction and the scope as
                // density, so it follows resizes and RTL layouts.
                val outline = node.shape.createOutline(scope.params.size(), scope.params.layoutDirection, scope)
                result = when (outline) {
                    is GenericOutline -> {
                        val brush = node.brush
                        val path = outline.path
                        if (fillArea) {
                            // The generic border is drawn directly with no bitmap, and the cached
                            // path and bitmap are not touched.
                            scope.onDraw(DrawGenericBorder(0, outline, brush))
                        } else {
                            // A non-null brush gives config value 1 and a tint filter from the
                            // brush colour at full alpha, applied when the bitmap is drawn. A null
                            // brush gives config 0 and no filter.
                            val configValue: Int
                            val colorFilter: TintFilter?
                            if (brush != null) {
                                val tint = Colors.withAlpha(brush.color, 1.0f)
                                colorFilter = TintFilter(tint, 5)
                                configValue = 1
                            } else {
                                configValue = 0
                                colorFilter = null
                            }
                            // The path bounds fix both the bitmap size and the translation. Only
                            // the region covered by the outline is rasterised.
                            val bounds = path.bounds()
                            val top = bounds.top
                            val left = bounds.left
                            // The node owns its BorderCache. It is created lazily and kept across
                            // draws so the path, bitmap, canvas and draw scope can be reused.
                            if (node.borderCache == null) {
                                node.borderCache = BorderCache()
                            }
                            val pathCache = node.borderCache!!
                            var borderPath = pathCache.borderPath
                            if (borderPath == null) {
                                borderPath = Paths.create()
                                pathCache.borderPath = borderPath
                            }
                            // The shared path is reset before the mask is rebuilt, so the previous
                            // draw's geometry never builds up in it.
                            borderPath.reset()
                            borderPath.addRect(bounds)
                            borderPath.op(borderPath, path, 0)
                            // The Ref carries the finished bitmap into DrawCachedBorder.
                            val bitmapRef = Ref.ObjectRef<ImageBitmapData>()
                            val bitmapWidth = ceil(bounds.right - left).toInt()
                            // Packs the bitmap size with width in the high bits and height in the
                            // low bits, each rounded up. For example bounds from 10.2 to 110.7
                            // give a width of ceil(100.5) = 101.
                            val bitmapSize = (ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL) or (bitmapWidth.toLong() shl 32)
                            val cache = node.borderCache!!
                            val cachedImage = cache.imageBitmap
                            val cachedCanvas = cache.canvas
                            val cachedConfig = if (cachedImage != null) BitmapConfig(cachedImage.config()) else null
                            // If no bitmap is cached, the result is false. A cached bitmap whose
                            // config value is 0 always counts as matching. Otherwise its value
                            // must equal configValue.
                            val configMatches: Boolean = if (cachedConfig == null || cachedConfig.value != 0) {
                                val currentConfig = if (cachedImage != null) BitmapConfig(cachedImage.config()) else null
                                currentConfig != null && configValue == currentConfig.value
                            } else {
                                true
                            }
                            val image: ImageBitmapData
                            val canvas: AndroidGraphicsCanvas
                            // The cached bitmap is reused while it is large enough and of a matching config
                            if (cachedImage != null && cachedCanvas != null &&
                                !(Float.fromBits((scope.params.size() shr 32).toInt()) > cachedImage.bitmap.width) &&
                                !(Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) > cachedImage.bitmap.height) &&
                                configMatches
                            ) {
                                // The reuse test compares the whole draw area, not the path
                                // bounds, against the cached bitmap. A bitmap at least as large as
                                // the area is kept even when bitmapSize is smaller.
                                image = cachedImage
                                canvas = cachedCanvas
                            } else {
                                // Otherwise a new bitmap of bitmapSize and a canvas on it replace
                                // the cached pair, and the old ones are dropped from the cache.
                                image = Graphics.createImageBitmap(
                                    (bitmapSize shr 32).toInt(),
                                    (bitmapSize and 0xffffffffL).toInt(),
                                    configValue
                                )
                                cache.imageBitmap = image
                                canvas = Graphics.createCanvas(image)
                                cache.canvas = canvas
                            }
                            // The offscreen draw scope is created once per cache and reused on
                            // later draws.
                            var canvasDrawScope = cache.canvasDrawScope
                            if (canvasDrawScope == null) {
                                canvasDrawScope = CanvasDrawScope()
                                cache.canvasDrawScope = canvasDrawScope
                            }
                            val drawContext = canvasDrawScope.drawContext
                            val drawParams = canvasDrawScope.drawParams
                            val drawSize = SizeConversions.toSize(bitmapSize)
                            val layoutDirection = scope.params.layoutDirection
                            // Saves the scope's density, direction, canvas and size before
                            // pointing it at the offscreen canvas. They are put back after
                            // drawing, so a reused scope never keeps this frame's targets.
                            val previousDensity = drawParams.density
                            val drawScope: DrawScope = canvasDrawScope
                            val previousLayoutDirection = drawParams.layoutDirection
                            val previousCanvas = drawParams.canvas
                            val previousSize = drawParams.size
                            drawParams.density = scope
                            drawParams.layoutDirection = layoutDirection
                            drawParams.canvas = canvas
                            drawParams.size = drawSize
                            canvas.save()
                            // A reused bitmap can still hold the last frame and can be larger than
                            // the area drawn, so it is cleared to transparent first.
                            image.bitmap.eraseColor(android.graphics.Color.TRANSPARENT)
                            // Shifts the bounds' top-left to the bitmap origin. The finally block
                            // undoes the shift even if drawing throws.
                            val translateX = -left
                            val translateY = -top
                            (drawContext.transform as DrawTransform).translate(translateX, translateY)
                            try {
                                // The stroke is twice the border width and centred on the outline.
                                // The inner half gives a border of strokeWidth, and the outer half
                                // is cleared by the mask below.
                                drawScope.drawPath(outline.path, brush, style = StrokeStyle(doubledStroke))
                                val scopeWidth = Float.fromBits((drawScope.size() shr 32).toInt())
                                val one = 1f
                                // Scaling by (size + 1) / size about the centre grows the mask by
                                // one pixel per axis, half a pixel on each side. For example a
                                // width of 100 scales by 1.01.
                                val scaleX = (scopeWidth + one) / Float.fromBits((drawScope.size() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawScope.size() and 0xffffffffL).toInt()) + one) /
                                    Float.fromBits((drawScope.size() and 0xffffffffL).toInt())
                                val center = drawScope.center()
                                val previousContextSize = drawContext.size()
                                // The inner save and restore keep the scale from reaching later
                                // drawing, and the context size is put back as well.
                                drawContext.canvas().save()
                                try {
                                    (drawContext.transform as DrawTransform).scale(scaleX, scaleY, center)
                                    // The mask (bounds less the outline) clears what the stroke
                                    // drew outside the outline (blend mode 0 is Clear).
                                    drawScope.drawPath(borderPath, brush, blendMode = 0)
                                } finally {
                                    drawContext.canvas().restore()
                                    drawContext.setSize(previousContextSize)
                                }
                            } finally {
                                (drawContext.transform as DrawTransform).translate(-translateX, -translateY)
                            }
                            // Matches the canvas.save before the bitmap was cleared.
                            canvas.restore()
                            drawParams.density = previousDensity
                            drawParams.layoutDirection = previousLayoutDirection
                            drawParams.canvas = previousCanvas
                            drawParams.size = previousSize
                            // Asks Android to prepare the finished bitmap for drawing before it is
                            // handed to the draw command.
                            image.bitmap.prepareToDraw()
                            bitmapRef.element = image
                            // Draws the cached bitmap at the path bounds with the tint filter
                            // chosen above.
                            scope.onDraw(DrawCachedBorder(bounds, bitmapRef, bitmapSize, colorFilter, 0))
                        }
                    }
                    is RoundedOutline -> {
                        val brush = node.brush
                        val roundRect = outline.roundRect
                        // A simple rounded rect uses only the top-left radius, and the draw
                        // command gets the fill flag, offsets, sizes and stroke worked out above.
                        if (RoundRectUtils.isSimple(roundRect)) {
                            val cornerRadius = roundRect.topLeftRadius
                            val stroke = StrokeStyle(strokeWidth)
                            scope.onDraw(
                                DrawRoundRectBorder(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, insetSize, stroke)
                            )
                        } else {
                            // Other rounded rects become a path in the node's cached path object,
                            // which is reset before reuse.
                            if (node.borderCache == null) {
                                node.borderCache = BorderCache()
                            }
                            val pathCache = node.borderCache!!
                            var borderPath = pathCache.borderPath
                            if (borderPath == null) {
                                borderPath = Paths.create()
                                pathCache.borderPath = borderPath
                            }
                            borderPath.reset()
                            borderPath.addRoundRect(roundRect)
                            if (!fillArea) {
                                // Cut out the inner rounded rect so only the border ring remains
                                val innerPath = Paths.create()
                                // The inner rect runs from (strokeWidth, strokeWidth) to the size
                                // less strokeWidth, with each radius shrunk by the stroke. For
                                // example 100x60 with a 4px stroke gives 4..96 by 4..56.
                                val innerRight = roundRect.width() - strokeWidth
                                val innerBottom = roundRect.height() - strokeWidth
                                val topLeftRadius = BorderUtils.shrinkCornerRadius(roundRect.topLeftRadius, strokeWidth)
                                val topRightRadius = BorderUtils.shrinkCornerRadius(roundRect.topRightRadius, strokeWidth)
                                val bottomLeftRadius = BorderUtils.shrinkCornerRadius(roundRect.bottomLeftRadius, strokeWidth)
                                val bottomRightRadius = BorderUtils.shrinkCornerRadius(roundRect.bottomRightRadius, strokeWidth)
                                innerPath.addRoundRect(
                                    RoundedRect(
                                        strokeWidth, strokeWidth, innerRight, innerBottom,
                                        topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
                                    )
                                )
                                borderPath.op(borderPath, innerPath, 0)
                            }
                            // In the fill case the path is the full rounded rect. Otherwise it is
                            // the ring.
                            scope.onDraw(PathBorderAction(29, borderPath, brush))
                        }
                    }
                    is RectangleOutline -> {
                        val brush = node.brush
                        // Fill covers the whole area from the origin. A stroke is drawn at the
                        // half-stroke offset with the inset size, for example at (2,2) with size
                        // 96x56 for a 4px stroke on 100x60.
                        val offset = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) scope.params.size() else insetSize
                        val style: DrawStyle = if (fillArea) FillStyle else StrokeStyle(strokeWidth)
                        scope.onDraw(DrawRectBorder(brush, offset, rectSize, style))
                    }
                }
            } else {
                // Failing the size or width check draws only the content, with no border.
                result = scope.onDraw(DrawContentOnly(16))
            }
            result
        }
        // Applies a scroll delta to an integer position, keeping the fractional remainder between
        // calls and stopping at 0 and the maximum.
        2 -> {
            val scrollState = target as ScrollPositionState
            val delta = arg as Float
            val valueState = scrollState.value
            // For example, value 10, delta 2.7, accumulator 0.4 and max 100 give absolute 13.1 and
            // consumed 3.1. The value moves 3 to 13, the accumulator keeps 0.1, and 2.7 is
            // returned.
            val absolute = valueState.value() + delta + scrollState.accumulator
            val clamped = RangeUtils.clamp(absolute, 0.0f, scrollState.maxValue.value())
            val withinBounds = absolute == clamped
            val consumed = clamped - valueState.value()
            val rounded = Math.round(consumed)
            valueState.setValue(valueState.value() + rounded)
            // Keep the fractional part for the next scroll step
            scrollState.accumulator = consumed - rounded
            // At an edge only the consumed part is reported. For example, value 98, max 100 and
            // delta 5 give clamped 100, so the value becomes 100 and 2 is returned.
            if (!withinBounds) consumed else delta
        }
        // Selects the word under the pointer. This needs an enabled manager, non-empty text and an
        // existing layout result.
        3 -> {
            val handler = target as SelectionGestureHandler
            val change = arg as PointerChange
            val position = change.position
            val manager = handler.selectionManager as TextSelectionManager
            var handled = false
            if (manager.isEnabled() && manager.currentValue().annotatedString.text.length != 0) {
                val state = manager.state
                if (state != null && state.layoutResult() != null) {
                    handler.updateSelection(manager.currentValue(), position, false, SelectionMode.WORD)
                    handled = true
                }
            }
            // The pointer change is consumed only when the selection was updated, so other
            // handlers still see it otherwise.
            if (handled) {
                change.consume()
            }
            Unit
        }
        // Forwards the event to the node's handler and returns its answer. With no handler, true
        // is returned.
        4 -> {
            val handler = (target as KeyEventNode).handler
            if (handler != null) handler.handle(arg) else true
        }
        // A reducer that ignores the incoming state. It copies the view model's current state with
        // loading on and the error cleared, but the argument must still be a RacingTabScreenState
        // for the cast.
        5 -> {
            val viewModel: StateViewModel = target as BaseRacingViewModel
            arg as RacingTabScreenState
            (viewModel.currentState() as RacingTabScreenState).copy(isLoading = true, errorMessage = null)
        }
        // Registers the modal destinations from this config on the graph builder being configured.
        6 -> {
            val config = target as ModalRouteConfig
            val builder = arg as GraphBuilder
            ModalDestinations.register(builder, config)
            Unit
        }
        // Ignores the float and returns the layout minimum spacing converted to pixels with this
        // density.
        7 -> {
            val density = target as Density
            arg as Float
            density.toPixels(LayoutDefaults.minimumSpacing)
        }
        // Records the argument as read by the observer's current scope, under the observer's lock.
        // A current map and scope must exist, or the !! operators throw.
        8 -> {
            val observer = target as StateObserver
            synchronized(observer.lock) {
                val scopeMap = observer.currentMap!!
                val currentScope = scopeMap.currentScope!!
                val token = scopeMap.currentToken
                var reads = scopeMap.currentScopeReads
                // The first read in a scope creates its read map and stores it under that scope in
                // scopeToValues. Later reads reuse the map.
                if (reads == null) {
                    reads = ReadTokenMap()
                    scopeMap.currentScopeReads = reads
                    scopeMap.scopeToValues.set(currentScope, reads)
                }
                scopeMap.recordRead(arg, token, currentScope, reads)
            }
            Unit
        }
        // Turns each new search text into a QueryChanged intent for the search view model.
        9 -> {
            val viewModel: StateViewModel = target as SearchViewModel
            val query = arg as String
            viewModel.sendIntent(QueryChanged(query))
            Unit
        }
        // Calls the tap callback for the pointer change without consuming it.
        10 -> {
            val callback = target as TapCallback
            arg as PointerChange
            callback.invoke()
            Unit
        }
        11 -> {
            // Maps the offset through the transformer's two anchors and wraps the packed result in
            // a new PointOffset.
            val transformer = target as OffsetTransformer
            val offset = arg as PointOffset
            val transformed = transformer.transform(transformer.firstAnchor, offset.packedValue, transformer.secondAnchor)
            PointOffset(transformed)
        }
        // Prunes visit preferences. Each set-valued entry that holds today's formatted day is cut
        // down to just that day, and every other set-valued entry is removed. Entries that are not
        // sets are left alone.
        12 -> {
            val counter = target as DailyVisitCounter
            val prefs = arg as MutablePrefs
            val totalKey = DailyVisitCounter.COUNT_KEY
            var count = 0L
            // Keep only today's entry in each set-valued preference and count the kept ones
            for (entry in prefs.asMap().entries) {
                if (entry.value is Set<*>) {
                    val key = entry.key as PrefKey
                    val value = entry.value as Set<*>
                    val today = counter.formatDay(System.currentTimeMillis())
                    if (value.contains(today)) {
                        prefs.set(key, Collections.unmodifiableSet(hashSetOf(today)))
                        count += 1L
                        continue
                    }
                    prefs.remove(key)
                }
            }
            // The total key holds the number of kept entries. For example, three set entries of
            // which two contain today store 2. With none, the key is removed.
            if (count == 0L) {
                prefs.remove(totalKey)
            } else {
                prefs.set(totalKey, count)
            }
            null
        }
        // Passes the collector and the result item to ResultCollector.collect and returns its
        // result.
        13 -> ResultCollector.collect(target as kotlin.jvm.internal.e0_2, arg as ResultItem)
        // Syncs the ad player with the device volume and ignores the Boolean: volume 0 mutes the
        // player, and any other level sets it to full. Nothing happens when the player view has no
        // player.
        14 -> {
            val activity: BindingActivity = target as ImaPresenterActivity
            arg as Boolean
            val muted = AudioState.currentVolume(activity) == 0
            val player = (activity.binding() as ImaActivityBinding).playerView.player
            player?.setVolume(if (muted) 0.0f else 1.0f)
            Unit
        }
        // Resumes the player of the fragment held in c0. If c0 is null, nothing happens.
        15 -> {
            val activity = target as StoriesPlayerActivity
            arg as Boolean
            val fragment = activity.c0
            fragment?.resumePlayer()
            Unit
        }
        // Handles a custom action button on a story player. The click is logged, the params are
        // enriched, and then the fragment handles the action.
        16 -> {
            val holder = target as StoryPlayerViewHolder
            val params = arg as BlazePlayerCustomActionButtonParams
            val fragment: BasePlayerFragment = holder.fragment as StoryPlayerFragment
            val viewModel = fragment.viewModel as StoryPlayerViewModel
            val name = params.name
            // Analytics runs only when the current item is a story page. Any Throwable is passed
            // to the SDK's global catcher, so a tracking failure never stops the button action.
            try {
                val item = viewModel.currentItem()
                val playable = item?.playable
                if (playable is StoryPlayable.StoryPage) {
                    val story: AnalyticsPropsStory = viewModel.createStoryPlayerProps(playable, buttonName = name)
                    viewModel.trackAnalyticsEvent(EventActionName.CUSTOM_ACTION_BUTTON_CLICK, story)
                }
            } catch (e: Throwable) {
                FenriNex.globalThrowableCatcher.invoke(e, null)
            }
            // The current item is read again here. When it and its playable exist, their merged
            // extra info is added to the params' SDK metadata before handing off.
            var extraInfo: Map<String, String>? = null
            val item = (fragment.viewModel as StoryPlayerViewModel).currentItem()
            if (item != null) {
                val playable = item.playable
                if (playable != null) {
                    extraInfo = playable.mergedExtraInfo()
                }
            }
            if (extraInfo != null) {
                params.enrichSDKMetadata(extraInfo)
            }
            fragment.handleCustomAction(params, BlazePlayerType.STORIES)
            Unit
        }
        // Applies a language choice: the repository is updated, the choice is saved on the IO
        // dispatcher, the parent is notified and the dialog is dismissed.
        17 -> {
            val dialog = target as LanguagePickerDialog
            val language = arg as LanguageModel?
            (dialog.viewModelLazy.value as LanguagePickerViewModel).repository.selectedLanguage = language
            val sdk = FenriNex
            // The selected-language key is written even for a null choice, while the recently
            // selected key below is written only for a real language.
            sdk.dispatchOnIO(block = SaveLanguageTask("blaze_data_store_selected_language_model_key", language, null))
            if (language != null) {
                sdk.dispatchOnIO(
                    block = SaveLanguageTask("blaze_data_store_recently_selected_language_model_key", language, null)
                )
            }
            // The bundle's selectedLanguageEvent flag is passed to the parent fragment manager's Z
            // before the dialog is dismissed.
            val parentFragmentManager: FragmentManager = dialog.parentFragmentManager
            val bundle = Bundle()
            bundle.putBoolean("selectedLanguageEvent", true)
            parentFragmentManager.Z(bundle)
            dialog.dismiss()
            Unit
        }
        // Builds a navigation argument from a map entry. The entry's value sets the type and is
        // used as the default value.
        18 -> {
            val entry = target as Map.Entry<*, *>
            val scope = arg as NavArgumentScope
            val inferredType = NavTypeInference.infer(entry.value)
            scope.type = inferredType
            val argument = scope.argument
            argument.type = inferredType
            val defaultValue = entry.value
            scope.defaultValue = defaultValue
            argument.defaultValue = defaultValue
            argument.hasDefaultValue = true
            // Throws if type inference left the type unset. Otherwise nullability follows the
            // inferred type.
            val type = scope.type ?: throw IllegalStateException("NavType has not been set on this builder.")
            argument.isNullable = type.isNullableAllowed
            Unit
        }
        // Sets navigation options to pop up to this entry's destination id. The pop is not
        // inclusive by default, and the PopUpToOptions action then supplies the inclusive and
        // saveState values.
        19 -> {
            val backStackEntry = target as BackStackEntry
            val options = arg as NavigationOptions
            val destinationId = backStackEntry.destination.id
            val popUpToAction = NavOptionsAction(23)
            options.popUpToId = destinationId
            options.inclusive = false
            val popUpTo = PopUpToOptions()
            popUpToAction.invoke(popUpTo)
            options.inclusive = popUpTo.inclusive
            options.saveState = popUpTo.saveState
            Unit
        }
        // Sets options to pop up to the current entry's route, clearing the id to -1. Nothing
        // changes when there is no entry, destination or route.
        20 -> {
            val navigator = target as AppNavigator
            val options = arg as NavigationOptions
            val entry = navigator.navController.currentBackStackEntry()
            if (entry != null) {
                val destination = entry.destination
                if (destination != null) {
                    val route = destination.route
                    if (route != null) {
                        val popUpToAction = NavOptionsAction(24)
                        // A blank route is rejected before any option is changed.
                        if (TextChecks.isBlank(route)) {
                            throw IllegalArgumentException("Cannot pop up to an empty route")
                        }
                        options.popUpToRoute = route
                        options.popUpToId = -1
                        options.inclusive = false
                        val popUpTo = PopUpToOptions()
                        popUpToAction.invoke(popUpTo)
                        options.inclusive = popUpTo.inclusive
                        options.saveState = popUpTo.saveState
                    }
                }
            }
            Unit
        }
        // Enter transition: when the start and target entries have the same destination it is
        // none, otherwise the factory's animation. Kind 23 behaves the same.
        21 -> {
            val factory = target as TransitionFactory
            val scope = arg as TransitionScope
            val sameDestination = Equality.areEqual(
                (scope.initialState() as BackStackEntry).destination,
                (scope.targetState() as BackStackEntry).destination
            )
            // No transition when navigating within the same destination
            when (sameDestination) {
                true -> EnterAnimation.none
                false -> factory.invoke(scope) as EnterAnimation
            }
        }
        // Exit transition with the same rule, returning none for the same destination. Kind 24
        // behaves the same.
        22 -> {
            val factory = target as TransitionFactory
            val scope = arg as TransitionScope
            val sameDestination = Equality.areEqual(
                (scope.initialState() as BackStackEntry).destination,
                (scope.targetState() as BackStackEntry).destination
            )
            when (sameDestination) {
                true -> ExitAnimation.none
                false -> factory.invoke(scope) as ExitAnimation
            }
        }
        23 -> {
            val factory = target as TransitionFactory
            val scope = arg as TransitionScope
            val sameDestination = Equality.areEqual(
                (scope.initialState() as BackStackEntry).destination,
                (scope.targetState() as BackStackEntry).destination
            )
            when (sameDestination) {
                true -> EnterAnimation.none
                false -> factory.invoke(scope) as EnterAnimation
            }
        }
        24 -> {
            val factory = target as TransitionFactory
            val scope = arg as TransitionScope
            val sameDestination = Equality.areEqual(
                (scope.initialState() as BackStackEntry).destination,
                (scope.targetState() as BackStackEntry).destination
            )
            when (sameDestination) {
                true -> ExitAnimation.none
                false -> factory.invoke(scope) as ExitAnimation
            }
        }
        // Wraps the toggle value in a ToolbarToggleEvent and sends it to the controller's event
        // callback.
        25 -> {
            val controller = target as ToolbarController
            val enabled = arg as Boolean
            controller.onEvent.invoke(ToolbarToggleEvent(enabled))
            Unit
        }
        // Builds a list key from the row's hash plus its index. For example, two equal rows with
        // hash h at indices 0 and 1 get h and h + 1.
        26 -> {
            val table = target as StandingsTableData
            val index = arg as Int
            ((table.rows as List<*>)[index] as StandingsRow).hashCode() + index
        }
        // A reducer that copies the loading flag from the action into the state. The action must
        // be a LoadingChanged, or the cast throws.
        27 -> {
            val action = target as WebViewAction
            val state = arg as WebViewScreenState
            state.copy(isLoading = (action as LoadingChanged).isLoading)
        }
        // Rebuilds the web view state from the view model's current title, URL, back-navigation
        // flag and share content, and always clears loading. The incoming state is ignored.
        28 -> {
            val viewModel = target as WebViewViewModel
            arg as WebViewScreenState
            (viewModel.currentState() as WebViewScreenState).copy(
                title = viewModel.title.value as String,
                url = viewModel.url.value as String,
                canGoBack = viewModel.canGoBack.value as Boolean,
                shareContent = viewModel.shareHelper.shareContent(),
                isLoading = false
            )
        }
        else -> {
            // The fallback for any other kind. It ignores the FrameLayout and cleans up the
            // container state handler.
            val handler = target as BlazeIxneRenContainerComposeStateHandler
            arg as FrameLayout
            handler.clean()
            Unit
        }
    }
}
