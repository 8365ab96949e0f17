/*
 * Header tab for the video pass list, with one shared instance. Its static title is built once
 * from video_pass_tab and returned by every getTitle call.
 */
package draneren;

import com.fennovex.officialmotogp.R;
import app.placeholder.Placeholder;
import app.placeholder.TextValue;
import app.tabs2.Header;

public final class VideoPassTab extends HubTab implements Header {
    public static final VideoPassTab instance = new VideoPassTab();
    public static final TextValue title = new TextValue(null, R.string.video_pass_tab);

    @Override
    public final Placeholder getTitle() {
        return title;
    }
}
