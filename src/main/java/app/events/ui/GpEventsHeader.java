/*
 * Singleton header state whose title is the GP events string resource; the text value is built
 * once when the class loads and returned on every call.
 */
package app.events.ui;

import app.consent.webview.WebViewHelpers;
import app.placeholder.Placeholder;
import app.placeholder.TextValue;
import app.tabs2.Header;

import com.fennovex.officialmotogp.R;

public final class GpEventsHeader extends BaseDialogState implements Header {
    public static final GpEventsHeader INSTANCE = new GpEventsHeader();
    public static final TextValue title = WebViewHelpers.textResource(R.string.racing_label_gp_events);

    @Override
    public final Placeholder getTitle() {
        return title;
    }
}
