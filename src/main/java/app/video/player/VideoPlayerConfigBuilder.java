/*
 * Abstract contract for a video player setup. A fragment manager is supplied through
 * withFragmentManager, which returns a builder for chaining, and the controls and playback config
 * are then read back.
 */
package app.video.player;

import androidx.fragment.app.o0_2;

import app.video.playback.VideoPlayerControls;
import app.video.playback.VideoToPlay;

public abstract class VideoPlayerConfigBuilder {
    public abstract VideoPlayerConfigBuilder withFragmentManager(o0_2 fragmentManager);

    public abstract VideoPlayerControls getControls();

    public abstract VideoToPlay getPlaybackConfig();
}
