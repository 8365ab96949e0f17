/*
 * A singleton tab whose title is built once from the live_blog string resource and returned by
 * every getTitle call.
 */
package app.eventdetails;

import app.consent.webview.WebviewTextFactory;
import app.placeholder.Placeholder;
import app.placeholder.TextValue;

import com.fennovex.officialmotogp.R;

public final class SelriTiaTab extends NavigationTab {
    public static final SelriTiaTab instance = new SelriTiaTab();
    public static final TextValue title = WebviewTextFactory.fromResource(R.string.live_blog);

    @Override
    public final Placeholder getTitle() {
        return title;
    }
}
