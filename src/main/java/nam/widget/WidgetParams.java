/*
 * Widget parameters holding one forceLive flag. equals, hashCode and toString all derive from that
 * flag alone, so two instances with the same flag are equal and hash alike. toString wraps the
 * flag in a "Params(forceLive=" label through StringFormatter.
 */
package nam.widget;

import com.pl.library.cms.nam.domain.entity.NamWidgetParams;

import app.collections.StringFormatter;

public final class WidgetParams extends NamWidgetParams {
    public final boolean forceLive;

    public WidgetParams(boolean forceLive) {
        this.forceLive = forceLive;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WidgetParams)) {
            return false;
        }
        return forceLive == ((WidgetParams) other).forceLive;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(forceLive);
    }

    @Override
    public final String toString() {
        return StringFormatter.formatBoolean("Params(forceLive=", ")", forceLive);
    }
}
