/*
 * Static helpers collected in the companion of an abstract class, whose own abstract members
 * describe offsets, margins and swipe decisions for a view inside a CoordinatorLayout. They fall
 * into groups: subtitle cue segmentation, where emitRange drives emitSegment; attribute
 * conversion; walks over group tables through a reader or writer (collectNodes, collectChildren,
 * findNodeIndex); TextView styling, where applyTitleStyle, applyTextStyle and applyLinkStyle go
 * through applyFontFamily, applyTextSize and applyTextAlignment; custom player buttons; parcel,
 * Base64 and JSON I/O; and Compose, navigation and theme setup. The helpers share no mutable
 * state. Some must be used in pairs: readNullableParcelable reads the marker that
 * writeNullableParcelable writes, and applyCustomButtonVisibility finds views by the tag that
 * createCustomButtonView sets.
 */
package app.util6

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.coordinatorlayout.widget.CoordinatorLayout

import click.ClickHandler

import com.ixsafen.fenrinex.style.players.IPlayerCustomActionButton
import com.ixsafen.fenrinex.style.players.IPlayerItemButtonStyle
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import com.fennovex.officialmotogp.common_data.response.ErrorResponseDTO
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration

import filters.FilterItem
import filters.GroupFilterItem
import filters.OptionFilterItem
import filters.PrimaryFilterItem
import filtertype.DefaultFilterType

import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

import java.lang.reflect.Field
import java.util.Collections
import java.util.regex.Pattern

import keys.KeyFactory
import launcher.LauncherRegistrationEffect
import modifiers.ClickModifierBlock

import org.json.JSONObject

import systemui.ApplyStatusBarColor

import theme.AppShapes
import theme.AppTypography
import theme.DarkColorScheme
import theme.LightColorScheme
import theme.LocalThemeState
import theme.ThemeState

abstract class SharedUtils {
    companion object {
        @JvmField
        val DEFAULT_FLAG: Int = 0

        /**
         * Emits one cue segment starting at the event index: the cues active at that event's time,
         * lasting until the next event's time. An event with no cues emits nothing. A non-empty
         * last event throws IllegalStateException because no later time bounds its duration. A
         * zero or negative gap between the two times is skipped. Example: times 10 and 25 at index
         * and index+1 give a segment starting at 10 that lasts 15.
         */
        @JvmStatic
        fun emitSegment(subtitle: d9.d_2, index: Int, consumer: g7.d_2) {
            val start: Long = subtitle.q(index)
            val tags: List<*> = subtitle.j(start)
            if (!tags.isEmpty()) {
                if (index == subtitle.r() - 1) {
                    throw IllegalStateException()
                }
                val duration = subtitle.q(index + 1) - subtitle.q(index)
                if (duration > 0L) {
                    consumer.accept(d9.a_2(tags, start, duration))
                }
            }
        }

        /**
         * Converts keyed values into an attribute set. The type is taken from the first non-null
         * field in a fixed order: string, boolean, long, double, then array. A value with none of
         * these is stored as an empty STRING rather than dropped.
         */
        @JvmStatic
        fun buildAttributes(list: List<zb0.j_2>): xa0.a_2 {
            val builder = b8.d_2(8)
            val size = list.size
            for (i in 0 until size) {
                val attribute: zb0.j_2 = list[i]
                val key: String = attribute.d
                val value: zb0.b_2 = attribute.e
                val stringVal: String? = value.d
                val doubleVal: Double? = value.F
                val longVal: Long? = value.f
                val booleanVal: Boolean? = value.e
                if (stringVal != null) {
                    builder.q(
                        cb0.f_2.a(key, xa0.b_2.STRING),
                        value.d
                    )
                } else if (booleanVal != null) {
                    builder.q(
                        cb0.f_2.a(key, xa0.b_2.BOOLEAN),
                        booleanVal
                    )
                } else if (longVal != null) {
                    builder.q(
                        cb0.f_2.a(key, xa0.b_2.LONG),
                        longVal
                    )
                } else if (doubleVal != null) {
                    builder.q(
                        cb0.f_2.a(key, xa0.b_2.DOUBLE),
                        doubleVal
                    )
                } else {
                    val arrayVal: zb0.d_2? = value.G
                    if (arrayVal != null) {
                        // The consequences of typing the array by its first element: an empty
                        // array throws IndexOutOfBoundsException at internalArray[0]. Later
                        // elements are read through the same field, so an element of another type
                        // adds null to the list. A first element with no typed field throws
                        // UnsupportedOperationException.
                        val internalArray: List<zb0.b_2> = arrayVal.d
                        // The first element decides the array type
                        val firstVal: zb0.b_2 = internalArray[0]
                        if (firstVal.d != null) {
                            builder.q(
                                cb0.f_2.a(key, xa0.b_2.STRING_ARRAY),
                                ArrayList<Any?>(
                                    internalArray.map { it -> it.d }
                                )
                            )
                        } else if (firstVal.e != null) {
                            builder.q(
                                cb0.f_2.a(key, xa0.b_2.BOOLEAN_ARRAY),
                                ArrayList<Any?>(
                                    internalArray.map { it -> it.e }
                                )
                            )
                        } else if (firstVal.f != null) {
                            builder.q(
                                cb0.f_2.a(key, xa0.b_2.LONG_ARRAY),
                                ArrayList<Any?>(
                                    internalArray.map { it -> it.f }
                                )
                            )
                        } else {
                            if (firstVal.F == null) {
                                throw UnsupportedOperationException()
                            }
                            builder.q(
                                cb0.f_2.a(key, xa0.b_2.DOUBLE_ARRAY),
                                ArrayList<Any?>(
                                    internalArray.map { it -> it.F }
                                )
                            )
                        }
                    } else {
                        builder.q(
                            cb0.f_2.a(key, xa0.b_2.STRING),
                            ""
                        )
                    }
                }
            }
            return builder.i()
        }

        /**
         * Creates a launcher for an activity result contract, registered under a key from f2.m_2.d
         * with a KeyFactory. The registry owner comes from g.e_2.a.current, or else from the
         * nearest context in the wrapper chain that implements i.i_2. checkNotNull throws
         * IllegalStateException when neither exists. launcherHolder is shared by the returned
         * launcher and LauncherRegistrationEffect, so the launcher stays one object while the
         * effect is rebuilt when registry, key, contract or the callback holder change.
         */
        @Composable
        @JvmStatic
        fun rememberActivityResultLauncher(contract: j.b_2, onResult: Function1<Any?, Any?>): g.g_2 {
            r1.f_2.C(contract)
            val currentOnResult: r1.v0_2 = r1.f_2.C(onResult)
            val keyFactory = remember { KeyFactory(19) }
            val key = f2.m_2.d(arrayOf<Any>(), null, keyFactory) as String
            var registryOwner = g.e_2.a.current as i.i_2?
            if (registryOwner == null) {
                // Walk up the wrapped contexts until one owns a result registry
                var context: Context? = AndroidCompositionLocals_androidKt.b.current as Context
                // Leaving the loop while still on a ContextWrapper means that context is an i.i_2,
                // which is why the cast is made only in that case. A context that is not a wrapper
                // yields null.
                while (context is ContextWrapper && context !is i.i_2) {
                    context = context.baseContext
                }
                registryOwner = if (context is ContextWrapper) context as i.i_2 else null
            }
            checkNotNull(registryOwner) {
                "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
            }
            val registry: i.h_2 = registryOwner.a()
            val launcherHolder = remember { g.a_2() }
            val launcher = remember { g.g_2(launcherHolder) }
            val effect = remember(launcherHolder, registry, key, contract, currentOnResult) {
                LauncherRegistrationEffect(launcherHolder, registry, key, contract, currentOnResult)
            }
            // This wrapper is remembered only against registry, key and contract. A change in
            // currentOnResult alone rebuilds the effect object above but keeps the wrapper made
            // from the earlier effect.
            remember(registry, key, contract) { r1.y_2(effect) }
            return launcher
        }

        /**
         * Clears any text size from the cue builder. Fields k and j are reset to -3.4028235E38f
         * and Int.MIN_VALUE, and every AbsoluteSizeSpan and RelativeSizeSpan is removed from
         * styled text. Text that is not Spanned, such as a plain String, keeps its content as it
         * is.
         */
        @JvmStatic
        fun clearTextSize(builder: f7.a_2) {
            builder.k = -3.4028235E38f
            builder.j = Int.MIN_VALUE
            val text = builder.a
            if (text is Spanned) {
                // Spans cannot be removed from a Spanned that is not Spannable, so it is first
                // copied into a SpannableString that replaces builder.a.
                if (text !is Spannable) {
                    builder.a = SpannableString.valueOf(text)
                }
                val spannable = builder.a as Spannable
                val length = spannable.length
                for (span in spannable.getSpans(0, length, Any::class.java)) {
                    if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                        spannable.removeSpan(span)
                    }
                }
            }
        }

