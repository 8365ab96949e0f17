/*
 * Turns saved values back into live objects, one kind per case, and the decoder's single `invoke`
 * dispatches on the case index fixed at construction. Most composite cases take a positional list,
 * decode each slot with the matching codec from `ValueCodecs` or `ParagraphCodecs`, and pass the
 * results to a constructor. Optional slots treat `false` and `null` alike as absent, while
 * required slots fail on a cast when they are missing. Later cases are not decoders: they read a
 * member, delegate to another function, or only type-check the value and return `Unit`.
 */
package app.codec2

import android.widget.FrameLayout
import animation.AnimatedContentScope
import animation.ContentTransitions
import animation.TransitionEffects
import app.auth.HeaderToken
import app.callbacks.CallbackTarget
import app.event.BroadcastEntity
import app.geometry.DurationValue
import app.locale.LanguageList
import app.locale.LanguageTag
import app.sorting.UnexpectedResultException
import app.strings.StringConcat
import app.text.AlignValue
import app.text.CountValue
import app.text.LayoutValue
import app.ui.style.DrawStyle
import app.ui.style.ElementSize
import app.ui.style.FloatValue
import app.ui.style.IntCount
import app.ui.style.IntHolder
import app.ui.style.IntOption
import app.ui.style.IntSlot
import app.ui.style.IntSpan
import app.ui.style.IntTag
import app.ui.style.IntValue
import app.ui.style.LineStyle
import app.ui.style.LongPair
import app.ui.style.OffsetStyle
import app.ui.style.TransformStyle
import app.ui2.ColorUtils
import app.ui2.ColorValue
import app.ui2.StyleEffect
import app.units.TimeUnit2
import app.units.TimeValue
import app.interop.CommonUtils
import com.ixsafen.fenrinex.features.moments.models.ui.MomentModel
import com.ixsafen.fenrinex.features.videos.inline.compose.BlazeVideosInlinePlayerComposeStateHandler
import com.ixsafen.fenrinex.shared.results.BlazeResult
import io.ktor.http.auth.HttpAuthHeaderKt

/**
 * Rebuilds values from their saved form; [caseIndex] selects which kind of value is restored.
 * A saved `false` stands for "no value" in most of the saved forms.
 */
