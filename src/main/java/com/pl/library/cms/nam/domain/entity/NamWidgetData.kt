/*
 * Base for a widget's state: its entity, current data state and params; uiId hashes the entity
 * once, so equal entities share an id.
 */
package com.pl.library.cms.nam.domain.entity

abstract class NamWidgetData<T> {

    abstract val coreData: NamWidgetEntity
    abstract val data: NamWidgetDataType<T>
    abstract val params: NamWidgetParams
    val uiId by lazy { coreData.hashCode() }

    abstract fun copyWithNewDataType(dataType: NamWidgetDataType<T>) : NamWidgetData<T>

}
