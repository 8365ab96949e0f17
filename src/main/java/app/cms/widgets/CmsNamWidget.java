/*
 * Forwards its kotlin Pair array unchanged to the NamWidgetProvider constructor and adds nothing
 * else.
 */
package app.cms.widgets;

import com.pl.library.cms.nam.domain.entity.NamWidgetProvider;

import kotlin.Pair;

public final class CmsNamWidget extends NamWidgetProvider {
    public CmsNamWidget(Pair[] pairs) {
        super(pairs);
    }
}
