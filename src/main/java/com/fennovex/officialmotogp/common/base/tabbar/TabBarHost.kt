package com.fennovex.officialmotogp.common.base.tabbar

/** A screen's view model that shows a bar of tabs: the tabs, in their order. */
interface TabBarHost {
    fun getTabs(): List<Any>

    /** Where [tab] stands in the bar; -1 when it is not there. */
    fun getTabIndex(tab: Any): Int = getTabs().indexOf(tab)
}
