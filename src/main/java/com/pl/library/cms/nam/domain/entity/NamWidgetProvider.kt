/*
 * Maps identifiers to widgets; unknown identifiers return null, and for duplicate keys the last
 * pair wins.
 */
package com.pl.library.cms.nam.domain.entity

abstract class NamWidgetProvider(vararg pairs: Pair<String, NamWidget<*, *, *>>) {

    private val widgetMap: Map<String, NamWidget<*, *, *>> = mapOf(*pairs)

    fun get(identifier: String) : NamWidget<*, *, *>? = widgetMap[identifier]

}
