/*
 * Deferred mapping from a click intent to its event. kind 0 turns a VideoClick into
 * OnVideoClicked, and any other kind turns a ViewAllClick into OnViewAllClicked.
 */
package app.browse.config;

import kotlin.jvm.functions.Function0;

public final class EntityMapper implements Function0 {
    public final int kind;
    public final ContentKind source;

    public EntityMapper(ContentKind contentKind, int centroid) {
        this.kind = centroid;
        this.source = contentKind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // source must be a VideoClick here, or the cast throws ClassCastException.
                VideoClick videoClick = (VideoClick) this.source;
                return new OnVideoClicked(videoClick.getVideoId(), videoClick.getType());
            default:
                // The title, the default detail item count and the type are copied straight into
                // the event.
                ViewAllClick keyClick = (ViewAllClick) this.source;
                return new OnViewAllClicked(keyClick.getTitle(), keyClick.getDefaultDetailItems(), keyClick.getType());
        }
    }
}
