package app.nam.widget3

import com.pl.library.cms.nam.domain.entity.NamWidgetParams

/** An ad widget's ad unit (its "adUnit" property), null when the CMS sets none. */
data class AdUnitParams(val adUnit: String?) : NamWidgetParams()
