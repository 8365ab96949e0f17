/*
 * Builds the video player's seek bar style from fixed dp sizes and shared StyleColors,
 * constructing new style objects on each call.
 */
package ui.style2;

import com.ixsafen.fenrinex.style.players.BlazeSeekBarStyle;
import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerSeekBarStyle;
import com.ixsafen.fenrinex.style.shared.models.BlazeDp;

public abstract class VideoPlayerStyles {
    public static BlazeVideosPlayerSeekBarStyle createVideoSeekBarStyle() {
        // The two inner seek bar styles differ only in one boolean and their 2/4, 4/8 and 8/14 dp
        // sizes, and the outer constructor's parameter order decides where each one is used.
        return new BlazeVideosPlayerSeekBarStyle(
                true,
                new BlazeDp(0),
                new BlazeDp(8),
                new BlazeSeekBarStyle(true, StyleColors.seekBarPrimaryColor, StyleColors.seekBarSecondaryColor, new BlazeDp(2), StyleColors.seekBarSecondaryColor, null, false, new BlazeDp(4), new BlazeDp(8)),
                new BlazeSeekBarStyle(true, StyleColors.seekBarPrimaryColor, StyleColors.seekBarSecondaryColor, new BlazeDp(4), StyleColors.seekBarSecondaryColor, null, true, new BlazeDp(8), new BlazeDp(14))
        );
    }
}
