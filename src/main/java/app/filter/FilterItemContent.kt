package app.filter

import app.theme.AppColors
import com.fennovex.officialmotogp.common.base.filter.FilterInput
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import composejava.lowered
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.unit.dp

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
            lowered(composer) { com.bumptech.glide.UiHelperUtils.FilterItem(motoGpFilter, isCurrent, isSelected, onClick) }
            lowered(composer) { HorizontalDivider(thickness = 1.dp, color = if (isSelected) AppColors.primaryDivider else AppColors.secondaryDivider) }
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
