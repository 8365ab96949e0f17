/*
 * Keeps the host's tab strip in step with the pager. c either selects the tab at once or, while
 * the pager is not yet laid out, stores a one-shot closure in selectedTabRef. a runs that closure
 * when scrolling returns to idle, and it sets host.isDragging during dragging and settling.
 * selectTab does nothing while host.style is null.
 */
package app.moments.tabs

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.util.isLaidOutCompat
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import kotlin.jvm.internal.Ref
import ua.i_2

class TabPageChangeCallback(
    val host: MomentsTabsHost,
    val selectedTabRef: Ref.ObjectRef<(() -> Unit)?>,
) : i_2() {
    override fun c(position: Int) {
        // Until the pager is laid out, the selection is kept and run once scrolling is idle
        if (host.binding.blazeTabItemsRV.isLaidOutCompat())
            selectTab(position)
        else selectedTabRef.element = {
            selectTab(position)
            selectedTabRef.element = null
        }
    }

    /**
     * Idle clears the drag flag and turns swiping back on before it runs any stored selection, so
     * that selection's own isDragging check sees false.
     */
    override fun a(state: Int) {
        when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> {
                host.isDragging = false
                host.binding.blazeTabItemsRV.isUserInputEnabled = true
                // The stored closure sets selectedTabRef back to null after it runs, so it fires
                // at most once per deferral.
                selectedTabRef.element?.invoke()
            }

            ViewPager2.SCROLL_STATE_DRAGGING, ViewPager2.SCROLL_STATE_SETTLING -> host.isDragging = true
        }
    }

    fun selectTab(position: Int) {
        host.style?.let { style ->
            host.applyStyle(style)
            host.scrollToTab(position)
            // The strip and gradient appear only after a container has been selected, and swiping
            // is left as it is while a drag is in progress.
            if (host.viewModel.selectedContainerId != null) {
                host.binding.blazeTabItemsTabLayout.visibility = View.VISIBLE
                host.binding.blazeTabsGradient.visibility = View.VISIBLE
                if (!host.isDragging)
                    host.binding.blazeTabItemsRV.isUserInputEnabled = true
            }
            // A position outside tabItems gives null and keeps the previous selected id; for
            // example, position 5 with three items changes nothing here.
            val selectedContainerId = host.tabItems.getOrNull(position)?.containerId
            if (selectedContainerId != null)
                host.viewModel.selectedContainerId = selectedContainerId
            val sourceId = host.tabItems.getOrNull(position)?.containerId
            // The delegate is told about the selection even when the position is out of range, and
            // a null sourceId is then passed to the provider.
            host.containerTabsDelegate?.onTabSelected(
                BlazePlayerType.MOMENTS,
                host.sourceProvider?.provider?.getSourceIdForTabsDelegate(sourceId),
                position
            )
        }
    }
}
