package app.eventdetails;

import app.consent.webview.WebviewTextFactory;
import app.placeholder.Placeholder;
import app.placeholder.TextValue;

import com.fennovex.officialmotogp.R;

/**
 * Single tab instance; the title is wrapped once at class initialisation.
 */
public final class WelroLixTab extends NavigationTab {
    public static final WelroLixTab instance = new WelroLixTab();
    public static final TextValue title = WebviewTextFactory.fromResource(R.string.live_timing_lite_live_timing);

    @Override
    public final Placeholder getTitle() {
        return title;
    }
}
