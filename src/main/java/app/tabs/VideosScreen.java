/*
 * Video-section screens (base section 0, path [videos], route name "video") whose title and extra
 * path segment are chosen once in the constructor from a video type. Type 1 is grand prix; any
 * other type is content collections.
 */
package app.tabs;

import app.lists.CollectionUtils;
import java.util.ArrayList;
import java.util.List;

public abstract class VideosScreen extends BaseScreen {
    public final int videoType;
    public final ArrayList segments;
    public final String title;

    public VideosScreen(int i) {
        // The section is 0 whatever the argument, so pathSegments is already [videos] when the
        // switch below extends it.
        super(0);
        this.videoType = i;
        switch (i) {
            case 1:
                this.title = "videos - gp";
                this.segments = CollectionUtils.plusElement(pathSegments, "grand-prix");
                return;
            default:
                this.title = "videos - content collections";
                this.segments = CollectionUtils.plusElement(pathSegments, "content-collections");
                return;
        }
    }

    @Override
    public String getTitle() {
        // Both branches return the stored title, so the result is fixed at construction.
        switch (this.videoType) {
            case 0:
                return this.title;
            default:
                return this.title;
        }
    }

    @Override
    public List getPathSegments() {
        switch (this.videoType) {
            case 0:
                return this.segments;
            default:
                return this.segments;
        }
    }
}
