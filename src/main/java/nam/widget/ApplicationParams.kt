/*
 * Widget parameters holding one application name, printed by toString as "Params(...)".
 */
package nam.widget

import com.pl.library.cms.nam.domain.entity.NamWidgetParams

data class ApplicationParams(
    val applicationName: String
) : NamWidgetParams() {
    override fun toString(): String = "Params(applicationName=$applicationName)"
}
