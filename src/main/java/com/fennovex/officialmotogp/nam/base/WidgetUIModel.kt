package com.fennovex.officialmotogp.nam.base

/**
 * One widget of a CMS (NAM) screen, as the CMS lists it: [identifier] names its kind (the key of the
 * screen's widget view models), [title] and [properties] are what the CMS sets for it.
 */
data class WidgetUIModel(
    val identifier: String,
    val title: String,
    val properties: Map<String, String>,
)
