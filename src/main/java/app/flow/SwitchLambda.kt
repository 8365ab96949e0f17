/*
 * Packs many unrelated one-argument callbacks into a single class: each instance holds an integer
 * kind and two captured values, and invoke casts those values and its argument to the types that
 * kind expects. The kinds cover Compose placement of measured children, link styling and clipping
 * for annotated text, typeface resolution with weight fallback and caching, edit-command debug
 * lines, video player UI updates, view-model state copies and a constraint setup. A caller must
 * pair each kind with captured values and an argument of the matching types, or a cast throws
 * ClassCastException. Kinds 9 and 10 touch their caches only under each cache's own lock.
 */
package app.flow

import android.graphics.Typeface
import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.font.DefaultFontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import app.effects.EffectDisposer
import app.mvi.RefreshState
import app.orientation.mode.ErrorInfo
import app.orientation.mode.Success
import app.sdk.internal.ButtonVisibility
import app.setup.SetupContext
import app.setup.SetupSource
import app.setup.SetupTarget
import app.setup.configure
import app.state.LiveVideoInfo
import app.text.StyleReplacer
import app.text.font.AsyncFontLoader
import app.text.font.CachedTypeface
import app.text.font.FontRequest
import app.text.font.FontResolver
import app.text.font.PendingTypeface
import app.text.font.ResolvedTypeface
import app.text.font.TypefaceCacheKey
import app.text.font.TypefaceOutcome
import app.text.font.TypefaceResultCache
import app.text.font.synthesizeTypeface
import app.ui.util.applyCustomImage
import app.ui.util.setPlayerButtonUi
import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerStyle
import com.fennovex.officialmotogp.R
import home.screen.HomeScreenState
import favourites.NewsBody
import home.screen.NewsListViewModel
import home.screen.UserFavouritesContentScreenState
import home.screen.UserFavouritesViewModel
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import player.PlayerClickListener
import player.PlayerPlayButtonState
import player.PlayerViewModel
import player.VideoItem
import ce.VideoPlayerBinding
import playlist.MomentsItem
import sessions.SessionEntry
import sessions.SessionStatus
import videos.VideoListingItem
import app.dispatch9.VideoListingScreenState
import app.dispatch9.VideoListingViewModel
import app.list.BaseWidgetViewModel

/**
 * kind selects the branch of invoke, and capturedFirst and capturedSecond carry that branch's
 * inputs as Any?, cast again on every call. All three are read-only, so one instance can be
 * invoked many times with the same captured values.
 */
