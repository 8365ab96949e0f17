/*
 * Two shared VideoFilter instances, ALL and NONE, created once when the class loads.
 */
package app.video.player;

import app.video.filter.VideoFilter;

public final class VideoFilterFlag extends VideoFilter {
    public static final VideoFilterFlag ALL = new VideoFilterFlag();
    public static final VideoFilterFlag NONE = new VideoFilterFlag();
}