        /**
         * Scales value by the dimension chosen by unit: 0 multiplies by screen width, 1 by screen
         * height, and 2 leaves the value unchanged. The value -3.4028235E38f passes through
         * unchanged, and any other unit also returns it. Example: value 0.05 with unit 1 and
         * height 1920 gives 96.
         */
        @JvmStatic
        fun scaleByUnit(
            value: Float,
            unit: Int,
            screenHeight: Int,
            screenWidth: Int
        ): Float {
            if (value == -3.4028235E38f) return -3.4028235E38f
            val factor = when (unit) {
                0 -> screenWidth.toFloat()
                1 -> screenHeight.toFloat()
                2 -> 1f
                else -> return -3.4028235E38f
            }
            return value * factor
        }

        /**
         * Sets a reflected field and ignores IllegalAccessException only. An
         * IllegalArgumentException from a wrong object or value type still propagates.
         */
        @JvmStatic
        fun Field.setFieldQuietly(obj: Any, value: Any?) {
            try {
                set(obj, value)
            } catch (_: IllegalAccessException) {
            }
        }

        /**
         * Returns a new list with updated selection flags. When the first PrimaryFilterItem maps
         * to the same filter as FilterItem.filterFor(DefaultFilterType), every item is deselected
         * whatever isSelected says. Otherwise only OptionFilterItem and GroupFilterItem take
         * isSelected, and other items are copied as they are. A list with no PrimaryFilterItem
         * compares null against that filter.
         */
        @JvmStatic
        fun List<FilterItem>.updateFilterSelection(isSelected: Boolean): ArrayList<FilterItem> {
            val primaryFilter: MotoGpFilter? = filterIsInstance<PrimaryFilterItem>().firstOrNull()?.toMotoGpFilter()
            val yearSelected = primaryFilter == FilterItem.filterFor(DefaultFilterType)
            return if (yearSelected) {
                mapTo(ArrayList(size)) { it.withSelected(false) }
            } else {
                mapTo(ArrayList(size)) {
                    when (it) {
                        is OptionFilterItem, is GroupFilterItem -> it.withSelected(isSelected)
                        else -> it
                    }
                }
            }
        }

