/*
 * Widget definition; data-class equality over all three fields feeds NamWidgetData.uiId.
 */
package com.pl.library.cms.nam.domain.entity

data class NamWidgetEntity(
    val title: String,
    val identifier: String,
    val properties: Map<String, String>
)
