/*
 * A singleton tab whose title is built once from the schedule string resource and returned by
 * every getTitle call.
 */
package app.eventdetails;

import app.consent.webview.WebviewTextFactory;
import app.placeholder.Placeholder;
import app.placeholder.TextValue;

import com.fennovex.officialmotogp.R;

public final class ScheduleTab extends NavigationTab {
    public static final ScheduleTab instance = new ScheduleTab();
    public static final TextValue title = WebviewTextFactory.fromResource(R.string.tab_schedule);

    @Override
    public final Placeholder getTitle() {
        return title;
    }
}