        /**
         * Returns base adjusted for weight and style, or base itself when it is not a Typeface or
         * nothing needs changing. Bit 1 of flags allows a weight change, which applies only when
         * weight.b differs from targetWeight, targetWeight compares at least x3.u_2.d, and
         * weight.b's value is below the value of x3.u_2.d. Bit 2 allows a style change when
         * weight.c differs from style.
         */
        @JvmStatic
        fun createTypefaceCompat(
            flags: Int,
            base: Any?,
            weight: x3.a0_2,
            targetWeight: x3.u_2,
            style: Int
        ): Any? {
            if (base is Typeface) {
                val needsWeight =
                    (flags and 1) != 0 && weight.b != targetWeight && targetWeight.a(x3.u_2.d) >= 0 &&
                        weight.b.a < x3.u_2.d.a
                val needsStyle = (flags and 2) != 0 && weight.c != style
                return when {
                    !needsWeight && !needsStyle -> base
                    // From API 28 the numeric weight and the italic flag are passed directly,
                    // keeping the current value for whichever part needs no change. Example:
                    // needsWeight with targetWeight.a 700 and weight.c 1 gives create(base, 700,
                    // true).
                    Build.VERSION.SDK_INT >= 28 -> {
                        val w = if (needsWeight) targetWeight.a else weight.b.a
                        val italic = if (needsStyle) style == 1 else weight.c == 1
                        Typeface.create(base, w, italic)
                    }
                    else -> {
                        // Before API 28 only the Typeface style constants exist. A weight change
                        // becomes BOLD (1), italic becomes ITALIC (2), and both together become
                        // BOLD_ITALIC (3). A style change to a value other than 1 with no weight
                        // change maps to NORMAL (0).
                        val code = when {
                            needsStyle && style == 1 && needsWeight -> 3
                            needsWeight -> 1
                            needsStyle && style == 1 -> 2
                            else -> 0
                        }
                        Typeface.create(base, code)
                    }
                }
            }
            return base
        }

        /**
         * Emits cue segments from the start time options.a to the end. When options.b is set, it
         * then wraps around and emits the earlier segments up to that start time. When options.a
         * equals -9223372036854775807L, output starts at index 0 and no partial segment is built.
         */
        @JvmStatic
        fun emitRange(subtitle: d9.d_2, options: d9.i_2, consumer: g7.d_2) {
            // A -1 from subtitle.d puts the start past the last event. If the event just before
            // the returned index has exactly the start time, that event is used instead, so a
            // start equal to an event time begins at that event.
            var nextIndex =
                if (options.a == -9223372036854775807L) 0 else subtitle.d(options.a).let { if (it == -1) subtitle.r() else if (it > 0 && subtitle.q(it - 1) == options.a) it - 1 else it }
            val firstExcessiveBoundary = nextIndex
            // When the start time falls strictly inside a segment that has cues, the tail from
            // options.a to the next event is emitted first. Example: event times 0, 10, 20, 30,
            // start 15 and a returned index of 2 emit the cues at 15 lasting 5, then segment 2
            // from 20. With options.b, segment 0 follows, and finally the cues at 15 from time 10
            // lasting 5.
            val emitEmptyTag =
                if (options.a != -9223372036854775807L) {
                    val cues = subtitle.j(options.a)
                    val nextEventTime = if (firstExcessiveBoundary < subtitle.r()) subtitle.q(firstExcessiveBoundary) else 0L
                    if (!cues.isEmpty() && firstExcessiveBoundary < subtitle.r() && options.a < nextEventTime) {
                        consumer.accept(d9.a_2(cues, options.a, nextEventTime - options.a))
                        true
                    } else false
                } else {
                    false
                }
            // This loop includes the last index, so the last event must carry no cues or
            // emitSegment throws.
            while (nextIndex < subtitle.r()) {
                emitSegment(subtitle, nextIndex, consumer)
                nextIndex++
            }
            if (!options.b) return
            // With a partial segment, the wrapped pass stops one index earlier. The segment
            // holding the start time is then emitted afterwards, from its own event time up to
            // options.a.
            val index = if (emitEmptyTag) firstExcessiveBoundary - 1 else firstExcessiveBoundary
            var segment = 0
            while (segment < index) {
                emitSegment(subtitle, segment, consumer)
                segment++
            }
            if (emitEmptyTag) {
                consumer.accept(
                    d9.a_2(subtitle.j(options.a), subtitle.q(index), options.a - subtitle.q(index))
                )
            }
        }

        /**
         * Walks from group up through its ancestors, recording each level in a collector built by
         * h2.l_2. Each entry holds reader.i(index), the value from reader.p when reader.k is true
         * (otherwise r1.k_2.a), reader.a.h(index) and a parent marker. The first entry's marker is
         * childIndex, and each later entry gets the anchor of the group below it. The loop ends
         * once reader.q gives a negative parent, so the list runs from group outward.
         */
        @JvmStatic
        fun collectNodes(reader: u1.g_2, group: Int, childIndex: Int?): ArrayList<*> {
            var index = group
            var parentNode: Any? = childIndex
            val collector: el.f_2 = h2.l_2(reader, 0)
            var parent = reader.q(index)
            var anchor: u1.b_2 = reader.a(index)
            while (index >= 0) {
                val value: Any? = if (reader.k(index)) reader.p(index, reader.b) else r1.k_2.a
                collector.w(reader.i(index), value, reader.a.h(index), parentNode)
                parentNode = anchor
                index = parent
                if (parent >= 0) {
                    anchor = reader.a(parent)
                    parent = reader.q(parent)
                }
            }
            return collector.a_5 as ArrayList<*>
        }

