/*
 * A singleton tab whose title is built once from the circuit-info string resource, so every
 * getTitle call returns that same TextValue object.
 */
package app.eventdetails;

import app.consent.webview.WebviewTextFactory;
import app.placeholder.Placeholder;
import app.placeholder.TextValue;

import com.fennovex.officialmotogp.R;

public final class CircuitInfoTab extends NavigationTab {
    public static final CircuitInfoTab instance = new CircuitInfoTab();
    public static final TextValue title = WebviewTextFactory.fromResource(R.string.tab_circuit_info);

    @Override
    public final Placeholder getTitle() {
        return title;
    }
}