class ValueDecoder(
    @JvmField val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Every branch casts its input to the exact type it expects, so a value saved under a
     * different case fails with a cast exception.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            // `false` gives the unset time. Otherwise slot 1 must be present: a `null` there fails
            // the non-null `TimeUnit2` cast. Its packed value is combined with the float in slot 0
            // by `CommonUtils.withFloatBits`.
            0 -> if (value == false) TimeValue(TimeValue.UNSET)
            else {
                val list = value as List<Any?>
                val factor = list[0] as Float
                val unitConstant = list[1]?.let { ValueCodecs.timeCodec.decode(it) } as TimeUnit2
                TimeValue(CommonUtils.withFloatBits(unitConstant.value, factor))
            }
            // Only the saved indices 0 and 1 map to distinct units. Any other input, `null`
            // included, falls through to `TimeUnit2(0L)`.
            1 -> when (value) {
                0 -> TimeUnit2(8589934592L)
                1 -> TimeUnit2(4294967296L)
                else -> TimeUnit2(0L)
            }
            // With two floats the layout is high word then low word, so 1.0f (bits 0x3F800000) and
            // 2.0f (bits 0x40000000) give 0x3F80000040000000. The low word is masked to 32 bits
            // because a negative raw-bit Int such as -1.0f's would otherwise sign-extend and
            // overwrite the high half.
            2 -> if (value == false) DurationValue(9205357640488583168L)
            else {
                val list = value as List<Any?>
                val first = list[0] as Float
                val second = list[1] as Float
                // both floats packed into one long: the first in the high bits, the second in the low bits
                DurationValue((first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL))
            }
            // A `false` or `null` entry decodes to `null`, which the non-null `LanguageTag` cast
            // then rejects. Every entry of the saved list must therefore be present.
            3 -> {
                val list = value as List<Any?>
                LanguageList(list.map { item ->
                    (if (item == false || item == null) null
                    else (ValueCodecs.languageCodec.decoder as (Any) -> Any?)(item)) as LanguageTag
                })
            }
            4 -> LanguageTag(value as String)
            // Slot 0 is a required string key. Slot 1 is optional and decodes to a nullable
            // holder. The third constructor argument is always `null`.
            5 -> {
                val list = value as List<Any?>
                val layoutPathKey = list[0] as String
                val itemGroups = list[1]
                FocusRemoved(
                    layoutPathKey,
                    (if (itemGroups == false || itemGroups == null) null
                    else (ValueCodecs.itemGroupCodec.decoder as (Any) -> Any?)(itemGroups)) as CampaignHolder?,
                    null,
                )
            }
            // The three slots are nested saved forms, each decoded by its own codec and then
            // unwrapped to its raw value. A `null` slot fails the non-null cast.
            6 -> {
                val list = value as List<Any?>
                ElementSize(
                    (list[0]?.let { ValueCodecs.floatCodec.decode(it) } as FloatValue).value,
                    (list[1]?.let { ValueCodecs.intCodec.decode(it) } as IntHolder).value,
                    (list[2]?.let { ValueCodecs.intOptionCodec.decode(it) } as IntSpan).value,
                )
            }
            // The float goes through `FloatValue.validate` before being wrapped, so any check
            // there runs on every decode of this case.
            7 -> {
                val floatValue = value as Float
                FloatValue.validate(floatValue)
                FloatValue(floatValue)
            }
            8 -> IntHolder(value as Int)
            // The list layout is [kind, payload, key, index, tag]. The kind's ordinal picks which
            // codec decodes the payload in slot 1. Every payload cast is non-null, so an absent
            // payload fails.
            9 -> {
                val list = value as List<Any?>
                val kind = list[0] as ValueKind
                val elementKey = list[2] as Int
                val indexInParent = list[3] as Int
                val tag = list[4] as String
                when (kind.ordinal) {
                    0 -> ElementValue(
                        tag, elementKey, indexInParent,
                        list[1].let { if (it == false || it == null) null else (ValueCodecs.modalCodec.decoder as (Any) -> Any?)(it) } as ModalContentState,
                    )
                    1 -> ElementValue(
                        tag, elementKey, indexInParent,
                        list[1].let { if (it == false || it == null) null else (ValueCodecs.ctaCodec.decoder as (Any) -> Any?)(it) } as CtaLayoutListener,
                    )
                    2 -> ElementValue(
                        tag, elementKey, indexInParent,
                        list[1].let { if (it == false || it == null) null else (ValueCodecs.subtypeCodec.decoder as (Any) -> Any?)(it) } as ValueSubtype,
                    )
                    3 -> ElementValue(
                        tag, elementKey, indexInParent,
                        list[1].let { if (it == false || it == null) null else (ValueCodecs.elementCodec.decoder as (Any) -> Any?)(it) } as EventKind,
                    )
                    4 -> ElementValue(
                        tag, elementKey, indexInParent,
                        list[1].let { if (it == false || it == null) null else (ValueCodecs.focusRequestedCodec.decoder as (Any) -> Any?)(it) } as SeekState,
                    )
                    5 -> ElementValue(
                        tag, elementKey, indexInParent,
                        list[1].let { if (it == false || it == null) null else (ValueCodecs.focusRemovedCodec.decoder as (Any) -> Any?)(it) } as FocusRemoved,
                    )
                    // For this kind the payload is a plain string wrapped directly, with no codec.
                    // Any ordinal past this one throws `UnexpectedResultException`.
                    6 -> ElementValue(tag, elementKey, indexInParent, CampaignView(list[1] as String))
                    else -> throw UnexpectedResultException(11)
                }
            }
            10 -> IntSpan(value as Int)
            11 -> ValueSubtype(value as String)
            12 -> EventKind(value as String)
            // Nine slots in all. Slots 0, 1, 2 and 7 are required and unwrapped to raw values, and
            // slots 3, 4, 5 and 8 may be absent and stay nullable. Slot 6 is decoded as optional
            // but then cast to a non-null `IntSlot`, so it must be present.
            13 -> {
                val list = value as List<Any?>
                ModalContentState(
                    (list[0]?.let { ValueCodecs.intValueCodec.decode(it) } as IntValue).value,
                    (list[1]?.let { ValueCodecs.intOptionCodec2.decode(it) } as IntOption).value,
                    (list[2]?.let { ValueCodecs.timeValueCodec.decode(it) } as TimeValue).value,
                    list[3].let { if (it == false || it == null) null else (ValueCodecs.longPairCodec.decoder as (Any) -> Any?)(it) } as LongPair?,
                    list[4].let { if (it == false || it == null) null else (ParagraphCodecs.listenerCodec.decoder as (Any) -> Any?)(it) } as StoryUpdateLambda?,
                    list[5].let { if (it == false || it == null) null else (ValueCodecs.indexCodec.decoder as (Any) -> Any?)(it) } as ElementSize?,
                    (list[6].let { if (it == false || it == null) null else (ParagraphCodecs.intCodec2.decoder as (Any) -> Any?)(it) } as IntSlot).value,
                    (list[7]?.let { ValueCodecs.intCountCodec.decode(it) } as IntCount).value,
                    list[8].let { if (it == false || it == null) null else (ParagraphCodecs.defaultCodec.decoder as (Any) -> Any?)(it) } as DrawStyle?,
                )
            }
            // Slots 0 and 11 are colours with three cases: `false` yields `ColorValue.UNSET`, an
            // Int is converted by `ColorUtils.fromInt`, and `null` fails the `!!`.
            14 -> {
                val list = value as List<Any?>
                val colorValue = list[0]
                val color = (if (colorValue != null) {
                    if (colorValue == false) ColorValue(ColorValue.UNSET) else ColorValue(ColorUtils.fromInt(colorValue as Int))
                } else null)!!.value
                // Font size and spacing (slot 7) are required time values, so a missing entry
                // fails the non-null cast.
                val fontSize = (list[1]?.let { ValueCodecs.timeValueCodec.decode(it) } as TimeValue).value
                val count = list[2].let { if (it == false || it == null) null else (ValueCodecs.countCodec.decoder as (Any) -> Any?)(it) } as CountValue?
                val layout = list[3].let { if (it == false || it == null) null else (ValueCodecs.layoutCodec.decoder as (Any) -> Any?)(it) } as LayoutValue?
                val align = list[4].let { if (it == false || it == null) null else (ValueCodecs.alignCodec.decoder as (Any) -> Any?)(it) } as AlignValue?
                val title = list[6] as String?
                val spacing = (list[7]?.let { ValueCodecs.timeValueCodec.decode(it) } as TimeValue).value
                // Slots 8 to 10 are optional styles that stay `null` when absent. Slot 5 is never
                // read, and the sixth constructor argument is always `null`.
                val offset = list[8].let { if (it == false || it == null) null else (ValueCodecs.defaultCodec2.decoder as (Any) -> Any?)(it) } as OffsetStyle?
                val transform = list[9].let { if (it == false || it == null) null else (ValueCodecs.defaultCodec3.decoder as (Any) -> Any?)(it) } as TransformStyle?
                val languages = list[10].let { if (it == false || it == null) null else (ValueCodecs.languageListCodec.decoder as (Any) -> Any?)(it) } as LanguageList?
                val backgroundValue = list[11]
                // Same three-way colour rule as slot 0: `false` gives unset, an Int gives a
                // colour, and `null` throws.
                val background = (if (backgroundValue != null) {
                    if (backgroundValue == false) ColorValue(ColorValue.UNSET) else ColorValue(ColorUtils.fromInt(backgroundValue as Int))
                } else null)!!.value
                val lineStyle = list[12].let { if (it == false || it == null) null else (ValueCodecs.lineStyleCodec.decoder as (Any) -> Any?)(it) } as LineStyle?
                val effect = list[13].let { if (it == false || it == null) null else (ValueCodecs.effectCodec.decoder as (Any) -> Any?)(it) } as StyleEffect?
                CtaLayoutListener(
                    color, fontSize, count, layout, align, null, title, spacing,
                    offset, transform, languages, background, lineStyle, effect, 49184,
                )
            }
            // Slot 0 must be a Boolean. Slot 1 goes through the optional-decode path but is cast
            // non-null, so it must be present before its raw value is taken.
            15 -> {
                val list = value as List<Any?>
                val isPinnedItem = list[0] as Boolean
                val categoryTags = list[1].let { if (it == false || it == null) null else (ParagraphCodecs.textDecorationCodec.decoder as (Any) -> Any?)(it) } as TextDecorationValue
                StoryUpdateLambda(categoryTags.value, isPinnedItem)
            }
            16 -> TextDecorationValue(value as Int)
            17 -> IntSlot(value as Int)
            // Same shape as case 15: a required nested tag in slot 0 is unwrapped, and a Boolean
            // is read from slot 1.
            18 -> {
                val list = value as List<Any?>
                val group = list[0].let { if (it == false || it == null) null else (ParagraphCodecs.intTagCodec.decoder as (Any) -> Any?)(it) } as IntTag
                DrawStyle(group.value, list[1] as Boolean)
            }
            19 -> IntTag(value as Int)
            // The result depends entirely on `HttpAuthHeaderKt.a` given the header token.
            20 -> HttpAuthHeaderKt.a(value as HeaderToken)
            21 -> (value as MomentModel).k
            22 -> (value as MomentModel).m
            // The frame layout is only type-checked. Nothing is read from it and the result is
            // `Unit`.
            23 -> {
                value as FrameLayout
                Unit
            }
            // The result comes from the state handler's function applied to the result value.
            24 -> BlazeVideosInlinePlayerComposeStateHandler.a(value as BlazeResult)
            // The scope is only type-checked. Each side of the transition pairs an effect built
            // with `null` and 3 with its default effect.
            25 -> {
                value as AnimatedContentScope
                ContentTransitions.of(
                    TransitionEffects.enter(null, 3).combine(TransitionEffects.enterDefault()),
                    TransitionEffects.exit(null, 3).combine(TransitionEffects.exitDefault()),
                )
            }
            // Prefixes the entity id, so an id of "42" gives "broadcast-42".
            26 -> {
                val broadcastEntity = value as BroadcastEntity
                StringConcat.join("broadcast-", broadcastEntity.id)
            }
            // As with case 23, the listener is only type-checked and `Unit` is returned.
            27 -> {
                value as SeekBarListener
                Unit
            }
            // Identical to case 27: a type check on the listener and a `Unit` result.
            28 -> {
                value as SeekBarListener
                Unit
            }
            else -> {
                // Every case index above 28, or a negative one, lands here and requires a
                // `CallbackTarget`.
                value as CallbackTarget
                Unit
            }
        }
    }
}
