package app.filter

import app.theme.AppColors
import com.fennovex.officialmotogp.common.base.filter.FilterInput
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class FilterItemContent(
    @JvmField val input: FilterInput,
    @JvmField val selected: Boolean,
    @JvmField val onClick: Function2,
    @JvmField val selectedFilter: MutableState,
) : Function4 {

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val index = indexArg as Int
        val composer = composerArg as Composer
        var changed = changedArg as Int
        if ((changed and 0x30) == 0) {
            changed = changed or if ((composer as Composer).changed(index)) 32 else 16
        }
        val composerImpl = composer as Composer
        if (((changed and 0x91) != 144 || !composerImpl.skipping)) {
            // The index must lie within input.items.
            val motoGpFilter: MotoGpFilter = input.items[index]
            // A row is current when its id equals the id of the filter held in selectedFilter,
            // whose value must be a MotoGpFilter.
            val isCurrent = motoGpFilter.id == (selectedFilter.value as MotoGpFilter).id
            val isSelected = selected
            com.bumptech.glide.c_2.d(motoGpFilter, isCurrent, isSelected, onClick, composer, 0)
            m1.s_2.f(null, 1, if (isSelected) AppColors.primaryDivider else AppColors.secondaryDivider, composer, 48, 1)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
