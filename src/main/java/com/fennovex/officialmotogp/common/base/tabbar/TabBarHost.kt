package com.fennovex.officialmotogp.common.base.tabbar

/** A screen's view model that shows a bar of tabs: the tabs, in their order. */
interface TabBarHost {
    fun getTabs(): List<Any>
}
