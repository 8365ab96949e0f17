/*
 * Widget params that hold only a title, which is empty by default.
 */
package nam.widget

import com.pl.library.cms.nam.domain.entity.NamWidgetParams

data class TitleParams(
    override val title: String = "",
): NamWidgetParams() {

    override fun toString(): String = "Params(title=$title)"
}
