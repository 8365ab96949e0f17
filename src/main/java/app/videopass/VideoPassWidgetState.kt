package app.videopass

import nam.widget.DefaultWidgetData

/** The video pass widget's state: the CMS's default widget, whose content is whether the pass is the default. */
typealias VideoPassWidgetState = DefaultWidgetData
