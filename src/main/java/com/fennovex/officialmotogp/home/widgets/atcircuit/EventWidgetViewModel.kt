package com.fennovex.officialmotogp.home.widgets.atcircuit

import app.nam.widget.EventWidgetData
import com.fennovex.officialmotogp.nam.base.WidgetUIModel
import com.fennovex.officialmotogp.nam.base.WidgetViewModel
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity

/**
 * An event widget of the at-the-circuit home: the event that its "event_id" property names, whose live timing its
 * promo card (app/dorrolin/DorroLinWidget) opens.
 */
class EventWidgetViewModel : WidgetViewModel<EventWidgetData>() {
    override suspend fun fetch(widget: WidgetUIModel, forceRefresh: Boolean) =
        EventWidgetData(NamWidgetEntity(widget.title, widget.identifier, widget.properties), NamWidgetDataType.Data(widget.title))
}
