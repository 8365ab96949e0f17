/*
 * Empty abstract base in the video player package, with no state or methods.
 */
package app.video.player;

public abstract class VideoPlayerBase {
}
