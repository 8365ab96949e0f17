package app.moments.tabs

import android.view.View
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class TabsDeferredAction(
    val host: MomentsTabsHost,
    val kind: Int,
) : Function0<Any> {
    /**
     * kind 0 yields Unit; any other kind yields the view model.
     */
    override fun invoke(): Any = when (kind) {
        // Shows the tab strip and re-enables swiping when no drag is in progress
        0 -> {
            val binding = host.binding
            binding.blazeTabItemsTabLayout.visibility = View.VISIBLE
            binding.blazeTabsGradient.visibility = View.VISIBLE
            if (!host.isDragging)
                binding.blazeTabItemsRV.isUserInputEnabled = true
            Unit
        }

        // Resolves the tabs view model from the host's store under its key
        else -> {
            val owner = host.storeOwner
            // A missing key falls back to one fixed default, so hosts without a key share the same
            // view model in that store.
            val key = host.viewModelKey ?: ""
            ViewModelProvider.create(owner)[key, TabsViewModel::class]
        }
    }
}