        /**
         * Writes 1 followed by the parcelable, or a lone 0 for null. readNullableParcelable
         * expects this marker at the same position, and writeToParcel gets flags 0.
         */
        @JvmStatic
        fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        /**
         * Wraps content in the app theme. checked selects DarkColorScheme over LightColorScheme,
         * and the same flag reaches descendants through LocalThemeState. With tintStatusBar, the
         * status bar gets statusBarColor, or the scheme's p color when that is null. A new
         * ThemeState is built on each recomposition.
         */
        @Composable
        @JvmStatic
        fun ThemedSwitch(
            checked: Boolean = false,
            tintStatusBar: Boolean = false,
            statusBarColor: p2.s_2? = null,
            content: @Composable () -> Unit
        ) {
            val colorScheme: m1.l0_2 = when (checked) {
                true -> DarkColorScheme
                false -> LightColorScheme
            }
            if (tintStatusBar) {
                ApplyStatusBarColor(statusBarColor ?: colorScheme.p)
            }
            val themeState = ThemeState(checked)
            m1.r1_2.b(colorScheme, AppShapes, AppTypography) {
                CompositionLocalProvider(LocalThemeState provides themeState, content = content)
            }
        }

        /**
         * Builds an ImageView for the first custom button whose id matches customButtonId, or
         * returns null when none matches. The id is stored as the view's tag, which is how
         * applyCustomButtonVisibility finds the view later. The pixel sizes from the style are
         * truncated by toInt, and a click passes the matched model to onClick.
         */
        @JvmStatic
        fun createCustomButtonView(
            context: Context,
            customButtonId: String,
            allUserCustomButtons: List<IPlayerCustomActionButton>,
            onClick: (IPlayerCustomActionButton) -> Unit
        ): ImageView? {
            val model = allUserCustomButtons.firstOrNull {
                it.getCustomParams().getId() == customButtonId
            } ?: return null

            val widthPx = model.getStyle().getWidth()
                .`getToPx$fenrinex_release`()
            val heightPx = model.getStyle().getHeight()
                .`getToPx$fenrinex_release`()

            return ImageView(context).apply {
                id = View.generateViewId()
                tag = customButtonId
                layoutParams = androidx.constraintlayout.widget.d_2(widthPx.toInt(), heightPx.toInt())
                setOnClickListener { onClick(model) }
            }
        }

        /**
         * For each custom button whose view is found by tag under this ViewGroup, decides
         * visibility and hands the view, style, decision, playable and disappearance mode to
         * bh.a_2.c. Buttons without a view are skipped. With no evaluator the flag stays true, and
         * an evaluator receives playable.mergedExtraInfo().
         */
        @JvmStatic
        fun ViewGroup.applyCustomButtonVisibility(
            customButtons: List<IPlayerCustomActionButton>,
            playerItem: fh.t_2,
            disappearanceMode: ge.t_2
        ) {
            customButtons.forEach { customButton ->

                val btnView = this
                    .findViewWithTag<ImageView>(customButton.getCustomParams().getId())
                    ?: return@forEach
                val style: IPlayerItemButtonStyle = customButton.getStyle()
                val playable = playerItem.b

                var visibilityShouldBeApplied = true
                val extraMap = playable.mergedExtraInfo()
                val evaluator = customButton.getCustomParams().`getVisibilityEvaluator$fenrinex_release`()

                if (evaluator != null) {
                    // A failing evaluator leaves the flag false
                    visibilityShouldBeApplied = false
                    try {
                        // The cast is inside the try, so a result that is null or not a Boolean
                        // throws and is ignored like any other failure.
                        visibilityShouldBeApplied = evaluator(extraMap) as Boolean
                    } catch (e: Exception) {
                    }
                }

                bh.a_2.c(
                    btnView,
                    style,
                    visibilityShouldBeApplied,
                    playable,
                    disappearanceMode
                )
            }

        }

        /**
         * Styles a title in this order: font family, size, optional text, color, then alignment.
         * Each is read from a titleProperty field: c for the font settings, g for text, e for
         * color and d for alignment. showText false keeps the current text.
         */
        @JvmStatic
        fun TextView.applyTitleStyle(
            titleProperty: androidx.recyclerview.widget.b_2,
            titleTextColorDefault: String? = null,
            otPcUIProperty: OTConfiguration? = null,
            showText: Boolean = true
        ) {
            val titleFont = titleProperty.c as g7.o
            this.applyFontFamily(titleFont, otPcUIProperty)
            this.applyTextSize(titleFont.d as String?)

            if (showText) {
                this.text = titleProperty.g as String?
            }

            // A null or empty titleColor falls back to titleTextColorDefault. Color.parseColor
            // throws for a string it cannot parse, so a missing default with no title color fails
            // here.
            val titleColor = titleProperty.e as String?
            val colorToUse =
                if (titleColor.isNullOrEmpty()) titleTextColorDefault else titleColor
            this.setTextColor(Color.parseColor(colorToUse))

            this.applyTextAlignment(titleProperty.d as String?)
        }

