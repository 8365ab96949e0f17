package app.welrolix

import com.pl.library.cms.nam.domain.entity.NamWidgetDataType

/** A CMS widget of a rail as its rail reads it: loading, empty, or its loaded data. */
data class EventCardsState(val data: NamWidgetDataType<Any>)