class SwitchLambda(
    val kind: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds the link-styling callback (kind 2) from a text range and its interaction observer.
     * The scope parameter is accepted but not stored, so only the range and the observer reach
     * invoke.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") scope: LinkScope,
        range: AnnotatedString.Range<*>,
        observer: LinkInteractionObserver
    ) : this(kind = 2, capturedFirst = range, capturedSecond = observer)

    /**
     * Every branch casts unchecked, so a mismatch between kind and the supplied types surfaces
     * only at call time. Side-effect branches return Unit; kinds 1, 5, 7, 8, 9, 12, 16 and 17
     * return a computed value, and kind 11 returns whatever configure returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0..17, negative values included, falls into the final else branch,
        // which sets up constraints.
        return when (kind) {
            0 -> {
                // measureTextRanges receives the captured children and the policy's
                // shouldMeasureLinks flag; a null result means no child is placed.
                val measurables = capturedFirst as List<*>
                val policy = capturedSecond as LinksMeasurePolicy
                val scope = p1 as Placeable.PlacementScope
                val placeables = measureTextRanges(measurables, policy.shouldMeasureLinks)
                if (placeables != null) {
                    for (i in 0 until placeables.size) {
                        val (placeable, position) = placeables[i]
                        with(scope) {
                            // A child with a null position function goes to the origin. The
                            // function is invoked here, during placement, so it reads positions
                            // current at that moment rather than at measurement.
                            placeable.place(position?.invoke() ?: IntOffset(0, 0))
                        }
                    }
                }
                Unit
            }
            // Ignores p1: it only wraps both captured values in a new EffectDisposer of kind 9 and
            // returns it.
            1 -> EffectDisposer(9, capturedFirst, capturedSecond)
            2 -> {
                val range = capturedFirst as AnnotatedString.Range<*>
                val interactionState = (capturedSecond as LinkInteractionObserver).interactionState
                val annotator = p1 as TextAnnotator
                val link = range.item as LinkAnnotation
                // Focused (1), hovered (2) and pressed (4) styles are merged over the base link style.
                val baseStyle = link.styles?.style
                // Each state's style is merged over the previous non-null result, so the later
                // state wins where fields overlap. Example: with a base style and only bit 4 set,
                // focusedStyle becomes base merged with null, hoveredStyle stays that same style,
                // and mergedStyle is base merged with the pressed style. With no base and no bits
                // set, mergedStyle is null.
                var focusedStyle = if ((interactionState.intValue and 1) != 0) link.styles?.focusedStyle else null
                if (baseStyle != null) {
                    focusedStyle = baseStyle.merge(focusedStyle)
                }
                var hoveredStyle = if ((2 and interactionState.intValue) != 0) link.styles?.hoveredStyle else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }
                val pressedStyle = if ((interactionState.intValue and 4) != 0) link.styles?.pressedStyle else null
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle
                // The styled text is rebuilt from initialText each time rather than from the
                // previous styledText, so styles from earlier interaction states do not pile up.
                // The flag is fresh per call, so nothing carries over between calls.
                val linkFound = Ref.BooleanRef()
                annotator.styledText = annotator.initialText.flatMapAnnotations(
                    StyleReplacer(linkFound, range, mergedStyle, 4)
                )
                Unit
            }
            3 -> {
                val linkScope = capturedFirst as LinkScope
                val range = capturedSecond as AnnotatedString.Range<*>
                val graphicsLayer = p1 as GraphicsLayerScope
                val text = linkScope.text
                val layoutState = linkScope.textLayoutResultState
                // The path is built only when the stored layout was produced for the scope's
                // current text. A layout left over from older text yields no path and no clip on
                // the layer.
                val path: Path? = if (text == layoutState.value?.layoutInput?.text) {
                    val layoutResult = layoutState.value
                    if (layoutResult != null) {
                        val paragraph = layoutResult.multiParagraph
                        val clippedRange = LinkScope.clipRange(range, layoutResult)
                        if (clippedRange != null) {
                            val end = clippedRange.end
                            val start = clippedRange.start
                            val rangePath = layoutResult.getPathForRange(start, end)
                            val firstBox = layoutResult.getBoundingBox(start)
                            // end is exclusive, so the last character's box is at end - 1.
                            val lastOffset = end - 1
                            val lastBox = layoutResult.getBoundingBox(lastOffset)
                            // On a single line the path starts at the leftmost box, otherwise at 0.
                            val left = if (paragraph.getLineForOffset(start) == paragraph.getLineForOffset(lastOffset)) {
                                min(lastBox.left, firstBox.left)
                            } else 0f
                            val top = firstBox.top
                            // The shift moves (left, top) to (0, 0). Example: on one line, a first
                            // box at left 40, top 10 and a last box at left 90 give left 40 and a
                            // shift of (-40, -10).
                            rangePath.translate(-Offset(left, top))
                            rangePath
                        } else null
                    } else null
                } else null
                val shape = if (path != null) RangeShape(path) else null
                if (shape != null) {
                    // When no path exists, neither shape nor clip is assigned by this branch.
                    graphicsLayer.shape = shape
                    graphicsLayer.clip = true
                }
                Unit
            }
            4 -> {
                // Places two groups in order: children with fixed offsets first, then children
                // whose offset comes from a function, or the origin when that function is null.
                // Either list may be null and is then skipped. At equal zIndex Compose draws
                // later-placed children above earlier ones, so the second group draws on top.
                val before = capturedFirst as List<Pair<Placeable, IntOffset>>?
                val after = capturedSecond as List<Pair<Placeable, Function0<IntOffset>?>>?
                val scope = p1 as Placeable.PlacementScope
                with(scope) {
                    if (before != null) {
                        for (i in 0 until before.size) {
                            val (placeable, position) = before[i]
                            placeable.place(position)
                        }
                    }
                    if (after != null) {
                        for (i in 0 until after.size) {
                            val (placeable, position) = after[i]
                            placeable.place(position?.invoke() ?: IntOffset(0, 0))
                        }
                    }
                }
                Unit
            }
            // Returns a copy of the current listing state with the new list and apiError cleared;
            // the view model itself is not changed here. The captured list must be an ArrayList,
            // or the cast throws.
            5 -> ((capturedFirst as VideoListingViewModel).currentState() as VideoListingScreenState).copy(
                videoList = capturedSecond as ArrayList<VideoListingItem>,
                apiError = null
            )
            6 -> {
                val placeable = capturedFirst as Placeable
                val constraints = capturedSecond as Constraints
                with(p1 as Placeable.PlacementScope) {
                    // Bottom-aligns the child at x 0 and zIndex 0 with y = maxHeight - height.
                    // Example: maxHeight 800 and height 120 give y 680. A child taller than
                    // maxHeight gets a negative y, so its top extends past the top edge.
                    placeable.place(0, constraints.maxHeight - placeable.height, 0f)
                }
                Unit
            }
            // Kinds 7 and 8 ignore p1 and only pass the captured value to the view model,
            // returning whatever it gives back.
            7 -> (capturedFirst as BaseWidgetViewModel<*, *>).errorState(capturedSecond as ErrorInfo)
            8 -> (capturedFirst as BaseWidgetViewModel<*, *>).refreshedState(capturedSecond as RefreshState)
            9 -> {
                // Resolves a typeface for the captured request. A FontListFontFamily goes through
                // font matching and loading. Any other family leaves result null and reaches the
                // platform fallback after this block. p1 is only used if a loader is created.
                val resolver = capturedFirst as FontResolver
                val request = capturedSecond as FontRequest
                val onAsyncCompletion = p1 as (ResolvedTypeface) -> Unit
                val fontListAdapter = resolver.fontListAdapter
                val platformFontLoader = resolver.platformFontLoader
                val createDefaultTypeface = resolver.createDefaultTypeface
                val family = request.fontFamily
                var result: Any? = if (family !is FontListFontFamily) {
                    null
                } else {
                    // Matching narrows in stages: exact weight and style, then style only, then
                    // the nearest weight by the rules below.
                    var fonts: List<Font> = family.fonts
                    val weight = request.fontWeight
                    val style = request.fontStyle
                    var matched = ArrayList<Font>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        if (font.weight == weight && font.style == style) {
                            matched.add(font)
                        }
                    }
                    if (matched.isEmpty()) {
                        val sameStyle = ArrayList<Font>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if (font.style == style) {
                                sameStyle.add(font)
                            }
                        }
                        // If no font shares the requested style, the full list is kept, so weight
                        // matching then runs over every font regardless of style.
                        if (!sameStyle.isEmpty()) {
                            fonts = sameStyle
                        }
                        val requestedWeight = weight.weight
                        if (weight < FontWeight.W400) {
                            // Light weights prefer the closest weight below.
                            var below: FontWeight? = null
                            var above: FontWeight? = null
                            for (i in 0 until fonts.size) {
                                val candidate = fonts[i].weight
                                val candidateWeight = candidate.weight
                                if (candidateWeight < requestedWeight) {
                                    if (below == null || candidateWeight > below.weight) {
                                        below = candidate
                                    }
                                } else {
                                    // This branch is reached only when candidateWeight equals the
                                    // request, since smaller weights took the first branch. An
                                    // exact weight ends the scan with both bounds set to it. All
                                    // four search loops below behave the same way.
                                    if (candidateWeight <= requestedWeight) {
                                        below = candidate
                                        above = below
                                        break
                                    }
                                    if (above == null || candidateWeight < above.weight) {
                                        above = candidate
                                    }
                                }
                            }
                            // The heavier bound is used only when no lighter one exists. Example:
                            // weights 300, 500 and 700 with a request of 200: nothing is lighter,
                            // so below stays null, above ends at 300, and 300 is chosen.
                            if (below == null) {
                                below = above
                            }
                            // All fonts of the chosen weight are collected. Because every
                            // candidate sets below or above, matched can be empty here only when
                            // fonts is empty.
                            matched = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if (font.weight == below) {
                                    matched.add(font)
                                }
                            }
                        } else {
                            val mediumWeight = FontWeight.W500
                            if (weight > mediumWeight) {
                                // Bold weights prefer the closest weight above.
                                var below: FontWeight? = null
                                var above: FontWeight? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = fonts[i].weight
                                    val candidateWeight = candidate.weight
                                    if (candidateWeight < requestedWeight) {
                                        if (below == null || candidateWeight > below.weight) {
                                            below = candidate
                                        }
                                    } else {
                                        if (candidateWeight <= requestedWeight) {
                                            below = candidate
                                            above = below
                                            break
                                        }
                                        if (above == null || candidateWeight < above.weight) {
                                            above = candidate
                                        }
                                    }
                                }
                                // The heavier bound wins whenever one exists. Example: weights
                                // 300, 500 and 700 with a request of 600: below ends at 500 and
                                // above at 700, so 700 is chosen. For a request of 900, above
                                // stays null and 700, the heaviest lighter weight, is kept.
                                if (above != null) {
                                    below = above
                                }
                                matched = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if (font.weight == below) {
                                        matched.add(font)
                                    }
                                }
                            } else {
                                // Weights 400..500 search up to 500 first, then above 500.
                                var below: FontWeight? = null
                                var above: FontWeight? = null
                                // Only weights of 500 or less are considered. Example: weights
                                // 300, 500 and 700 with a request of 450: below is 300 and above
                                // is 500, so 500 is chosen. With weights 300 and 700 only, 300 is
                                // chosen because 700 is skipped.
                                for (i in 0 until fonts.size) {
                                    val candidate = fonts[i].weight
                                    if (candidate.weight <= mediumWeight.weight) {
                                        val candidateWeight = candidate.weight
                                        if (candidateWeight < requestedWeight) {
                                            if (below == null || candidateWeight > below.weight) {
                                                below = candidate
                                            }
                                        } else {
                                            if (candidateWeight <= requestedWeight) {
                                                below = candidate
                                                above = below
                                                break
                                            }
                                            if (above == null || candidateWeight < above.weight) {
                                                above = candidate
                                            }
                                        }
                                    }
                                }
                                if (above != null) {
                                    below = above
                                }
                                matched = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if (font.weight == below) {
                                        matched.add(font)
                                    }
                                }
                                // matched is empty here only when no font weighs 500 or less. This
                                // second search then covers weights of 500 and up and again
                                // prefers the closest heavier one. Example: weights 600 and 800
                                // with a request of 450 give 600.
                                if (matched.isEmpty()) {
                                    val minWeight = FontWeight.W500
                                    var belowHeavy: FontWeight? = null
                                    var aboveHeavy: FontWeight? = null
                                    for (i in 0 until fonts.size) {
                                        val candidate = fonts[i].weight
                                        if (candidate.weight >= minWeight.weight) {
                                            val candidateWeight = candidate.weight
                                            if (candidateWeight < requestedWeight) {
                                                if (belowHeavy == null || candidateWeight > belowHeavy.weight) {
                                                    belowHeavy = candidate
                                                }
                                            } else {
                                                if (candidateWeight <= requestedWeight) {
                                                    belowHeavy = candidate
                                                    aboveHeavy = belowHeavy
                                                    break
                                                }
                                                if (aboveHeavy == null || candidateWeight < aboveHeavy.weight) {
                                                    aboveHeavy = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (aboveHeavy != null) {
                                        belowHeavy = aboveHeavy
                                    }
                                    matched = ArrayList(fonts.size)
                                    for (i in 0 until fonts.size) {
                                        val font = fonts[i]
                                        if (font.weight == belowHeavy) {
                                            matched.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only the first matched font is loaded. The cache is read under its lock,
                    // checking the result cache before the permanent cache. The blocking platform
                    // load then runs outside the lock.
                    val cache = fontListAdapter.asyncCache
                    val resolved: Pair<List<Font>?, Any?>
                    if (matched.size > 0) {
                        val font = matched[0]
                        var loaded: Any?
                        val cached = synchronized(cache.lock) {
                            val key = TypefaceCacheKey(font)
                            cache.resultCache.get(key) ?: cache.permanentCache.get(key)
                        }
                        if (cached != null) {
                            loaded = cached.result
                        } else {
                            // Any exception from the platform loader is replaced by the request's
                            // default typeface. That value then goes through the same caching step
                            // as a normal load.
                            loaded = try {
                                platformFontLoader.loadBlocking(font)
                            } catch (e: Exception) {
                                createDefaultTypeface.invoke(request)
                            }
                            val key = TypefaceCacheKey(font)
                            // Failed loads are remembered permanently, successful ones in the result cache.
                            synchronized(cache.lock) {
                                if (loaded == null) {
                                    cache.permanentCache.set(key, CachedTypeface(null))
                                } else {
                                    cache.resultCache.put(key, CachedTypeface(loaded))
                                }
                            }
                        }
                        // A null load, whether fresh or cached, falls back to the default typeface
                        // for the request.
                        val typeface = loaded ?: createDefaultTypeface.invoke(request)
                        // The chosen font may differ from the request in weight or style.
                        // Synthesis therefore receives the font together with the requested
                        // weight, style and synthesis setting.
                        val synthesized = synthesizeTypeface(
                            request.fontSynthesis,
                            typeface,
                            font,
                            request.fontWeight,
                            request.fontStyle
                        )
                        resolved = Pair(null, synthesized)
                    } else {
                        resolved = Pair(null, createDefaultTypeface.invoke(request))
                    }
                    val pendingFonts = resolved.first
                    val initialTypeface = resolved.second
                    if (pendingFonts == null) {
                        ResolvedTypeface(initialTypeface, true)
                    } else {
                        val loader = AsyncFontLoader(
                            pendingFonts,
                            initialTypeface,
                            request,
                            fontListAdapter.asyncCache,
                            onAsyncCompletion,
                            platformFontLoader
                        )
                        fontListAdapter.scope.launch(
                            start = CoroutineStart.UNDISPATCHED,
                            block = AsyncFontLoadTask(loader, null, 4)
                        )
                        PendingTypeface(loader)
                    }
                }
                // Reached for every family other than FontListFontFamily. A null family or
                // DefaultFontFamily gets the platform default for the weight and style, and a
                // GenericFontFamily gets a named platform typeface. Any other family type ends in
                // IllegalStateException.
                if (result == null) {
                    val platformTypefaces = resolver.platformFamilyAdapter.platformTypefaces
                    val requestedFamily = request.fontFamily
                    val style = request.fontStyle
                    val weight = request.fontWeight
                    val platformResult: ResolvedTypeface? = run {
                        val typeface: Typeface = if (requestedFamily != null && requestedFamily !is DefaultFontFamily) {
                            if (requestedFamily !is GenericFontFamily) {
                                return@run null
                            }
                            platformTypefaces.createNamed(requestedFamily, weight, style)
                        } else {
                            platformTypefaces.createDefault(weight, style)
                        }
                        ResolvedTypeface(typeface, true)
                    }
                    if (platformResult == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = platformResult
                }
                result
            }
            10 -> {
                val cache = capturedFirst as TypefaceResultCache
                val request = capturedSecond as FontRequest
                val outcome = p1 as TypefaceOutcome
                // A cacheable outcome replaces any entry for the request, while a non-cacheable
                // one removes the entry so later lookups miss. Both happen under the cache lock.
                synchronized(cache.lock) {
                    if (outcome.cacheable) {
                        cache.resultCache.put(request, outcome)
                    } else {
                        cache.resultCache.remove(request)
                    }
                }
                Unit
            }
            // Forwards the captured source and context, with p1 as the target, to configure and
            // returns its result.
            11 -> configure(capturedFirst as SetupSource, capturedSecond as SetupContext, p1 as SetupTarget)
            12 -> {
                val failedCommand = capturedFirst as EditCommand?
                val command = p1 as EditCommand
                // The command identical (===) to the captured failed command gets the " > "
                // marker, and every other command gets three spaces, so the lines stay aligned. A
                // null failed command marks no line.
                val prefix = if (failedCommand === command) " > " else "   "
                val builder = StringBuilder().append(prefix)
                // Commit and SetComposingText commands report only the text length and cursor
                // position, so the typed text never appears in the output. The next four command
                // types use their own toString.
                val description = when (command) {
                    is CommitTextCommand -> StringBuilder("CommitTextCommand(text.length=")
                        .append(command.text.length)
                        .append(", newCursorPosition=")
                        .append(command.newCursorPosition)
                        .append(')')
                        .toString()
                    is SetComposingTextCommand -> StringBuilder("SetComposingTextCommand(text.length=")
                        .append(command.text.length)
                        .append(", newCursorPosition=")
                        .append(command.newCursorPosition)
                        .append(')')
                        .toString()
                    is SetComposingRegionCommand -> command.toString()
                    is DeleteSurroundingTextCommand -> command.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                    is SetSelectionCommand -> command.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> {
                        // simpleName is null for anonymous classes, which get the placeholder name
                        // instead.
                        val simpleName = command::class.simpleName
                        "Unknown EditCommand: ".plus(simpleName ?: "{anonymous EditCommand}")
                    }
                }
                builder.append(description).toString()
            }
            13 -> {
                val viewModel = capturedFirst as PlayerViewModel
                val binding = p1 as VideoPlayerBinding
                // The full-area replay button is hidden before the view model updates the overlay
                // for the captured video item.
                binding.blazeVideosFullAreaReplayButton.visibility = View.GONE
                viewModel.updatePlayerOverlayVisibility(capturedSecond as VideoItem)
                Unit
            }
            14 -> {
                val viewModel = capturedFirst as PlayerViewModel
                val playerButtonState = capturedSecond as PlayerPlayButtonState
                val binding = p1 as VideoPlayerBinding
                // Does nothing unless the current moment's kind is Item; a null currentMoment also
                // skips the whole update.
                if (viewModel.currentMoment?.kind is MomentsItem.Kind.Item) {
                    val isPlaying = playerButtonState.isPlaying
                    val timeBar = binding.seekBar
                    timeBar.C0 = !isPlaying
                    // selected is read back from the seek bar after the negation of isPlaying is
                    // written to it, and that value drives the button's selected state.
                    val selected = timeBar.C0
                    if (!isPlaying) {
                        timeBar.d(timeBar.left, timeBar.top, timeBar.right, timeBar.bottom)
                    }
                    val playPause = binding.blazeVideosPlayPause
                    playPause.isSelected = selected
                    val states = viewModel.playerStyle()?.buttons?.playPause?.customImage
                    applyCustomImage(playPause, states)
                    // A new listener built with this call's isPlaying is set on every update, so a
                    // click acts on the state from the last update. The description announces
                    // pause while playing and play while paused.
                    playPause.setOnClickListener(PlayerClickListener(viewModel, isPlaying, 1))
                    playPause.contentDescription = if (isPlaying) {
                        playPause.context.getString(R.string.blaze_accessibility_pause_video)
                    } else {
                        playPause.context.getString(R.string.blaze_accessibility_play_video)
                    }
                }
                Unit
            }
            15 -> {
                val binding = p1 as VideoPlayerBinding
                // Applies the style's play/pause settings and the moment's customization while
                // always forcing the button hidden.
                binding.blazeVideosPlayPause.setPlayerButtonUi(
                    styles = (capturedFirst as BlazeVideosPlayerStyle).buttons.playPause,
                    fontCustom = (capturedSecond as MomentsItem).customization,
                    visibility = ButtonVisibility.HIDE
                )
                Unit
            }
            // Copies the current state with live-video info taken from a Success result; Success
            // data that is not LiveVideoInfo throws on the cast. The view model's state is not
            // changed here.
            16 -> ((capturedFirst as UserFavouritesViewModel).currentState() as HomeScreenState).copy(
                liveVideoInfo = (capturedSecond as Success).data as LiveVideoInfo
            )
            // Copies the content state with the new page list and contentFrom cleared. The list
            // must be an ArrayList of NewsBody items, or the cast throws.
            17 -> ((capturedFirst as NewsListViewModel).currentState() as UserFavouritesContentScreenState).copy(
                currentPageData = capturedSecond as ArrayList<NewsBody>,
                contentFrom = null
            )
            else -> {
                val reference = capturedFirst as ConstrainedLayoutReference
                val entry = capturedSecond as SessionEntry
                val scope = p1 as ConstrainScope
                // Places the view 12 dp below the reference and 12 dp from the parent's start,
                // sized to its content. When the status is not shown, the view is Gone rather than
                // Invisible, so it takes no layout space.
                val margin = 12
                scope.top.linkTo(reference.bottom, margin.dp)
                scope.start.linkTo(scope.parent.start, margin.dp)
                scope.width = Dimension.wrapContent
                scope.height = Dimension.wrapContent
                scope.visibility = if (SessionStatus.isShown(entry.status)) Visibility.Visible else Visibility.Gone
                Unit
            }
        }
    }
}
