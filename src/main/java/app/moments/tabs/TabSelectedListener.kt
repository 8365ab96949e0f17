/*
 * Callback a smooth-scrolls the pager to the tab's a index, while b and c ignore their tab.
 */
package app.moments.tabs

import ce.TabsBinding
import v10.d_2
import v10.g_2

class TabSelectedListener(val binding: TabsBinding) : d_2 {
    override fun a(tab: g_2) {
        binding.blazeTabItemsRV.setCurrentItem(tab.a, true)
    }

    override fun b(tab: g_2) = Unit

    override fun c(tab: g_2) = Unit
}
