package nam.widget

import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType

/** The content library's widget data, of any content: the form that the app's widget data classes extend. */
typealias AnyWidgetData = NamWidgetData<Any>

/** A widget's content, loading or loaded, of any kind. */
typealias AnyWidgetDataType = NamWidgetDataType<Any>
