/*
 * Video screen of type 1, with the title "videos - gp" and the path [videos, grand-prix].
 */
package app.tabs;

public final class GrandPrixVideosScreen extends VideosScreen {
    public static final GrandPrixVideosScreen GRAND_PRIX = new GrandPrixVideosScreen(1);

    public GrandPrixVideosScreen(int i) {
        super(i);
    }
}
