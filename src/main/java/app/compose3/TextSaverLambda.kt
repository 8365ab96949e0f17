/*
 * Implements one two-argument function whose behavior is picked by an integer kind fixed at
 * construction, so a single class serves many call sites. Kinds 0 to 4 take a UiComposer and an
 * Int of change flags and run a composable body, returning Unit. Every other kind takes a
 * SaverScope and a value and turns the value into a storable form: a primitive, a String, a list
 * or false. Nested values go through ValueCodecs.save with the matching saver, so one saved form
 * can be built from several others. Each branch casts its arguments first, so an argument of the
 * wrong type fails with a cast exception before any work is done.
 */
package app.compose3

import app.codec.AnnotationKind
import app.codec2.ElementValue
import app.codec2.FocusRemoved
import app.codec2.FocusRequested
import app.codec2.ListValue
import app.codec2.LongValue
import app.codec.ParagraphValue
import app.codec.SpanValue
import app.codec.StringValue
import app.codec.UrlValue
import app.codec2.ValueCodecs
import app.codec.VerbatimTtsValue
import app.durations.DurationValue
import app.functions.BinaryFunction
import app.graphics.ColorUtils
import app.graphics.DrawStyle
import app.locale.LanguageList
import app.locale.LanguageTag
import app.player.LoadingIndicator
import app.runtime.ComposeFlags
import app.runtime.ComposerState
import app.runtime.UiComposer
import app.ui.SaverScope
import app.units.TimeValue
import app.units.UnitType
import app.util4.UtilityBase
import app.values.FloatBox
import app.values.FloatIntIntTriple
import app.values.FloatPair
import app.values.FloatWrapper
import app.values.IntBox
import app.values.IntCount
import app.values.IntHolder
import app.values.IntOption
import app.values.IntValue
import app.values.IntWrapper
import app.values.LongPair
import app.video.CircuitInfoComposables
import app.wrappers.CountWrapper
import app.wrappers.DefaultWrapper
import app.wrappers.IndexWrapper
import ui.compose.SkeletonCard

/**
 * kind is set once and never changed, so each instance always runs the same branch of invoke.
 */
class TextSaverLambda(val kind: Int) : BinaryFunction {

    // The first argument is ignored; only the kind is kept.
    constructor(unused: Int, kind: Int) : this(kind)

