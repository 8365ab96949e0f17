/*
 * Contract for a modifier that returns an adjusted widget layout given a layout and a map, and
 * that reports whether another modifier matches it.
 */
package ui.style;

import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout;

import java.util.Map;

public interface LayoutModifier {
    BlazeWidgetLayout apply(BlazeWidgetLayout blazeWidgetLayout, Map map);

    boolean matches(LayoutModifier layoutModifier);
}