        /**
         * Works like applyTitleStyle but never sets text, and applies alignment before color. A
         * null or empty textColorDefault keeps the view's current color. isBold goes to m5.q0_2.p
         * last, after the font is set.
         */
        @JvmStatic
        fun TextView.applyTextStyle(
            textProperty: androidx.recyclerview.widget.b_2,
            textColorDefault: String?,
            isBold: Boolean,
            otPcUIProperty: OTConfiguration?
        ) {
            val textProperties = textProperty.c as g7.o
            this.applyFontFamily(textProperties, otPcUIProperty)
            this.applyTextSize(textProperties.d as String?)
            this.applyTextAlignment(textProperty.d as String?)

            if (!textColorDefault.isNullOrEmpty()) {
                this.setTextColor(Color.parseColor(textColorDefault))
            }
            m5.q0_2.p(
                this,
                isBold
            )
        }

        /**
         * Underlines with Paint.UNDERLINE_TEXT_FLAG (8). A null linkProperty underlines by
         * default; otherwise only a true b underlines. Flags are only ever added here, so an
         * existing underline is never removed.
         */
        @JvmStatic
        fun applyUnderline(linkTextView: TextView, linkProperty: androidx.room.GlobalUIProperty?) {
            if (linkProperty != null) {
                if (linkProperty.b) {
                    linkTextView.paintFlags = linkTextView.paintFlags or 8
                }
            } else {
                linkTextView.paintFlags = linkTextView.paintFlags or 8
            }
        }

        /**
         * Styles a link TextView and then underlines it. Despite its name, title carries the color
         * handed to applyTextStyle, chosen in this order: titleTextProperty.e, then
         * linkStyleProperties.c, then bannerData.l, then an empty string. applyTextStyle treats
         * the empty string as no color change. Example: an empty e and a c of "#FF0000" give red.
         */
        @JvmStatic
        fun applyLinkStyle(
            linkTextView: TextView,
            linkProperty: androidx.room.x_2,
            linkStyleProperties: androidx.room.GlobalUIProperty?,
            bannerData: com.lansano.otpublishers.headless.UI.DataModels.a_2,
            otPcUIProperty: OTConfiguration?
        ) {
            val titleTextProperty = linkProperty.c as androidx.recyclerview.widget.b_2
            var title: String? = bannerData.l
            if (title == null) {
                title = ""
            }
            val fontColorFromJson: String? = titleTextProperty.e as String?
            if (fontColorFromJson == null || fontColorFromJson.isEmpty()) {
                val styleColor: String? = linkStyleProperties?.c
                if (!styleColor.isNullOrEmpty()) {
                    title = styleColor
                }
            } else {
                title = fontColorFromJson
            }

            linkTextView.applyTextStyle(titleTextProperty, title, false, otPcUIProperty)
            applyUnderline(linkTextView, linkStyleProperties)
        }

        /**
         * Resolves a typeface. A non-empty family name in field e, with a configuration present,
         * is first looked up in getOtTypeFaceMap, and a hit is applied and ends the method.
         * Otherwise the style from g7.o.a is applied to the current typeface when field c is null
         * or empty, or else to a typeface created from the font name in c.
         */
        @JvmStatic
        fun TextView.applyFontFamily(
            titleProperty: g7.o,
            otPcUIProperty: OTConfiguration?
        ) {
            val family = titleProperty.e as String?
            if (!(family == null || family.isEmpty()) && otPcUIProperty != null) {
                val tf = otPcUIProperty.getOtTypeFaceMap(family)
                if (tf != null) {
                    this.typeface = tf
                    return
                }
            }
            val style = g7.o.a(this, titleProperty.b)
            val fontName = titleProperty.c as String?
            val typeface: Typeface = if (fontName.isNullOrEmpty()) {
                Typeface.create(this.getTypeface(), style)
            } else {
                Typeface.create(titleProperty.c as String?, style)
            }
            this.typeface = typeface
        }

        /**
         * Shows text either as plain text or as HTML with clickable links. Null or empty text is
         * logged and leaves the view unchanged.
         */
        @JvmStatic
        fun renderHtmlText(tv: TextView, text: String?) {
            if (text == null || text.isEmpty()) {
                OTLogger.b(
                    3,
                    "UIUtils",
                    "renderHtmlText called with 'null' text content."
                )
                return
            }
            // The pattern matches when the text contains anything shaped like a tag: a < followed
            // somewhere later by a >, across line breaks because of DOTALL. Example: "5 < 6" is
            // set as plain text, while "Read <b>this</b>" is parsed as HTML.
            val matcher = Pattern.compile(".*\\<[^>]+>.*", Pattern.DOTALL).matcher(text)
            if (!matcher.matches()) {
                tv.setText(text)
                return
            }
            OTLogger.b(
                3,
                "UIUtils",
                "Rendering html content"
            )
            val context = tv.context
            val htmlText: CharSequence = Html.fromHtml(text, 0)
            val spannableString = SpannableStringBuilder(htmlText)
            // Each URLSpan is swapped for the span built by Helper.d_2 over the same start, end
            // and flags, so links keep their placement. LinkMovementMethod afterwards makes the
            // spans respond to taps.
            for (span in spannableString.getSpans(0, htmlText.length, URLSpan::class.java)) {
                val start = spannableString.getSpanStart(span)
                val end = spannableString.getSpanEnd(span)
                val flags = spannableString.getSpanFlags(span)
                val linkSpan = com.lansano.otpublishers.headless.UI.Helper.d_2(context, span, 1)
                spannableString.setSpan(linkSpan, start, end, flags)
                spannableString.removeSpan(span)
            }
            tv.setText(spannableString)
            tv.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * Stores the JSON text under key. apply writes asynchronously, so reads through the
         * preferences object see the value at once, but it may not be on disk yet.
         */
        @JvmStatic
        fun saveJson(json: JSONObject, editor: SharedPreferences.Editor, key: String?) {
            editor.putString(key, json.toString()).apply()
        }

        /**
         * Reads the marker written by writeNullableParcelable. Any nonzero value, not only 1,
         * means a value follows and is read with creator.
         */
        @JvmStatic
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            return if (parcel.readInt() != 0) {
                creator.createFromParcel(parcel)
            } else {
                null
            }
        }