    /**
     * Kinds 0 to 28 have their own branches; any other kind, negative ones included, reaches the
     * last branch and is treated as an IntHolder saver.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as UiComposer
                p2 as Int
                // The incoming flags are cast but not used; the call always passes
                // updateChangedFlags(1) in their place.
                ComposablePreviews.Preview(ComposeFlags.updateChangedFlags(1), composer)
                return Unit
            }
            1 -> {
                val composer = p1 as UiComposer
                p2 as Int
                CircuitInfoComposables.CircuitInfo(ComposeFlags.updateChangedFlags(1), composer)
                return Unit
            }
            2 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // Only the low two bits matter: changed = 2 gives dirty false and changedBit 0,
                // while changed = 3 gives dirty true and changedBit 1, and shouldRun decides from
                // these.
                val dirty = (changed and 3) != 2
                val changedBit = changed and 1
                val state = composer as ComposerState
                if (state.shouldRun(changedBit, dirty)) {
                    SkeletonCard.Content(0, composer)
                } else {
                    // Each call either emits the content or calls skipGroup, never both.
                    state.skipGroup()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // Same flag handling and content as kind 2.
                val dirty = (changed and 3) != 2
                val changedBit = changed and 1
                val state = composer as ComposerState
                if (state.shouldRun(changedBit, dirty)) {
                    SkeletonCard.Content(0, composer)
                } else {
                    state.skipGroup()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as UiComposer
                p2 as Int
                // Passes 7 rather than 1 as the changed flags, unlike kinds 0 and 1.
                LoadingIndicator.Content(ComposeFlags.updateChangedFlags(7), composer)
                return Unit
            }
            5 -> {
                val scope = p1 as SaverScope
                val value = p2 as ListValue
                // Two-element list: the text as it is, then the elements saved through
                // elementListSaver.
                return UtilityBase.listOf(value.text, ValueCodecs.save(value.elements, ValueCodecs.elementListSaver, scope))
            }
            6 -> {
                p1 as SaverScope
                // Unwraps a single field; kinds 9, 11, 15 to 19, 28 and the last branch do the
                // same for their own wrapper types.
                return (p2 as IntWrapper).value
            }
            7 -> {
                p1 as SaverScope
                val pair = p2 as FloatPair
                // Order is first, second, so a restorer must read the two floats by position.
                return UtilityBase.listOf(pair.first, pair.second)
            }
            8 -> {
                val scope = p1 as SaverScope
                val pair = p2 as LongPair
                // Each long is wrapped in TimeValue so the same timeValueSaver handles both,
                // giving a two-entry list in first, second order.
                val saver = ValueCodecs.timeValueSaver
                return UtilityBase.listOf(
                    ValueCodecs.save(TimeValue(pair.first), saver, scope),
                    ValueCodecs.save(TimeValue(pair.second), saver, scope)
                )
            }
            9 -> {
                p1 as SaverScope
                return (p2 as CountWrapper).value
            }
            10 -> {
                val scope = p1 as SaverScope
                val link = p2 as FocusRequested
                // URL first, then the styles saved through stylesSaver; kind 21 uses the same
                // layout with a tag in place of the URL.
                return UtilityBase.listOf(link.url, ValueCodecs.save(link.styles, ValueCodecs.stylesSaver, scope))
            }
            11 -> {
                p1 as SaverScope
                return (p2 as FloatWrapper).value
            }
            12 -> {
                val scope = p1 as SaverScope
                val list = p2 as List<ElementValue>
                // Presized to the list length and walked by index, so order is kept and an empty
                // list yields an empty ArrayList.
                val saved = ArrayList<Any?>(list.size)
                val size = list.size
                for (index in 0 until size) {
                    saved.add(ValueCodecs.save(list[index], ValueCodecs.elementSaver, scope))
                }
                return saved
            }
            13 -> {
                p1 as SaverScope
                // Example: packed 0x0000000500000003 gives [5, 3]; a low half of 0xFFFFFFFF
                // becomes -1 after toInt.
                val value = p2 as LongValue
                // The packed long holds two ints: high 32 bits first, low 32 bits second.
                return UtilityBase.listOf((value.packed shr 32).toInt(), (value.packed and 0xffffffffL).toInt())
            }
            14 -> {
                val scope = p1 as SaverScope
                val style = p2 as DrawStyle
                // Three entries in color, offset, radius order; the first two go through their
                // savers and radius is stored as it is.
                return UtilityBase.listOf(
                    ValueCodecs.save(ColorUtils(style.color), ValueCodecs.colorSaver, scope),
                    ValueCodecs.save(DurationValue(style.offset), ValueCodecs.durationSaver, scope),
                    style.radius
                )
            }
            15 -> {
                p1 as SaverScope
                return (p2 as IntValue).value
            }
            16 -> {
                p1 as SaverScope
                return (p2 as IntCount).value
            }
            17 -> {
                p1 as SaverScope
                return (p2 as IntOption).value
            }
            18 -> {
                p1 as SaverScope
                return (p2 as IndexWrapper).value
            }
            19 -> {
                p1 as SaverScope
                return (p2 as DefaultWrapper).value
            }
            20 -> {
                val scope = p1 as SaverScope
                val value = p2 as TimeValue
                // A value equal to UNSPECIFIED is saved as false instead of a list, so the two
                // cases differ by type.
                val unspecified = TimeValue.UNSPECIFIED
                val result: Any?
                if (TimeValue.areEqual(value.packedValue, unspecified)) {
                    result = false
                } else {
                    // Otherwise the numeric part and the unit type, the latter saved through
                    // unitTypeSaver, form a two-element list.
                    result = UtilityBase.listOf(
                        TimeValue.valueOf(value.packedValue),
                        ValueCodecs.save(UnitType(TimeValue.typeOf(value.packedValue)), ValueCodecs.unitTypeSaver, scope)
                    )
                }
                return result
            }
            21 -> {
                val scope = p1 as SaverScope
                val clickable = p2 as FocusRemoved
                return UtilityBase.listOf(clickable.tag, ValueCodecs.save(clickable.styles, ValueCodecs.stylesSaver, scope))
            }
            22 -> {
                p1 as SaverScope
                val type = (p2 as UnitType).packedValue
                // Only two packed unit types are mapped, to 0 and 1; any other value is saved as
                // false.
                return if (UnitType.areEqual(type, 8589934592L)) 0 else if (UnitType.areEqual(type, 4294967296L)) 1 else false
            }
            23 -> {
                p1 as SaverScope
                val offset = p2 as DurationValue
                // A value equal to this constant is saved as false; any other is split by raw bits
                // into two floats, high half first, e.g. 0x3F80000040000000 gives [1.0, 2.0].
                return if (DurationValue.areEqual(offset.packedValue, 9205357640488583168L)) {
                    false
                } else {
                    UtilityBase.listOf(
                        Float.fromBits((offset.packedValue shr 32).toInt()),
                        Float.fromBits((offset.packedValue and 0xffffffffL).toInt())
                    )
                }
            }
            24 -> {
                val scope = p1 as SaverScope
                val range = p2 as ElementValue
                val item = range.item
                // An item whose type is not listed throws UnsupportedOperationException before
                // anything is saved.
                val annotationKind = when (item) {
                    is ParagraphValue -> AnnotationKind.Paragraph
                    is SpanValue -> AnnotationKind.Span
                    is VerbatimTtsValue -> AnnotationKind.VerbatimTts
                    is UrlValue -> AnnotationKind.Url
                    is FocusRequested -> AnnotationKind.Link
                    is FocusRemoved -> AnnotationKind.Clickable
                    is StringValue -> AnnotationKind.String
                    else -> throw UnsupportedOperationException()
                }
                // Each kind uses its own saver, except String, whose raw value is stored directly.
                val saved = when (annotationKind) {
                    AnnotationKind.Paragraph -> ValueCodecs.save(item as ParagraphValue, ValueCodecs.paragraphSaver, scope)
                    AnnotationKind.Span -> ValueCodecs.save(item as SpanValue, ValueCodecs.spanSaver, scope)
                    AnnotationKind.VerbatimTts -> ValueCodecs.save(item as VerbatimTtsValue, ValueCodecs.verbatimTtsSaver, scope)
                    AnnotationKind.Url -> ValueCodecs.save(item as UrlValue, ValueCodecs.urlSaver, scope)
                    AnnotationKind.Link -> ValueCodecs.save(item as FocusRequested, ValueCodecs.focusRequestedSaver, scope)
                    AnnotationKind.Clickable -> ValueCodecs.save(item as FocusRemoved, ValueCodecs.focusRemovedSaver, scope)
                    AnnotationKind.String -> (item as StringValue).value
                }
                // Five entries in fixed order: kind, saved item, start, end, tag; a restorer
                // depends on these positions.
                return UtilityBase.listOf(annotationKind, saved, range.start, range.end, range.tag)
            }
            25 -> {
                val scope = p1 as SaverScope
                val tags = (p2 as LanguageList).tags
                // Same loop as kind 12, saving each language tag in order through
                // languageTagSaver.
                val saved = ArrayList<Any?>(tags.size)
                val size = tags.size
                for (index in 0 until size) {
                    saved.add(ValueCodecs.save(tags[index], ValueCodecs.languageTagSaver, scope))
                }
                return saved
            }
            26 -> {
                p1 as SaverScope
                // Saved as the String from the locale's toLanguageTag.
                return (p2 as LanguageTag).locale.toLanguageTag()
            }
            27 -> {
                val scope = p1 as SaverScope
                val triple = p2 as FloatIntIntTriple
                // Each component is boxed and saved through its own saver, giving a list in first,
                // second, third order.
                return UtilityBase.listOf(
                    ValueCodecs.save(FloatBox(triple.first), ValueCodecs.floatBoxSaver, scope),
                    ValueCodecs.save(IntHolder(triple.second), ValueCodecs.intHolderSaver, scope),
                    ValueCodecs.save(IntBox(triple.third), ValueCodecs.intBoxSaver, scope)
                )
            }
            28 -> {
                p1 as SaverScope
                return (p2 as FloatBox).value
            }
            else -> {
                p1 as SaverScope
                return (p2 as IntHolder).value
            }
        }
    }

}
