/*
 * Renders one row of the filter list for a given index. It takes the filter at that index from
 * input.items and treats it as current when its id equals the id held in selectedFilter.value. It
 * then emits the item and a divider below it.
 */
package app.filter

import app.theme.AppColors
import com.fennovex.officialmotogp.common.base.filter.FilterInput
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter

class FilterItemContent(
    @JvmField val input: FilterInput,
    @JvmField val selected: Boolean,
    @JvmField val onClick: nf0.n,
    @JvmField val selectedFilter: r1.v0_2,
) : nf0.p_2 {

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val index = indexArg as Int
        val composer = composerArg as r1.l_2
        var changed = changedArg as Int
        // When the 0x30 bits are empty, they are filled from the index: 32 if
        // composerImpl.d(index) returns true, else 16. Example: changed 0 with d true becomes 32,
        // and 32 and 0x91 is 0, so the check below passes true.
        if ((changed and 0x30) == 0) {
            changed = changed or if ((composer as r1.g0_2).d(index)) 32 else 16
        }
        val composerImpl = composer as r1.g0_2
        if (composerImpl.O(changed and 1, (changed and 0x91) != 144)) {
            val motoGpFilter: MotoGpFilter = input.items[index]
            // A selectedFilter.value that is not a MotoGpFilter throws ClassCastException here.
            val isCurrent = motoGpFilter.id == (selectedFilter.value as MotoGpFilter).id
            val isSelected = selected
            com.bumptech.glide.c_2.d(motoGpFilter, isCurrent, isSelected, onClick, composer, 0)
            // The divider colour follows the shared selected flag, not isCurrent, so every row
            // gets the same colour.
            m1.s_2.f(null, 1, if (isSelected) AppColors.primaryDivider else AppColors.secondaryDivider, composer, 48, 1)
        } else {
            composerImpl.R()
        }
        return Unit
    }
}
