/*
 * Bundles many unrelated callbacks into one function object: the constructor captures three values
 * and an integer kind, and invoke casts those captures and its single argument to the types the
 * chosen branch needs. The branches place a scrolled child, fill lazy lists with rows, columns and
 * home-screen widgets, draw text highlights and text, merge style ranges, apply edit commands,
 * handle text-editing key commands including undo and redo, load a banner ad, style a player's
 * like button and seek bar, build a context menu and link layout constraints. Kind 11 delegates to
 * buildWidgetItems, kind 4 returns a StyleRange, and every other branch returns Unit. The captures
 * are vals, so one instance always runs the same branch, and a capture of the wrong type throws at
 * its cast.
 */
package app.ui.widgets

import adlayout.DeferredAdLoader
import ads.AdData
import adwidget.AdWidgetData
import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import articles.ArticleWidgetData
import articles.AudioWidgetData
import articles.KineticArticleWidgetData
import bannerads.AdRequestConfig
import bannerads.BannerAdView
import bindings.PlayerControlsBinding
import buttons.setPlayerButtonUi
import callbacks.ActionCallback
import callbacks.MenuClickHandler
import com.ixsafen.fenrinex.custom_views.BlazeDefaultTimeBar
import com.ixsafen.fenrinex.style.players.IPlayerItemButtonStyle
import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerSeekBarStyle
import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerStyle
import com.fennovex.officialmotogp.R
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import common.UndoEntry
import common.VerticalLinker
import composable.ComposableBlock
import constraints.ConstraintBlock
import constraints.HorizontalAnchor
import constraints.LayoutRef
import constraints.SizeSpec
import contextmenu.ClassificationMenuEntry
import contextmenu.IconMenuEntry
import contextmenu.MenuController
import contextmenu.MenuData
import contextmenu.MenuEntry
import contextmenu.SeparatorEntry
import drawing.ContentDrawer
import drawing.FillPaintStyle
import editing.CommandProcessor
import errors.UnexpectedBranchException
import eventwidget.EventWidgetState
import extraction.ValueExtractor
import filters.FilterState
import geometry.Bounds
import geometryutil.RectFactory
import gestures.ScrollOrientation
import graphics.ColorValue
import graphics.DrawCanvas
import graphics.TextShadow
import handlers.EventHandler
import labels.MenuLabel
import layout.IntrinsicsScope
import layout.MeasuringScope
import layout.PlaceableItem
import layout.Placement
import lazylist.LazyScope
import linking.HorizontalLinker
import marginutil.HorizontalMargins
import mathutil.Rounding
import menu.MenuBuilder
import menu.MenuDivider
import menuicons.MenuIcon
import menuicons.RemoteActionClick
import namhome.NamHomeState
import playeritems.PlayerItem
import playeritems.PlayerItemLikes
import racewidgets.ComparisonWidgetData
import racewidgets.ContentListWidgetData
import racewidgets.EventTimeWidgetData
import racewidgets.RaceWidgetData
import racewidgets.RiderOfTheWeekData
import raceui.RaceWidgetContent
import rowitems.RowItemContent
import runtime.MutableValue
import runtime.ValueState
import screenconfig.LayoutMode
import screenconfig.ScreenConfig
import scrollstate.ScrollPosition
import selection.SelectionEditor
import text.Paragraphs
import text.StyleRange
import text.TextSpan
import text.TextSpanStyle
import textfield.DeleteCommand
import textfield.EditCommandKey
import textfield.FieldState
import textfield.KeyInputHandler
import textinput.CommitTextCommand
import textinput.FieldValue
import textinput.InputSession
import textinput.OffsetMap
import textstyle.Decoration
import textstyle.UnspecifiedForeground
import videoplayer.SeekBarListener
import videoplayer.VideoPlayerController
import viewutil.MarginUtils
import widgetcontent.AdContent
import widgetcontent.ArticleContent
import widgetcontent.AudioContent
import widgetcontent.EventTimeWidgetContent
import widgetcontent.KineticArticleContent
import widgetcontent.RiderOfTheWeekContent
import widgetlists.ComparisonItems
import widgetlists.ContentListItems
import widgetlists.IndexedKey
import kotlin.jvm.internal.Ref

/**
 * first, second and third carry no fixed meaning: each branch of invoke casts them to its own
 * types. kind picks the branch once per instance. Values 0 through 11 each have a branch, and any
 * other value falls into the constraint-linking else branch.
 */
class WidgetLazyLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (Any?) -> Any? {
	/**
	 * Adds one lazy-list entry, or a group of entries, per home-screen widget. Kind 11 calls it
	 * with the LazyScope as its argument. It returns Unit so that invoke can return its result
	 * directly.
	 */
	private fun buildWidgetItems(scope: Any?): Any? {
		val observeUiState = first as NamHomeState
		val atomicBoolean = second as EventWidgetState
		val onWidgetAction = third as (Any?) -> Any?
		val lazyScope = scope as LazyScope
		// Empty widgets are dropped before indexing, so index counts only the non-empty ones. For
		// [A, Empty, B], B gets index 1, not 2, which keeps the keys built from it dense.
		observeUiState.widgetDataList.filter { (it as NamWidgetData).data !is NamWidgetDataType.Empty }.forEachIndexed { index, item ->
			val widget = item as NamWidgetData
			// This when has no else, so any widget type not listed adds nothing to the list.
			when (widget) {
				is AdWidgetData -> {
					// A null ad skips the widget entirely, leaving no placeholder item.
					val ad = ValueExtractor.extractValue(widget.dataType) as AdData?
					if (ad != null) {
						// The key joins uiId and the filtered position, for example "w7-2". Two
						// widgets with the same uiId still get distinct keys as long as their
						// positions differ.
						val key = "${widget.uiId}-$index"
						lazyScope.item(key, "ad", ComposableBlock(AdContent(ad, 23), true, 335468422))
					}
				}
				is EventTimeWidgetData -> {
					// The item is added only when the widget's properties hold an event_id. A
					// missing entry skips the widget, and a non-string value would fail the cast.
					val eventId = widget.coreData.properties["event_id"] as String?
					if (eventId != null) {
						val content = EventTimeWidgetContent(widget, atomicBoolean, onWidgetAction, eventId, 1)
						// Added without a key, unlike ad and article items, which are keyed by
						// uiId and position.
						LazyScope.addItem(lazyScope, null, ComposableBlock(content, true, -1456579863), 3)
					}
				}
				is ContentListWidgetData -> {
					// contentList adds its own items to the scope. The tagged ActionCallback
					// routes their clicks back through onWidgetAction.
					ContentListItems.contentList(lazyScope, widget, ActionCallback(onWidgetAction, 6))
				}
				is RaceWidgetData -> {
					// Both callbacks wrap the same onWidgetAction and differ only in their tag, so
					// the receiver can tell comparison clicks from view-result clicks.
					val onComparisonClicked = ActionCallback(onWidgetAction, 7)
					val onViewResultClicked = ActionCallback(onWidgetAction, 8)
					val content = RaceWidgetContent(widget, onComparisonClicked, onViewResultClicked, 1)
					LazyScope.addItem(lazyScope, null, ComposableBlock(content, true, 769396257), 3)
				}
				is ComparisonWidgetData -> {
					// Comparison widgets add their own items, with two separately tagged callbacks
					// built on onWidgetAction.
					ComparisonItems.comparison(
						lazyScope,
						widget,
						ActionCallback(onWidgetAction, 9),
						ActionCallback(onWidgetAction, 10)
					)
				}
				is RiderOfTheWeekData -> {
					// Rider-of-the-week content gets the raw onWidgetAction rather than a tagged
					// ActionCallback.
					val content = RiderOfTheWeekContent(widget, onWidgetAction, 1)
					LazyScope.addItem(lazyScope, null, ComposableBlock(content, true, -2105680406), 3)
				}
				is KineticArticleWidgetData -> {
					// Kinetic articles use the same uiId-plus-position key scheme as ads.
					val key = "${widget.uiId}-$index"
					val content = KineticArticleContent(widget, onWidgetAction, 1)
					LazyScope.addItem(lazyScope, key, ComposableBlock(content, true, -1874011895), 2)
				}
				is ArticleWidgetData -> {
					// Plain articles are keyed the same way as kinetic ones. Because
					// KineticArticleWidgetData is checked first, a kinetic article never reaches
					// this branch if it also matches this type.
					val key = "${widget.uiId}-$index"
					val content = ArticleContent(widget, onWidgetAction, 1)
					LazyScope.addItem(lazyScope, key, ComposableBlock(content, true, -1642343384), 2)
				}
				is AudioWidgetData -> {
					// Audio widgets are added without a key, like event-time and race items.
					val content = AudioContent(widget, onWidgetAction, 1)
					LazyScope.addItem(lazyScope, null, ComposableBlock(content, true, -1410674873), 3)
				}
			}
		}
		// The lazy-list builder's result is unused, so Unit is returned.
		return Unit
	}