        /**
         * Sets gravity from a numeric alignment string. When com.bumptech.glide.d_2.F returns true
         * for the context, alignment is ignored and TEXT_ALIGNMENT_VIEW_START (5) is set instead.
         * Values 2, 3 and 4 map to Gravity LEFT, RIGHT and CENTER_HORIZONTAL, 5 and 6 to the two
         * values below, and any other number leaves gravity unchanged. A non-numeric string throws
         * NumberFormatException.
         */
        @JvmStatic
        fun TextView.applyTextAlignment(alignment: String?) {
            if (com.bumptech.glide.d_2.F(this.getContext())) {
                this.setTextAlignment(5)
                return
            }
            if (!(alignment == null || alignment.isEmpty())) {
                val layoutDirection = this.getContext().getResources().getConfiguration().getLayoutDirection()
                val position = Integer.parseInt(alignment)
                // Gravity.END and Gravity.START, swapped unless the layout is right-to-left
                var leadingGravity = 8388613
                var trailingGravity = 8388611
                if (layoutDirection != 1) {
                    trailingGravity = 8388613
                    leadingGravity = 8388611
                }
                when (position) {
                    2 -> this.setGravity(3)
                    3 -> this.setGravity(5)
                    4 -> this.setGravity(1)
                    5 -> this.setGravity(leadingGravity)
                    6 -> this.setGravity(trailingGravity)
                }
            }
        }

        /**
         * Returns the modifier that m2.g_2.d builds from this one and a ClickModifierBlock
         * wrapping block; a null block is passed along as it is.
         */
        @JvmStatic
        fun i2.s_2.applyClickHandler(block: ClickHandler?): i2.s_2 {
            return m2.g_2.d(this, ClickModifierBlock(block, 26))
        }

        /**
         * Writer-side counterpart of collectNodes: walks from groupIndex outward and records each
         * group's identity, value, writer.O(index) and parent marker. Returns an empty list when
         * writer.w is true or writer.p() is 0.
         */
        @JvmStatic
        fun collectChildren(
            writer: u1.k_2,
            childIndex: Int?,
            groupIndex: Int,
            parentIndex: Int?
        ): List<*> {
            var parentNode: Any? = childIndex
            if (!writer.w && writer.p() != 0) {
                val collector: el.f_2 = h2.l_2(writer, 1)
                var endIndex: Int
                // The first upper group comes from parentIndex. Without it, writer.v is used, or a
                // value computed with writer.E when writer.v is negative.
                if (parentIndex != null) {
                    endIndex = parentIndex
                } else {
                    endIndex = writer.v
                    if (endIndex < 0) {
                        endIndex = writer.E(groupIndex, writer.b)
                    }
                }
                // Without childIndex, the first parent marker is computed as writer.i minus
                // writer.N(writer.r(groupIndex), writer.b), plus the b of the a0.l0_2 that
                // writer.s holds for groupIndex, or plus 0 when there is none.
                if (childIndex == null) {
                    val offset = writer.i - writer.N(writer.r(groupIndex), writer.b)
                    val slots: a0.q_2? = writer.s
                    val extra = (slots?.b(groupIndex) as a0.l0_2?)?.b ?: 0
                    parentNode = offset + extra
                }
                var index = groupIndex
                var identity: Int
                // writer.b is indexed as five Ints per group, so this checks whether groupIndex's
                // record lies inside b. If it does not, the walk starts at endIndex instead and
                // groupIndex itself is not recorded.
                if (writer.r(groupIndex) * 5 < writer.b.size) {
                    identity = writer.s(groupIndex)
                } else {
                    val next = if (endIndex >= 0) writer.E(endIndex, writer.b) else endIndex
                    identity = writer.s(endIndex)
                    index = endIndex
                    endIndex = next
                }
                while (index >= 0) {
                    val address = writer.r(index)
                    // A value is read with writer.t only when bit 0x20000000 of the record's
                    // second Int is set; otherwise r1.k_2.a is recorded.
                    val value: Any? = if ((writer.b[address * 5 + 1] and 0x20000000) != 0) {
                        writer.t(index)
                    } else {
                        r1.k_2.a
                    }
                    collector.w(identity, value, writer.O(index), parentNode)
                    parentNode = writer.b(index)
                    // Each step moves to endIndex and computes the next one with writer.E, so the
                    // loop ends once a negative index comes up.
                    if (endIndex >= 0) {
                        val next = writer.E(endIndex, writer.b)
                        identity = writer.s(endIndex)
                        index = endIndex
                        endIndex = next
                    } else {
                        index = endIndex
                    }
                }
                return collector.a_5 as ArrayList<*>
            }
            return emptyList<Any>()
        }

        /**
         * Parses the string as scaled pixels, the unit of TextView.setTextSize(float). "14" gives
         * 14sp, a non-numeric string throws NumberFormatException, and null or empty keeps the
         * current size.
         */
        @JvmStatic
        fun TextView.applyTextSize(size: String?) {
            if (!(size == null || size.isEmpty())) {
                this.textSize = size.toFloat()
            }
        }

