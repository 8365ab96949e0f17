/*
 * Draws one entry of a lazy list for either kind. Kind 0 lays out the filter header and its
 * divider, and kind 1 renders one EventEntity card for a given index. Both constructors fix kind
 * and store the input and callback in the shared source and callback fields, which invoke casts
 * back by kind. In both kinds a click wrapper is stored through the composer and rebuilt only when
 * its inputs are reported changed or nothing is stored yet.
 */
package app.filter

import app.event.EventEntity
import app.event.card.EventCardKt
import app.eventlist.EventClickLambda
import app.player.container.ActionLambda
import app.theme.AppColors
import com.fennovex.officialmotogp.common.base.filter.FilterInput

// kind 0: sticky header of the filter list, kind 1: event card row of a lazy list
class FilterSectionContent private constructor(
    @JvmField val kind: Int,
    @JvmField val source: Any?,
    @JvmField val selected: Boolean,
    @JvmField val callback: xe0.e_2,
) : nf0.p_2 {

    /**
     * FilterLazyColumnContent kind 0 builds the header with this constructor.
     */
    constructor(input: FilterInput, selected: Boolean, onDismiss: Function0<*>) : this(0, input, selected, onDismiss)

    constructor(selected: Boolean, items: List<*>, onItemClick: Function1<*, *>) : this(1, items, selected, onItemClick)

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val filterInput = source as FilterInput
                val onDismiss = callback as Function0<*>
                val composer = composerArg as r1.l_2
                val changed = changedArg as Int
                val composerImpl = composer as r1.g0_2
                // Kind 0 ignores scopeArg and indexArg. Its mask is 0x81, so the second argument
                // is false only when bit 128 is set and bit 1 is clear.
                if (composerImpl.O(changed and 1, (changed and 0x81) != 128)) {
                    val columnPolicy = l0.w_2.a(l0.k_2.c, i2.d_2.L, composer, 0)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    val modifier = i2.a_2.c(i2.p_2.a, composer)
                    val factory = i3.g_2.b
                    // Node setup follows the same order as in FilterTitleButton: b0, then
                    // k(factory) or l0() depending on composerImpl.S, then the five i3.g_2 setters
                    // and the children, and finally p(true).
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.l0()
                    }
                    r1.f_2.E(columnPolicy, i3.g_2.f, composer)
                    r1.f_2.E(locals, i3.g_2.e, composer)
                    r1.f_2.v(composer, keyHash, i3.g_2.g)
                    r1.f_2.A(composer, i3.g_2.h)
                    r1.f_2.E(modifier, i3.g_2.d, composer)
                    val dismissChanged = composerImpl.f(onDismiss)
                    var dismissAction = composerImpl.L()
                    // ActionLambda(7, onDismiss) is rebuilt when f reports that onDismiss changed
                    // or when L() returns r1.k_2.a. Otherwise the stored wrapper is reused.
                    if (dismissChanged || dismissAction === r1.k_2.a) {
                        dismissAction = ActionLambda(7, onDismiss)
                        composerImpl.i0(dismissAction)
                    }
                    val isSelected = selected
                    com.bumptech.glide.c_2.b(filterInput, isSelected, dismissAction as Function0<*>, composer, 0)
                    m1.s_2.f(null, 1, if (isSelected) AppColors.primaryDivider else AppColors.secondaryDivider, composer, 48, 1)
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            else -> {
                val list = source as List<*>
                val onItemClick = callback as Function1<*, *>
                val index = indexArg as Int
                val composer = composerArg as r1.l_2
                var changed = changedArg as Int
                // These are the same index bits as in FilterItemContent: 32 when
                // composerImpl.d(index) is true, else 16.
                if ((changed and 0x30) == 0) {
                    changed = changed or if ((composer as r1.g0_2).d(index)) 32 else 16
                }
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, (changed and 0x91) != 144)) {
                    // An element that is not an EventEntity throws ClassCastException.
                    val eventEntity = list[index] as EventEntity
                    // The index also forces a rebuild. With changed 0 and d(index) true, changed
                    // becomes 32 and changed and 0x70 equals 32, so the click wrapper is recreated
                    // with the current index.
                    val invalid = composerImpl.h(list) or ((changed and 0x70) == 32) or composerImpl.f(onItemClick)
                    var clickAction = composerImpl.L()
                    if (invalid || clickAction === r1.k_2.a) {
                        clickAction = EventClickLambda(index, list, onItemClick)
                        composerImpl.i0(clickAction)
                    }
                    EventCardKt.EventCardSection(selected, eventEntity, clickAction as Function0<*>, composer, 64)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
        }
    }
}