	/**
	 * Runs the branch chosen by kind on p1, which each branch casts to the receiver it works on.
	 */
	override fun invoke(p1: Any?): Any? {
		when (kind) {
			// Kind 0 places the scrolling child at the current scroll offset.
			0 -> {
				val scope: IntrinsicsScope = first as MeasuringScope
				val childPlaceable = second as ScrollingNode
				val density = third as PlaceableItem
				val result = p1 as Placement
				// During a lookahead pass the offset comes from the lookahead state, computed from
				// the scroll state's current value. Otherwise the live offset is used.
				val scrollOffset = if (scope.isLookingAhead()) {
					childPlaceable.scrollState.lookaheadState().offsetFor((childPlaceable.scrollState.valueState as ValueState).value)
				} else {
					childPlaceable.scrollState.offset()
				}
				val orientation = childPlaceable.orientation
				// Only the axis that matches the orientation moves. A horizontal offset of 12.3
				// gives x 12.3 and y 0 before rounding.
				val x = if (orientation == ScrollOrientation.Horizontal) scrollOffset else 0f
				val y = if (orientation != ScrollOrientation.Vertical) 0f else scrollOffset
				// The flag is raised only around this one placement and cleared right after it, so
				// later placements on the same result are not marked.
				result.isMotionFrame = true
				result.placeWithLayer(density, Rounding.roundToInt(x), Rounding.roundToInt(y), 0f)
				result.isMotionFrame = false
			}
			// Kind 1 adds one row per section. It uses keys from IndexedKey over the same list, so
			// keys and contents stay aligned by index, and an empty list adds nothing.
			1 -> {
				val sections = first as List<*>
				val filters = second as FilterState
				val onEvent = third as EventHandler
				val lazyScope = p1 as LazyScope
				val size = sections.size
				val key = IndexedKey(sections, 7)
				val content = RowItemContent(sections, filters, onEvent, 5)
				LazyScope.addItems(lazyScope, size, key, ComposableBlock(content, true, 75078166), 4)
			}
			// Kind 2 is the column variant of kind 1, with a scroll position and a cell-click
			// callback instead of filters and an event handler.
			2 -> {
				val columns = first as List<*>
				val scrollState = second as ScrollPosition
				val onCellClicked = third as (Any?) -> Any?
				val lazyScope = p1 as LazyScope
				val size = columns.size
				val key = IndexedKey(columns, 8)
				val content = RowItemContent(columns, scrollState, onCellClicked, 6)
				LazyScope.addItems(lazyScope, size, key, ComposableBlock(content, true, -1634908961), 4)
			}
			// Kind 3 draws a text field's highlight and then its text onto the ContentDrawer.
			// Despite its name, color holds the field value's packed selection.
			3 -> {
				val pageCursorState = first as FieldState
				val color = (second as FieldValue).selection
				val textLayoutResult = third as OffsetMap
				val result = p1 as ContentDrawer
				// With no layout result yet, nothing is drawn: no highlight, no text and no clip.
				val textLayoutResult2 = pageCursorState.layoutResult()
				if (textLayoutResult2 != null) {
					val canvas = result.drawContext().canvas()
					// Both previews are read as packed ranges. A collapsed range (start equal to
					// end) means no preview is active.
					val previewRange = (pageCursorState.selectionPreview.value as TextSpan).packed
					val deletionRange = (pageCursorState.deletionPreview.value as TextSpan).packed
					val annotatedString = textLayoutResult2.value
					val fontStyle = annotatedString.input
					val layoutInput = annotatedString.paragraphs
					val offsetMapping = pageCursorState.highlightPaint
					val pageCursorColor = pageCursorState.selectionColor
					// Only one highlight is painted per call. The selection preview wins over the
					// deletion preview, and the deletion preview wins over the real selection.
					if (!TextSpan.isCollapsed(previewRange)) {
						offsetMapping.setColor(pageCursorColor)
						// Offsets are mapped through the OffsetMap before the path is built,
						// because the layout describes the transformed text. If both ends map to
						// the same offset, nothing is drawn.
						val start = textLayoutResult.toTransformed(TextSpan.minOf(previewRange))
						val end = textLayoutResult.toTransformed(TextSpan.maxOf(previewRange))
						if (start != end) {
							canvas.drawPath(annotatedString.pathForRange(start, end), offsetMapping)
						}
					} else if (!TextSpan.isCollapsed(deletionRange)) {
						// The deletion highlight reuses the text color at 20 percent of its own
						// alpha: an opaque color (alpha 1.0) becomes alpha 0.2. A packed color
						// equal to 16 is replaced by ColorValue.FALLBACK.
						val textColor = fontStyle.style.color()
						var s: ColorValue? = ColorValue(textColor)
						if (textColor == 16L) {
							s = null
						}
						val baseColor = if (s != null) s.packed else ColorValue.FALLBACK
						offsetMapping.setColor(ColorValue.withAlpha(baseColor, ColorValue.alpha(baseColor) * 0.2f))
						val start = textLayoutResult.toTransformed(TextSpan.minOf(deletionRange))
						val end = textLayoutResult.toTransformed(TextSpan.maxOf(deletionRange))
						if (start != end) {
							canvas.drawPath(annotatedString.pathForRange(start, end), offsetMapping)
						}
					} else if (!TextSpan.isCollapsed(color)) {
						offsetMapping.setColor(pageCursorColor)
						val start = textLayoutResult.toTransformed(TextSpan.minOf(color))
						val end = textLayoutResult.toTransformed(TextSpan.maxOf(color))
						if (start != end) {
							canvas.drawPath(annotatedString.pathForRange(start, end), offsetMapping)
						}
					}
					// The layout size is packed as two ints: width in the high 32 bits and height
					// in the low 32. For example, 300 by 40 is stored as (300 shl 32) or 40.
					val layoutSize = annotatedString.size
					val width = (layoutSize shr 32).toInt()
					val height = (layoutSize and 0xffffffffL).toInt()
					// Clip only when the text overflows its bounds and the overflow mode is not 3
					val clip = (width < layoutInput.width || layoutInput.didExceedMaxLines || height < layoutInput.height) &&
						fontStyle.overflow != 3
					// The clip rectangle starts at offset 0, and its size packs the float bits of
					// width (high half) and height (low half). save runs before clipping so that
					// restore in the finally block can undo the clip.
					if (clip) {
						val bounds: Bounds = RectFactory.fromOffsetAndSize(
							0L,
							(width.toFloat().toRawBits().toLong() shl 32) or
								(height.toFloat().toRawBits().toLong() and 0xffffffffL)
						)
						canvas.save()
						DrawCanvas.clipTo(canvas, bounds)
					}
					// Null decoration, shadow and draw style are replaced with their NONE or fill
					// defaults before painting.
					val spanStyle = fontStyle.style.spanStyle
					val decoration = spanStyle.decoration ?: Decoration.NONE
					val foreground = spanStyle.foreground
					val shadow = spanStyle.shadow ?: TextShadow.NONE
					val drawStyle = spanStyle.drawStyle ?: FillPaintStyle.INSTANCE
					// The finally block restores the canvas even if painting throws, so a clip
					// never outlives this draw. It restores only when a save actually happened.
					try {
						val brush = foreground.brush()
						val unspecified = UnspecifiedForeground.INSTANCE
						// A foreground with a brush paints through the brush, with alpha forced to
						// 1.0 for the unspecified foreground. Otherwise a solid color is used,
						// falling back to ColorValue.FALLBACK when the foreground is unspecified.
						if (brush != null) {
							Paragraphs.paintWithBrush(
								layoutInput,
								canvas,
								brush,
								if (foreground !== unspecified) foreground.alpha() else 1.0f,
								shadow,
								decoration,
								drawStyle
							)
						} else {
							Paragraphs.paintWithColor(
								layoutInput,
								canvas,
								if (foreground !== unspecified) foreground.color() else ColorValue.FALLBACK,
								shadow,
								decoration,
								drawStyle
							)
						}
					} finally {
						if (clip) {
							canvas.restore()
						}
					}
				}
			}
			// Kind 4 maps one StyleRange to the one to emit. It carries state between calls
			// through the shared BooleanRef.
			4 -> {
				val isFirstEvent = first as Ref.BooleanRef
				val previousEvent = second as StyleRange
				val finalSelection = third as TextSpanStyle?
				val event = p1 as StyleRange
				val selection: StyleRange
				// Only while the flag is set can an event be rewritten. Its TextSpanStyle item is
				// swapped for finalSelection, or for a default style when that is null, provided
				// its start and end equal previousEvent's. Example: with previousEvent covering 2
				// to 5, an event covering 2 to 5 is rewritten, while one covering 2 to 6 passes
				// through unchanged.
				if (isFirstEvent.element) {
					val other = event.item
					val other2 = event.end
					val originalSelection = event.start
					selection = if (other is TextSpanStyle && originalSelection == previousEvent.start && other2 == previousEvent.end) {
						StyleRange(
							finalSelection
								?: TextSpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535),
							originalSelection,
							other2
						)
					} else {
						event
					}
				} else {
					selection = event
				}
				// The flag for the next call is set only when this event equals previousEvent
				// exactly, so a rewrite can happen only on the call after a full match.
				isFirstEvent.element = previousEvent == event
				return selection
			}
			// Kind 5 runs the edit commands through the CommandProcessor, then passes the
			// resulting value on.
			5 -> {
				val placeholderOptions = first as CommandProcessor
				val predicate = second as (Any?) -> Any?
				val selectionChangeListener = third as Ref.ObjectRef<*>
				val commands = p1 as List<*>
				val y3SelectionAdapterSelectionChangeListener = selectionChangeListener.element as InputSession?
				val newValue = placeholderOptions.process(commands)
				// The input session, which may be null, is updated before the predicate runs, so
				// the callback sees a session already holding newValue.
				y3SelectionAdapterSelectionChangeListener?.updateState(null, newValue)
				predicate.invoke(newValue)
			}
			// Kind 6 handles one editing key command for the field. The command's ordinal picks
			// the action, and dataMapHelper receives a result only for the Enter and Tab cases.
			6 -> {
				val textListener = first as EditCommandKey
				val textContainer2 = second as KeyInputHandler
				val dataMapHelper = third as Ref.BooleanRef
				val editor = p1 as SelectionEditor
				// Ordinals 12 and 48 do nothing, and any ordinal above 48 throws
				// UnexpectedBranchException.
				when (textListener.ordinal) {
					0 -> {
						// Horizontal moves clear the cached x position. The up, down and page
						// moves below leave it untouched, so vertical travel can keep its column.
						editor.cache.cachedX = null
						if (editor.text.text.length > 0) {
							// A collapsed cursor moves one step left. A selection instead
							// collapses onto its visual left edge: its minimum in left-to-right
							// text, its maximum otherwise. For example, selection 3 to 7 in LTR
							// text becomes 3,3.
							if (TextSpan.isCollapsed(editor.selection)) {
								editor.moveCursorLeft()
							} else if (editor.isLtr()) {
								val start = TextSpan.minOf(editor.selection)
								editor.setSelection(start, start)
							} else {
								val end = TextSpan.maxOf(editor.selection)
								editor.setSelection(end, end)
							}
						}
					}
					// Mirror of ordinal 0: a selection collapses onto its visual right edge.
					1 -> {
						editor.cache.cachedX = null
						if (editor.text.text.length > 0) {
							if (TextSpan.isCollapsed(editor.selection)) {
								editor.moveCursorRight()
							} else if (editor.isLtr()) {
								val end = TextSpan.maxOf(editor.selection)
								editor.setSelection(end, end)
							} else {
								val start = TextSpan.minOf(editor.selection)
								editor.setSelection(start, start)
							}
						}
					}
					// In right-to-left text, the word-left move asks for the next word offset,
					// because visual left is logical forward. A null offset leaves the selection
					// unchanged.
					2 -> {
						val cache = editor.cache
						cache.cachedX = null
						val richText = editor.text
						if (richText.text.length > 0) {
							if (editor.isLtr()) {
								cache.cachedX = null
								if (richText.text.length > 0) {
									val wordOffset = editor.previousWordOffset()
									if (wordOffset != null) {
										editor.setSelection(wordOffset, wordOffset)
									}
								}
							} else {
								cache.cachedX = null
								if (richText.text.length > 0) {
									val wordOffset = editor.nextWordOffset()
									if (wordOffset != null) {
										editor.setSelection(wordOffset, wordOffset)
									}
								}
							}
						}
					}
					// Word-right mirrors ordinal 2, with the previous and next word offsets
					// swapped.
					3 -> {
						val cache = editor.cache
						cache.cachedX = null
						val richText = editor.text
						if (richText.text.length > 0) {
							if (editor.isLtr()) {
								cache.cachedX = null
								if (richText.text.length > 0) {
									val wordOffset = editor.nextWordOffset()
									if (wordOffset != null) {
										editor.setSelection(wordOffset, wordOffset)
									}
								}
							} else {
								cache.cachedX = null
								if (richText.text.length > 0) {
									val wordOffset = editor.previousWordOffset()
									if (wordOffset != null) {
										editor.setSelection(wordOffset, wordOffset)
									}
								}
							}
						}
					}
					// Ordinals 4 through 7 delegate to the editor with no empty-text check or
					// cache reset here.
					4 -> editor.moveToPreviousParagraph()
					5 -> editor.moveToNextParagraph()
					6 -> editor.moveToLineStart()
					7 -> editor.moveToLineEnd()
					// Visual line-left maps to line start in LTR text and line end in RTL text.
					// Ordinal 9 does the reverse.
					8 -> {
						editor.cache.cachedX = null
						if (editor.text.text.length > 0) {
							if (editor.isLtr()) {
								editor.moveToLineStart()
							} else {
								editor.moveToLineEnd()
							}
						}
					}
					9 -> {
						editor.cache.cachedX = null
						if (editor.text.text.length > 0) {
							if (editor.isLtr()) {
								editor.moveToLineEnd()
							} else {
								editor.moveToLineStart()
							}
						}
					}
					// Moves one line up (-1) or, in ordinal 11, down (+1) using the layout. It
					// does nothing without a layout result or on empty text.
					10 -> {
						if (editor.text.text.length > 0) {
							val layout = editor.layoutResult
							if (layout != null) {
								val offset = editor.lineOffset(layout, -1)
								editor.setSelection(offset, offset)
							}
						}
					}
					11 -> {
						if (editor.text.text.length > 0) {
							val layout = editor.layoutResult
							if (layout != null) {
								val offset = editor.lineOffset(layout, 1)
								editor.setSelection(offset, offset)
							}
						}
					}
					12, 48 -> {
					}
					// Page moves use layoutProxy instead of layoutResult, and step -1 or +1 page.
					13 -> {
						if (editor.text.text.length > 0) {
							val proxy = editor.layoutProxy
							if (proxy != null) {
								val offset = editor.pageOffset(proxy, -1)
								editor.setSelection(offset, offset)
							}
						}
					}
					14 -> {
						if (editor.text.text.length > 0) {
							val proxy = editor.layoutProxy
							if (proxy != null) {
								val offset = editor.pageOffset(proxy, 1)
								editor.setSelection(offset, offset)
							}
						}
					}
					// Jumps to offset 0. Ordinal 16 jumps to the text length, so for "hello" both
					// ends go to 5.
					15 -> {
						editor.cache.cachedX = null
						if (editor.text.text.length > 0) {
							editor.setSelection(0, 0)
						}
					}
					16 -> {
						editor.cache.cachedX = null
						val richText = editor.text
						if (richText.text.length > 0) {
							val length = richText.text.length
							editor.setSelection(length, length)
						}
					}
					// Clipboard commands go to the selection manager instead of the editor, so
					// they work on the field's committed selection.
					17 -> textContainer2.selectionManager.copy(false)
					18 -> textContainer2.selectionManager.paste()
					19 -> textContainer2.selectionManager.cut()
					20 -> {
						// Ordinals 20 through 25 differ only in the DeleteCommand variant. A null
						// command list means there is nothing to delete, and no commands are
						// applied.
						val commands = editor.deletionCommands(DeleteCommand(0))
						if (commands != null) {
							textContainer2.applyCommands(commands)
						}
					}
					21 -> {
						val commands = editor.deletionCommands(DeleteCommand(1))
						if (commands != null) {
							textContainer2.applyCommands(commands)
						}
					}
					22 -> {
						val commands = editor.deletionCommands(DeleteCommand(2))
						if (commands != null) {
							textContainer2.applyCommands(commands)
						}
					}
					23 -> {
						val commands = editor.deletionCommands(DeleteCommand(3))
						if (commands != null) {
							textContainer2.applyCommands(commands)
						}
					}
					24 -> {
						val commands = editor.deletionCommands(DeleteCommand(4))
						if (commands != null) {
							textContainer2.applyCommands(commands)
						}
					}
					25 -> {
						val commands = editor.deletionCommands(DeleteCommand(5))
						if (commands != null) {
							textContainer2.applyCommands(commands)
						}
					}
					// Selects the whole text, for example 0 to 10 for ten characters. Empty text
					// leaves the selection as it is.
					26 -> {
						editor.cache.cachedX = null
						val richText = editor.text
						if (richText.text.length > 0) {
							editor.setSelection(0, richText.text.length)
						}
					}
					// Ordinals 27 through 42 repeat the moves above and then call selectMovement,
					// so the move extends the selection. Unlike ordinal 0, ordinal 27 skips the
					// empty-text check and the cache reset.
					27 -> {
						editor.moveCursorLeft()
						editor.selectMovement()
					}
					28 -> {
						editor.moveCursorRight()
						editor.selectMovement()
					}
					29 -> {
						if (editor.text.text.length > 0) {
							val layout = editor.layoutResult
							if (layout != null) {
								val offset = editor.lineOffset(layout, -1)
								editor.setSelection(offset, offset)
							}
						}
						editor.selectMovement()
					}
					30 -> {
						if (editor.text.text.length > 0) {
							val layout = editor.layoutResult
							if (layout != null) {
								val offset = editor.lineOffset(layout, 1)
								editor.setSelection(offset, offset)
							}
						}
						editor.selectMovement()
					}
					31 -> {
						if (editor.text.text.length > 0) {
							val proxy = editor.layoutProxy
							if (proxy != null) {
								val offset = editor.pageOffset(proxy, -1)
								editor.setSelection(offset, offset)
							}
						}
						editor.selectMovement()
					}
					32 -> {
						if (editor.text.text.length > 0) {
							val proxy = editor.layoutProxy
							if (proxy != null) {
								val offset = editor.pageOffset(proxy, 1)
								editor.setSelection(offset, offset)
							}
						}
						editor.selectMovement()
					}
					33 -> {
						editor.cache.cachedX = null
						if (editor.text.text.length > 0) {
							editor.setSelection(0, 0)
						}
						editor.selectMovement()
					}
					34 -> {
						editor.cache.cachedX = null
						val richText = editor.text
						if (richText.text.length > 0) {
							val length = richText.text.length
							editor.setSelection(length, length)
						}
						editor.selectMovement()
					}
					35 -> {
						val cache = editor.cache
						cache.cachedX = null
						val richText = editor.text
						if (richText.text.length > 0) {
							if (editor.isLtr()) {
								cache.cachedX = null
								if (richText.text.length > 0) {
									val wordOffset = editor.nextWordOffset()
									if (wordOffset != null) {
										editor.setSelection(wordOffset, wordOffset)
									}
								}
							} else {
								cache.cachedX = null
								if (richText.text.length > 0) {
									val wordOffset = editor.previousWordOffset()
									if (wordOffset != null) {
										editor.setSelection(wordOffset, wordOffset)
									}
								}
							}
						}
						editor.selectMovement()
					}
					36 -> {
						val cache = editor.cache
						cache.cachedX = null
						val richText = editor.text
						if (richText.text.length > 0) {
							if (editor.isLtr()) {
								cache.cachedX = null
								if (richText.text.length > 0) {
									val wordOffset = editor.previousWordOffset()
									if (wordOffset != null) {
										editor.setSelection(wordOffset, wordOffset)
									}
								}
							} else {
								cache.cachedX = null
								if (richText.text.length > 0) {
									val wordOffset = editor.nextWordOffset()
									if (wordOffset != null) {
										editor.setSelection(wordOffset, wordOffset)
									}
								}
							}
						}
						editor.selectMovement()
					}
					37 -> {
						editor.moveToPreviousParagraph()
						editor.selectMovement()
					}
					38 -> {
						editor.moveToNextParagraph()
						editor.selectMovement()
					}
					39 -> {
						editor.moveToLineStart()
						editor.selectMovement()
					}
					40 -> {
						editor.moveToLineEnd()
						editor.selectMovement()
					}
					41 -> {
						editor.cache.cachedX = null
						if (editor.text.text.length > 0) {
							if (editor.isLtr()) {
								editor.moveToLineStart()
							} else {
								editor.moveToLineEnd()
							}
						}
						editor.selectMovement()
					}
					42 -> {
						editor.cache.cachedX = null
						if (editor.text.text.length > 0) {
							if (editor.isLtr()) {
								editor.moveToLineEnd()
							} else {
								editor.moveToLineStart()
							}
						}
						editor.selectMovement()
					}
					// Collapses the selection onto the value held in the low 32 bits of its packed
					// form.
					43 -> {
						editor.cache.cachedX = null
						if (editor.text.text.length > 0) {
							val selection = editor.selection
							val end = (selection and 0xffffffffL).toInt()
							editor.setSelection(end, end)
						}
					}
					// A multi-line field inserts a newline. A single-line field instead runs its
					// IME action and records whether it was handled in dataMapHelper.
					44 -> {
						if (!textContainer2.singleLine) {
							textContainer2.applyCommands(listOf(CommitTextCommand("\n", 1)))
						} else {
							val keyboardActions = textContainer2.state.keyboardActions
							val imeAction = textContainer2.imeAction
							dataMapHelper.element = keyboardActions.owner.imeHandler.performImeAction(imeAction)
						}
					}
					// Tab is inserted only in multi-line fields. A single-line field reports the
					// key as unhandled.
					45 -> {
						if (!textContainer2.singleLine) {
							textContainer2.applyCommands(listOf(CommitTextCommand("\t", 1)))
						} else {
							dataMapHelper.element = false
						}
					}
					// Undo first snapshots the current value, then pops the top entry, as long as
					// at least two entries exist. The popped value moves to the redo stack and its
					// text length is subtracted from storedSize. Example: with the stack holding
					// "abc" over "ab", storedSize drops by 3, "abc" goes to redo and "ab" is sent
					// to onValueChange.
					46 -> {
						val undoManager = textContainer2.undoManager
						if (undoManager != null) {
							undoManager.makeSnapshot(FieldValue.copyOf(editor.currentValue, editor.text, editor.selection, 4))
						}
						val undoManager2 = textContainer2.undoManager
						if (undoManager2 != null) {
							val head = undoManager2.undoStack
							val previous = head?.next as UndoEntry?
							val restored: FieldValue?
							if (head != null && previous != null) {
								undoManager2.undoStack = previous
								undoManager2.storedSize -= (head.value as FieldValue).text.text.length
								val value = head.value as FieldValue
								val redo = undoManager2.redoStack
								undoManager2.redoStack = UndoEntry(29, redo, value)
								restored = previous.value as FieldValue
							} else {
								restored = null
							}
							if (restored != null) {
								textContainer2.onValueChange.invoke(restored)
							}
						}
					}
					// Redo pops the redo head, pushes it back onto the undo stack, adds its text
					// length to storedSize and reports it through onValueChange. An empty redo
					// stack changes nothing.
					47 -> {
						val undoManager = textContainer2.undoManager
						if (undoManager != null) {
							val redo = undoManager.redoStack
							val restored: FieldValue?
							if (redo != null) {
								undoManager.redoStack = redo.next as UndoEntry?
								val value = redo.value as FieldValue
								val undo = undoManager.undoStack
								undoManager.undoStack = UndoEntry(29, undo, value)
								val storedSize = undoManager.storedSize
								undoManager.storedSize = value.text.text.length + storedSize
								restored = redo.value as FieldValue
							} else {
								restored = null
							}
							if (restored != null) {
								textContainer2.onValueChange.invoke(restored)
							}
						}
					}
					else -> throw UnexpectedBranchException(11)
				}
			}
			// Kind 7 starts a banner ad load once the view has a settled layout.
			7 -> {
				val request = first as AdRequestConfig
				val onAdLoaded = second as () -> Any?
				val loadState = third as MutableValue
				val adView = p1 as BannerAdView
				// The ad loads immediately only if the view is laid out with no layout pending.
				// Otherwise a layout-change listener holding the same request and callbacks defers
				// the load.
				if (adView.isLaidOut && !adView.isLayoutRequested) {
					adView.setAdListener(com.google.ads.mediation.e_2(1, onAdLoaded, loadState))
					adView.loadAd(request)
				} else {
					adView.addOnLayoutChangeListener(DeferredAdLoader(adView, request, onAdLoaded, loadState))
				}
			}
			// Kind 8 sets up the player's like button from the item's like state.
			8 -> {
				val changeAction = first as PlayerItem
				val accessibilityService = second as IPlayerItemButtonStyle
				val sharedVideoListener = third as VideoPlayerController
				val likeAction = p1 as PlayerControlsBinding
				val likeButton: ImageView = likeAction.likeButton
				val liveSocket2 = PlayerItemLikes.likeState(changeAction)
				// Selected state, accessibility text and click listener are set only when a like
				// state exists. The description offers the opposite action: "unlike" when the item
				// is already liked.
				if (liveSocket2 != null) {
					likeButton.setSelected(liveSocket2.isLiked())
					likeButton.setContentDescription(
						if (liveSocket2.isLiked()) likeButton.getContext().getString(R.string.blaze_accessibility_unlike_video)
						else likeButton.getContext().getString(R.string.blaze_accessibility_like_video)
					)
					likeButton.setOnClickListener(
						com.lansano.otpublishers.headless.UI.adapter.j_2(liveSocket2, likeButton, accessibilityService, sharedVideoListener, 4)
					)
				}
				// The button style is applied whether or not a like state exists.
				likeButton.setPlayerButtonUi(accessibilityService, itemType = changeAction.itemType)
			}
			// Kind 9 styles the seek bar. It does nothing unless a seek bar style is given and
			// marked visible.
			9 -> {
				val seekBarStyle = first as BlazeVideosPlayerSeekBarStyle?
				val videoSeekBarListener = second as VideoPlayerController
				val liveSocket = third as PlayerItem
				val container = p1 as PlayerControlsBinding
				if (seekBarStyle != null) {
					val blazeDefaultTimeBar: BlazeDefaultTimeBar = videoSeekBarListener.binding.timeBar
					if (seekBarStyle.isVisible) {
						// Each playing and paused attribute is copied separately, so the bar can
						// look different in each state. Sizes and radii are converted with toPx
						// first.
						blazeDefaultTimeBar.setScrubberPlayingColor(seekBarStyle.playingState.thumbColor)
						val listeners = blazeDefaultTimeBar.m0
						blazeDefaultTimeBar.setScrubberPausedColor(seekBarStyle.pausedState.thumbColor)
						blazeDefaultTimeBar.setUnplayedPausedColor(seekBarStyle.pausedState.backgroundColor)
						blazeDefaultTimeBar.setUnplayedPlayingColor(seekBarStyle.playingState.backgroundColor)
						blazeDefaultTimeBar.setPlayedPaintPlayingColor(seekBarStyle.playingState.progressColor)
						blazeDefaultTimeBar.setPlayedPaintPausedColor(seekBarStyle.pausedState.progressColor)
						blazeDefaultTimeBar.setBarPlayingHeight(seekBarStyle.playingState.height.toPx)
						blazeDefaultTimeBar.setBarPausedHeight(seekBarStyle.pausedState.height.toPx)
						blazeDefaultTimeBar.setScrubberPausedSize(seekBarStyle.pausedState.thumbSize.toPx)
						blazeDefaultTimeBar.setScrubberPlayingSize(seekBarStyle.playingState.thumbSize.toPx)
						blazeDefaultTimeBar.setPlayingScrubberIsVisible(seekBarStyle.playingState.isThumbVisible)
						blazeDefaultTimeBar.setPausedScrubberIsVisible(seekBarStyle.pausedState.isThumbVisible)
						blazeDefaultTimeBar.setPlayingSeekbarIsVisible(seekBarStyle.playingState.isVisible)
						blazeDefaultTimeBar.setPausedSeekbarIsVisible(seekBarStyle.pausedState.isVisible)
						blazeDefaultTimeBar.setSeekbarPlayingCornerRadius(seekBarStyle.playingState.cornerRadius.toPx)
						blazeDefaultTimeBar.setSeekbarPausedCornerRadius(seekBarStyle.pausedState.cornerRadius.toPx)
						MarginUtils.setBottomMargin(blazeDefaultTimeBar, seekBarStyle.bottomMargin.toPx)
						HorizontalMargins.setMarginStart(blazeDefaultTimeBar, seekBarStyle.horizontalMargin.toPx)
						HorizontalMargins.setMarginEnd(blazeDefaultTimeBar, seekBarStyle.horizontalMargin.toPx)
						val playingThumbImageResId = seekBarStyle.playingState.thumbImageResId
						// A thumb image is set only when a resource id is given, so a missing id
						// keeps the bar's current thumb.
						if (playingThumbImageResId != null) {
							blazeDefaultTimeBar.setPlayingThumbImage(playingThumbImageResId)
						}
						val pausedThumbImageResId = seekBarStyle.pausedState.thumbImageResId
						if (pausedThumbImageResId != null) {
							blazeDefaultTimeBar.setPausedThumbImage(pausedThumbImageResId)
						}
						// Any earlier seek listener is removed before the new one is added and
						// stored on the controller, so repeated styling leaves only one listener
						// attached.
						val y3Var = videoSeekBarListener.seekListener
						if (y3Var != null) {
							listeners.remove(y3Var)
						}
						val y3Var2 = SeekBarListener(videoSeekBarListener)
						videoSeekBarListener.seekListener = y3Var2
						listeners.add(y3Var2)
						val seekBarSize: BlazeVideosPlayerStyle? = videoSeekBarListener.playerStyle()
						// The bar is shown only for an active item whose player style has a
						// visible seek bar with at least one visible state. In every other case it
						// is GONE, including when the player style is null.
						val isPlaying = liveSocket.state is PlayerItem.Mode.Active
						val isVisible = seekBarSize?.seekBar?.isVisible == true
						val isPlayingStateVisible = seekBarSize?.seekBar?.playingState?.isVisible == true
						val isPausedStateVisible = seekBarSize?.seekBar?.pausedState?.isVisible == true
						blazeDefaultTimeBar.setVisibility(
							if (isPlaying && isVisible && (isPlayingStateVisible || isPausedStateVisible)) View.VISIBLE else View.GONE
						)
					}
				}
			}
			// Kind 10 fills a context menu from MenuData. Each entry type adds at most one
			// component, and entries of any other type are skipped.
			10 -> {
				val actions = first as MenuData
				val error = second as Context?
				val highlightsHelper = third as MenuController
				val lazyListScope = p1 as MenuBuilder
				val action = actions.entries as List<*>
				val size = action.size
				for (i in 0 until size) {
					val entry = action[i] as MenuEntry
					if (entry is IconMenuEntry) {
						val label = MenuLabel(entry, 7)
						// An icon is attached only when the entry has a non-zero icon resource.
						val icon = if (entry.iconRes != 0) {
							ComposableBlock(MenuIcon(entry, 0), true, -1930700965)
						} else {
							null
						}
						MenuBuilder.addItem(lazyListScope, label, icon, MenuClickHandler(18, entry, highlightsHelper), 6)
					} else if (entry is ClassificationMenuEntry) {
						// Classification entries need API 28 or newer and a non-null Context. If
						// either is missing, the entry adds nothing.
						if (Build.VERSION.SDK_INT >= 28) {
							if (error != null) {
								val actionIndex = entry.actionIndex
								val textClassification = entry.classification
								// A negative actionIndex uses the classification itself for label,
								// optional icon and click. Any other index picks that RemoteAction
								// from its actions.
								if (actionIndex < 0) {
									val label = MenuLabel(textClassification, 8)
									val drawable: Drawable? = textClassification.icon
									val icon = if (drawable != null) {
										ComposableBlock(MenuIcon(drawable, 1), true, -1123224187)
									} else {
										null
									}
									MenuBuilder.addItem(lazyListScope, label, icon, MenuClickHandler(19, error, textClassification), 6)
								} else {
									val remoteAction: RemoteAction = textClassification.actions[actionIndex]
									val isFirstAction = actionIndex == 0
									val label = MenuLabel(remoteAction, 9)
									// The first remote action always shows its icon. Later ones
									// show it only when shouldShowIcon returns true.
									val icon = if (!isFirstAction && !remoteAction.shouldShowIcon()) {
										null
									} else {
										ComposableBlock(MenuIcon(remoteAction, 2), true, -1261173016)
									}
									MenuBuilder.addItem(lazyListScope, label, icon, RemoteActionClick(remoteAction, 2), 6)
								}
							}
						}
					} else if (entry is SeparatorEntry) {
						// Separators add a divider directly to the components instead of going
						// through addItem.
						lazyListScope.components.add(MenuDivider.INSTANCE)
					}
				}
			}
			// Kind 11 builds the home-screen widget list into the LazyScope passed as p1.
			11 -> {
				return buildWidgetItems(p1)
			}
			else -> {
				// Any kind outside 0 to 11 links a constrained element below controller, 12 units
				// down.
				val controller = first as LayoutRef
				val viewContainer2 = second as ScreenConfig
				val anchorRef = third as LayoutRef
				val event = p1 as ConstraintBlock
				val pair = event.parent
				VerticalLinker.linkTo(event.top, controller.bottom, 12f, 4)
				val start: HorizontalAnchor = event.start
				val layoutMode = viewContainer2.layoutMode
				// In compact layouts the start attaches to anchorRef's end with margin 8.
				// Otherwise it attaches to the parent's start with margin 16.
				HorizontalLinker.linkTo(
					start,
					if (LayoutMode.isCompact(layoutMode)) anchorRef.end else pair.start,
					if (LayoutMode.isCompact(viewContainer2.layoutMode)) 8f else 16f,
					4
				)
				HorizontalLinker.linkTo(event.end, pair.end, 8f, 4)
				// The width wraps its content between the linked anchors, and the height uses
				// "spread".
				event.setWidth(SizeSpec(null, "wrap"))
				event.setHeight(SizeSpec(null, "spread"))
			}
		}
		// Every branch except kinds 4 and 11 ends here with Unit.
		return Unit
	}

}