        /**
         * Throws IllegalArgumentException naming the value: name "count" with -1 gives "count (-1)
         * must be >= 0". Zero passes.
         */
        @JvmStatic
        fun requireNonNegative(value: Long, name: String) {
            require(value >= 0) { "$name ($value) must be >= 0" }
        }

        /**
         * Builds a destination and appends it to builder.i. It uses the navigator of class u9.i_2
         * taken from builder.g, wraps content, and takes the route, each named argument and each
         * deep link. It also stores the four transition functions, which may be null. Nothing is
         * de-duplicated, so the same route added twice gives two destinations.
         */
        @JvmStatic
        fun addComposableDestination(
            builder: t9.d0_2,
            route: String,
            arguments: List<t9.e_2>,
            deepLinks: List<t9.v_2>,
            enterTransition: Function1<Any?, Any?>?,
            exitTransition: Function1<Any?, Any?>?,
            popEnterTransition: Function1<Any?, Any?>?,
            popExitTransition: Function1<Any?, Any?>?,
            content: nf0.p_2
        ) {
            val provider: t9.t0_2 = builder.g
            val navigator = provider.b(u9.i_2::class) as u9.i_2
            val destination = u9.h_2(navigator, content)
            destination.j(route)
            for (argument in arguments) {
                destination.a(argument.a, argument.b)
            }
            for (deepLink in deepLinks) {
                destination.b(deepLink)
            }
            destination.H = enterTransition
            destination.I = exitTransition
            destination.J = popEnterTransition
            destination.K = popExitTransition
            builder.i.add(destination)
        }

