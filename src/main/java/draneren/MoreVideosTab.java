/*
 * Header tab for the all-videos list. Its title text resource depends on isJustVideo, and
 * equality, hashing and toString use only that flag, so two tabs with the same flag are equal.
 */
package draneren;

import app.placeholder.Placeholder;
import app.placeholder.TextValue;
import app.tabs2.Header;
import com.fennovex.officialmotogp.R;

public final class MoreVideosTab extends HubTab implements Header {
    public final boolean isJustVideo;
    public final TextValue title;

    public MoreVideosTab(boolean z) {
        this.isJustVideo = z;
        // true selects video_hub_all_videos_filter and false selects all_videos_tab. The TextValue
        // is built once, and every getTitle call returns it.
        this.title = new TextValue(null, z ? R.string.video_hub_all_videos_filter : R.string.all_videos_tab);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MoreVideosTab) && this.isJustVideo == ((MoreVideosTab) obj).isJustVideo;
    }

    @Override
    public final Placeholder getTitle() {
        return this.title;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isJustVideo);
    }

    public final String toString() {
        return "MoreVideos(isJustVideo=" + this.isJustVideo + ")";
    }
}
