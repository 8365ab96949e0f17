/*
 * Video screen of type 0, with the title "videos - content collections" and the path [videos,
 * content-collections].
 */
package app.tabs;

public final class ContentCollectionsScreen extends VideosScreen {
    public static final ContentCollectionsScreen CONTENT_COLLECTIONS = new ContentCollectionsScreen(0);

    public ContentCollectionsScreen(int i) {
        super(i);
    }
}
