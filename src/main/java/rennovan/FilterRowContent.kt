/*
 * Renders one lazy-list item in one of two ways chosen by kind. Kind 0 draws a VideoEntity as a
 * full-width video card, and any other kind treats the item as an index into state.filters and
 * draws that filter. Both paths fold the incoming changed bits into a dirty mask and skip the
 * group when shouldExecute says so. Each keeps one remembered click lambda that forwards the
 * entity or filter to onFilterClick, rebuilding it only when its inputs differ.
 */
package rennovan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.content4.VideoEntity
import app.content4.VideoItem
import app.coroutine3.LocalThemeColors
import app.coroutine3.LocalThemeShapes
import app.coroutine3.ThemeColors
import app.filter.FilterColors
import app.filter.FilterDefaults
import app.ui6.VideoCardSize
import app.ui6.labeledButton
import kotlin.jvm.functions.Function4
import p2.s_2
import t0.g_2

class FilterRowContent(
    private val state: DraneRenFilterState,
    private val onFilterClick: (Any) -> Unit,
    private val kind: Int
) : Function4<LazyItemScope, Any, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        value: Any,
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                value as VideoEntity

                var dirty = changed
                // When bits 0x30 of changed are clear, the caller gave no verdict on value, so it
                // is compared here. Bit 0x40 chooses an instance check over an equality check, and
                // the result sets 32 for changed or 16 for unchanged.
                if ((dirty and 0x30) == 0) {
                    val valueChanged =
                        if ((dirty and 0x40) == 0) composer.changed(value) else composer.changedInstance(value)
                    dirty = dirty or (if (valueChanged) 32 else 16)
                }
                // For example, with changed 0 and an unchanged value, dirty becomes 16; 16 and
                // 0x91 is 16, not 144, so the first argument to shouldExecute is true.
                if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
                    val itemModel = VideoItem(value)
                    val scale = VideoCardSize.FullWidth
                    // The callback is stale if onFilterClick changed, if dirty marks value as
                    // changed (bits 0x70 equal 32), or if bit 0x40 asks for an instance check and
                    // that check reports a change.
                    val invalid = composer.changed(onFilterClick) or
                        ((dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composer.changedInstance(value)))
                    // Reuse the remembered click callback unless its inputs changed
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = { onFilterClick(value) }
                        composer.updateRememberedValue(onClick)
                    }
                    itemModel.labeledButton(onClick as () -> Unit, null, scale, null, 0L, null, composer, 3072, 116)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Here value is a position in state.filters, so an index outside that list throws
                // when the filter is read.
                value as Int

                var dirty = changed
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(value)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
                    val filter = state.filters[value]

                    val motoGpFilter = filter.filter
                    val isVisible = !filter.isVisible
                    val isEnabled = filter.isEnabled
                    val isSelected = filter.isSelected

                    val primaryTextColor = (composer.consume(LocalThemeColors) as ThemeColors).primaryText
                    val unspecifiedColor = s_2.k
                    val colorScheme = composer.consume(LocalThemeColors) as ThemeColors
                    val defaultColor = s_2.j
                    val tertiaryTextColor = colorScheme.tertiaryText
                    val colorOnBackground = colorScheme.onBackground

                    // 16L is the packed value of an unspecified color
                    val screenStateFilter = FilterColors(
                        if (unspecifiedColor != 16L) unspecifiedColor else defaultColor,
                        if (unspecifiedColor != 16L) unspecifiedColor else tertiaryTextColor,
                        if (primaryTextColor != 16L) primaryTextColor else colorOnBackground,
                        if (unspecifiedColor != 16L) unspecifiedColor else defaultColor,
                        if (unspecifiedColor != 16L) unspecifiedColor else tertiaryTextColor,
                        if (unspecifiedColor != 16L) unspecifiedColor else colorOnBackground
                    )
                    composer.consume(LocalThemeShapes)
                    val style = g_2.a
                    val padding = FilterDefaults.contentPadding

                    // Unlike kind 0, this callback is keyed on the filter instance rather than the
                    // raw index, so a new filter object at the same position rebuilds it.
                    val invalid = composer.changedInstance(filter) or composer.changed(onFilterClick)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = { onFilterClick(filter) }
                        composer.updateRememberedValue(onClick)
                    }
                    com.bumptech.glide.d_2.g(
                        motoGpFilter,
                        isEnabled,
                        isVisible,
                        screenStateFilter,
                        isSelected,
                        style,
                        padding,
                        onClick as () -> Unit,
                        composer,
                        16
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