        /**
         * Looks for a content provider that answers the androidx.content.action.LOAD_EMOJI_FONT
         * intent and returns a font config built on it, or null when none qualifies. Signatures
         * are read through e6.c_2 from API 28 and through l30.b_2 before that.
         */
        @JvmStatic
        fun findEmojiFontProvider(context: Context): e6.s_2? {
            val configCompat: l30.b_2 = if (Build.VERSION.SDK_INT >= 28) {
                e6.c_2(15)
            } else {
                l30.b_2(15)
            }
            val pm = context.getPackageManager()
            l4.a_2.j(pm, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            var defaultEmojiPackage: ProviderInfo? = null
            // Only a provider shipped with the system image is accepted
            for (resolveInfo in pm.queryIntentContentProviders(intent, 0)) {
                val info = resolveInfo.providerInfo ?: continue
                val applicationInfo = info.applicationInfo
                if (applicationInfo != null && ((applicationInfo.flags and 1) == 1)) {
                    defaultEmojiPackage = info
                    break
                }
            }
            var query: j5.c_2? = null
            if (defaultEmojiPackage != null) {
                try {
                    val authority: String = defaultEmojiPackage.authority
                    val packageName: String = defaultEmojiPackage.packageName
                    // All signatures of the provider package are wrapped as one inner list, so the
                    // query carries a single certificate set. A NameNotFoundException for the
                    // package is logged with Log.wtf and leads to a null result.
                    val signatures: Array<Signature> = configCompat.L(pm, packageName)
                    val signatureBytes = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        signatureBytes.add(signature.toByteArray())
                    }
                    query = j5.c_2(
                        authority,
                        packageName,
                        "emojicompat-emoji-font",
                        Collections.singletonList(signatureBytes),
                        null,
                        null
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                }
            }

            return if (query != null) {
                e6.s_2(e6.r_2(context, query))
            } else {
                null
            }
        }

        /**
         * Walks the wrapper chain from context to the first f.o and builds the factory from it
         * with delegateFactory. Reaching a context that is not a wrapper without finding one
         * throws IllegalStateException naming that last context.
         */
        @JvmStatic
        fun createHiltViewModelFactory(context: Context, delegateFactory: androidx.lifecycle.i1): ja0.f_2 {
            var current: Context = context
            while (current is ContextWrapper) {
                if (current is f.o) {
                    return ja0.f_2.d(current, delegateFactory)
                }
                current = current.baseContext
            }
            throw IllegalStateException("Expected an activity context for creating a HiltViewModelFactory but instead found: $current")
        }

        /**
         * Encodes to Base64 with the alphabet in pe0.a_2.d, padding with = (61) and ending lines
         * with \n (10). Output length is 4 per started 3-byte group plus one newline per started
         * 57 input bytes. Example: 4 input bytes give 8 characters and 1 newline, 9 bytes in all.
         * Empty input gives an empty array.
         */
        @JvmStatic
        fun encodeBase64(input: ByteArray): ByteArray {
            val length = input.size
            val alphabet: ByteArray = pe0.a_2.d
            var encodedLength = length / 3 * 4
            if (length % 3 > 0) {
                encodedLength += 4
            }
            // One line break for every 57 input bytes (76 output characters)
            val output = ByteArray(if (length > 0) encodedLength + ((length - 1) / 57 + 1) else encodedLength)
            var inIndex = 0
            var outIndex = 0
            var groupsLeft = 19
            while (true) {
                val nextIndex = inIndex + 3
                if (nextIndex > length) {
                    break
                }
                // Three bytes form a 24-bit number, masked so bytes are not sign-extended, then
                // cut into four 6-bit alphabet indexes.
                val chunk = ((input[inIndex].toInt() and 0xff) shl 16) or
                    ((input[inIndex + 1].toInt() and 0xff) shl 8) or
                    (input[inIndex + 2].toInt() and 0xff)
                output[outIndex] = alphabet[(chunk shr 18) and 0x3f]
                output[outIndex + 1] = alphabet[(chunk shr 12) and 0x3f]
                output[outIndex + 2] = alphabet[(chunk shr 6) and 0x3f]
                output[outIndex + 3] = alphabet[chunk and 0x3f]
                val afterGroup = outIndex + 4
                if (--groupsLeft == 0) {
                    output[afterGroup] = 10
                    outIndex += 5
                    groupsLeft = 19
                } else {
                    outIndex = afterGroup
                }
                inIndex = nextIndex
            }
            // With one byte left, its 8 bits are shifted into 12 and become two characters, then
            // "==" and the final newline. With two bytes left, their 16 bits shifted into 18 give
            // three characters and a single "=".
            if (inIndex == length - 1) {
                val bits = (input[inIndex].toInt() and 0xff) shl 4
                output[outIndex] = alphabet[(bits shr 6) and 0x3f]
                output[outIndex + 1] = alphabet[bits and 0x3f]
                output[outIndex + 2] = 61
                output[outIndex + 3] = 61
                output[outIndex + 4] = 10
                return output
            }
            if (inIndex == length - 2) {
                val bits = ((input[inIndex].toInt() and 0xff) shl 10) or
                    ((input[inIndex + 1].toInt() and 0xff) shl 2)
                output[outIndex] = alphabet[(bits shr 12) and 0x3f]
                output[outIndex + 1] = alphabet[(bits shr 6) and 0x3f]
                output[outIndex + 2] = alphabet[bits and 0x3f]
                output[outIndex + 3] = 61
                output[outIndex + 4] = 10
                return output
            }
            // A newline is added only if the last line was not just closed. When input ends
            // exactly on a full 19-group line, its newline has already been written.
            if (outIndex > 0 && groupsLeft != 19) {
                output[outIndex] = 10
            }
            return output
        }

        /**
         * Depth-first search of the groups in [start, end) for a group that matches all of these:
         * reader.j is true, reader.i gives 206, reader.p equals r1.m_2.e, and slot 0 holds an
         * r1.v1_2 whose a is an r1.e0_2 with a equal to target. Returns the first such index, or
         * null.
         */
        @JvmStatic
        fun findNodeIndex(
            reader: u1.g_2,
            target: r1.o,
            start: Int,
            end: Int
        ): Int? {
            val gapsValue: IntArray = reader.b
            var index = start
            while (index < end) {
                val nodeIndex = index
                // The Int at offset 3 of the five-Int record, added to the index, gives the next
                // sibling. It is also the exclusive end of this group's children.
                val groupEnd = gapsValue[nodeIndex * 5 + 3] + nodeIndex
                if (reader.j(nodeIndex) && reader.i(nodeIndex) == 206 && reader.p(
                        nodeIndex,
                        gapsValue
                    ) == r1.m_2.e
                ) {
                    val holder: r1.v1_2? = reader.h(nodeIndex, 0) as? r1.v1_2
                    val value: r1.u1_2? = holder?.a
                    val reference: r1.e0_2? = value as? r1.e0_2
                    if (reference != null && reference.a == target) {
                        return nodeIndex
                    }
                }
                // Children are searched only when reader.d is true, and before the next sibling,
                // so a deeper match inside an earlier group wins over a later sibling.
                if (reader.d(nodeIndex)) {
                    val node = findNodeIndex(reader, target, nodeIndex + 1, groupEnd)
                    if (node != null) {
                        return node
                    }
                }
                index = groupEnd
            }
            return null
        }

        /**
         * Delegates to the object returned by s.h2_2.b(), passing the context and the resource id.
         */
        @JvmStatic
        fun loadDrawable(resources: Context, attrsRes: Int): Drawable? {
            return s.h2_2.b().c(resources, attrsRes)
        }

        /**
         * Decodes an error body into ErrorResponseDTO. Ktor throws NoTransformationFoundException
         * when no converter handles the response's content type. In that case the raw text is
         * decoded with vg0.d_2.d and the DTO serializer, and any failure there propagates.
         */
        @JvmStatic
        suspend fun parseErrorResponse(response: HttpResponse): ErrorResponseDTO {
            return try {
                response.body<ErrorResponseDTO>()
            } catch (e: NoTransformationFoundException) {
                val json: vg0.d_2 = vg0.d_2.d
                val text = response.bodyAsText()
                @Suppress("UNCHECKED_CAST")
                json.c(ErrorResponseDTO.serializer() as qg0.b_2<ErrorResponseDTO>, text) as ErrorResponseDTO
            }
        }
    }

    /**
     * Subclasses supply these measurements and decisions; no helper in the companion calls them.
     */
    abstract fun getPrimaryOffset(): Int

    abstract fun getSecondaryOffset(): Int

    abstract fun getName(): String

    abstract fun getMinimumOffset(): Int

    abstract fun getMaximumOffset(): Int

    abstract fun getViewOffset(view: View): Int

    abstract fun getParentSize(parent: CoordinatorLayout): Int

    abstract fun getEdgeSize(): Int

    abstract fun isOffsetInRange(value: Float): Boolean

    abstract fun isViewPastThreshold(view: View): Boolean

    abstract fun isSwipeSignificant(distance: Float, velocity: Float): Boolean

    abstract fun shouldSettle(view: View, velocity: Float): Boolean

    abstract fun setMargin(params: ViewGroup.MarginLayoutParams, margin: Int)

    abstract fun updateMargins(params: ViewGroup.MarginLayoutParams, start: Int, end: Int)

    abstract fun getStartMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun calculateFraction(offset: Int): Float

    abstract fun getEndMargin(params: ViewGroup.MarginLayoutParams): Int
}
