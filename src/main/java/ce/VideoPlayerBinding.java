/*
 * Binds a video player's inflated layout to typed view references. bindVideoPlayerView casts the
 * given root to ConstraintLayout, looks up 25 ids in a fixed order, keeps 23 of the results and
 * hands them with the root to the constructor. Each lookup is null-checked before the next runs,
 * and the first null sends control to a single throw that names the id last tried. The constructor
 * only stores its arguments, and getRoot returns the root that was passed in. A binding produced
 * by bindVideoPlayerView therefore holds a non-null view in every field.
 */
package ce;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsafen.fenrinex.custom_views.BlazeDefaultTimeBar;
import com.ixsafen.fenrinex.custom_views.BlazeTextView;
import com.ixsafen.fenrinex.custom_views.BlazeTextWithIconButton;
import com.fennovex.officialmotogp.R;

import l4.CoroutineContextHelper;

/**
 * Fields are public and final. Instances made by bindVideoPlayerView have every one non-null,
 * while the public constructor accepts whatever it is given.
 */
public final class VideoPlayerBinding implements ra.LayoutBinding {

    /**
     * The view passed to bindVideoPlayerView itself, cast rather than looked up by id. getRoot
     * returns it.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Bound from blaze_player_container, a different id from the blaze_playerContainer used by the
     * story binding, so the layout must carry this exact id.
     */
    public final FrameLayout playerContainer;
    public final ImageView previewImage;
    public final ImageView closeButton;
    /**
     * Kept as a plain View with no cast, so any view class under blaze_videoShadowOverlay
     * satisfies the binding.
     */
    public final View shadowOverlay;
    public final LinearLayout bottomIconsContainer;
    public final ImageView closedCaptionsButton;
    public final ImageView replayButton;
    public final BlazeTextWithIconButton ctaButton;
    /**
     * replayButton comes from the controller replay id and fullAreaReplayButton from a separate
     * full-area id. Both are ImageView, so the constructor cannot catch them being swapped.
     */
    public final ImageView fullAreaReplayButton;
    /**
     * headingText, progressText and seekingText are all BlazeTextView, from the heading,
     * progress-text and seeking-text ids respectively.
     */
    public final BlazeTextView headingText;
    public final ImageView likeButton;
    public final ImageView maximizeButton;
    public final ImageView playPauseButton;
    public final BlazeTextView progressText;
    /**
     * A plain ProgressBar from blaze_videosProgressbar, separate from seekBar, which is the
     * BlazeDefaultTimeBar from blaze_videosSeekBar.
     */
    public final ProgressBar progressBar;
    public final BlazeDefaultTimeBar seekBar;
    public final BlazeTextView seekingText;
    public final ImageView settingsButton;
    public final ImageView shareButton;
    public final ImageView skipNextButton;
    public final ImageView skipPrevButton;
    public final ImageView soundButton;
    /**
     * The last field and the last lookup in the chain. If only this view is absent, every other
     * lookup has already run before the failure is reported.
     */
    public final LinearLayout topIconsContainer;

    /**
     * Stores 24 references in the order given. Thirteen parameters are ImageView, three are
     * BlazeTextView and two are LinearLayout. Reordering arguments in bindVideoPlayerView
     * therefore compiles but binds the wrong views, so keep the two lists aligned.
     */
    public VideoPlayerBinding(
            ConstraintLayout rootLayout,
            FrameLayout playerContainer,
            ImageView previewImage,
            ImageView closeButton,
            View shadowOverlay,
            LinearLayout bottomIconsContainer,
            ImageView closedCaptionsButton,
            ImageView replayButton,
            BlazeTextWithIconButton ctaButton,
            ImageView fullAreaReplayButton,
            BlazeTextView headingText,
            ImageView likeButton,
            ImageView maximizeButton,
            ImageView playPauseButton,
            BlazeTextView progressText,
            ProgressBar progressBar,
            BlazeDefaultTimeBar seekBar,
            BlazeTextView seekingText,
            ImageView settingsButton,
            ImageView shareButton,
            ImageView skipNextButton,
            ImageView skipPrevButton,
            ImageView soundButton,
            LinearLayout topIconsContainer
    ) {
        // Plain assignments with no validation, so nulls are stored as given.
        this.rootLayout = rootLayout;
        this.playerContainer = playerContainer;
        this.previewImage = previewImage;
        this.closeButton = closeButton;
        this.shadowOverlay = shadowOverlay;
        this.bottomIconsContainer = bottomIconsContainer;
        this.closedCaptionsButton = closedCaptionsButton;
        this.replayButton = replayButton;
        this.ctaButton = ctaButton;
        this.fullAreaReplayButton = fullAreaReplayButton;
        this.headingText = headingText;
        this.likeButton = likeButton;
        this.maximizeButton = maximizeButton;
        this.playPauseButton = playPauseButton;
        this.progressText = progressText;
        this.progressBar = progressBar;
        this.seekBar = seekBar;
        this.seekingText = seekingText;
        this.settingsButton = settingsButton;
        this.shareButton = shareButton;
        this.skipNextButton = skipNextButton;
        this.skipPrevButton = skipPrevButton;
        this.soundButton = soundButton;
        this.topIconsContainer = topIconsContainer;
    }

    /**
     * Returns the root, the same object handed to bindVideoPlayerView when built that way.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Turns an inflated video player layout into a binding by running 25 lookups, each nested
     * inside the previous one's null check. The constructor runs only when all succeed; otherwise
     * control falls to the throw at the end, and null is never returned. Requires a
     * ConstraintLayout root and, for each id, a view of the cast type or null.
     */
    public static VideoPlayerBinding bindVideoPlayerView(View view) {
        // Cast before any lookup, unlike the story binding, where it comes after 23 lookups. A
        // root of another class throws ClassCastException at once, before any absent id could be
        // reported.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // Kept outside every nested block so the throw can read it. Each step stores its id before
        // the lookup, leaving the failing id here when control reaches the throw.
        int id;
        id = R.ViewIds.blaze_player_container;
        // A view of another class under this id throws ClassCastException at the cast. Only a null
        // result reaches the missing-view path, and the same applies to every later cast.
        FrameLayout playerContainer = (FrameLayout) CoroutineContextHelper.findChildViewById(view,id);
        if (playerContainer != null) {
            // Example: if this second lookup returns null, id was just set to blaze_preview_image.
            // That is the name reported, even though playerContainer was found.
            id = R.ViewIds.blaze_preview_image;
            ImageView previewImage = (ImageView) CoroutineContextHelper.findChildViewById(view,id);
            if (previewImage != null) {
                id = R.ViewIds.blaze_videoCloseButton;
                ImageView closeButton = (ImageView) CoroutineContextHelper.findChildViewById(view,id);
                if (closeButton != null) {
                    id = R.ViewIds.blaze_videoShadowOverlay;
                    View shadowOverlay =  CoroutineContextHelper.findChildViewById(view,id);
                    if (shadowOverlay != null){
                        id = R.ViewIds.blaze_videosBottomIconsContainer;
                        LinearLayout bottomIconsContainer = (LinearLayout) CoroutineContextHelper.findChildViewById(view,id);
                        if (bottomIconsContainer != null) {
                            id = R.ViewIds.blaze_videosCenterIconsContainer;
                            // The centre icons container must exist as a LinearLayout but is not
                            // kept. Its absence still fails the bind, with this id reported.
                            if ((LinearLayout) CoroutineContextHelper.findChildViewById(view,id) != null) {
                                id = R.ViewIds.blaze_videosClosedCaptionsButton;
                                ImageView closedCaptionsButton = (ImageView) CoroutineContextHelper.findChildViewById(view,id);
                                if (closedCaptionsButton != null) {
                                    id = R.ViewIds.blaze_videosControllerReplayButton;
                                    ImageView replayButton = (ImageView) CoroutineContextHelper.findChildViewById(view,id);
                                    if (replayButton != null) {
                                        id = R.ViewIds.blaze_videosCta;
                                        BlazeTextWithIconButton ctaButton = (BlazeTextWithIconButton) CoroutineContextHelper.findChildViewById(view,id);
                                        if (ctaButton != null) {
                                            id = R.ViewIds.blaze_videosFullAreaReplayButton;
                                            ImageView fullAreaReplayButton = (ImageView) CoroutineContextHelper.findChildViewById(view,id);
                                            if (fullAreaReplayButton != null) {
                                                id = R.ViewIds.blaze_videosHeadingText;
                                                BlazeTextView headingText = (BlazeTextView) CoroutineContextHelper.findChildViewById(view,id);
                                                if (headingText != null) {
                                                    id = R.ViewIds.blaze_videosLikeButton;
                                                    ImageView likeButton = (ImageView) CoroutineContextHelper.findChildViewById(view,id);
                                                    if (likeButton != null) {
                                                        id = R.ViewIds.blaze_videosMaximizeButton;
                                                        ImageView maximizeButton = (ImageView) CoroutineContextHelper.findChildViewById(view,id);
                                                        if (maximizeButton != null) {
                                                            id = R.ViewIds.blaze_videosPlayPause;
                                                            ImageView playPauseButton = (ImageView) CoroutineContextHelper.findChildViewById(view,id);
                                                            if (playPauseButton != null) {
                                                                id = R.ViewIds.blaze_videosPlayPauseReplayContainer;
                                                                // Second and last presence-only lookup: a
                                                                // FrameLayout must exist under
                                                                // blaze_videosPlayPauseReplayContainer, yet no field
                                                                // holds it.
                                                                if ((FrameLayout) CoroutineContextHelper.findChildViewById(view,id) != null) {
                                                                    id = R.ViewIds.blaze_videosProgressText;
                                                                    BlazeTextView progressText = (BlazeTextView) CoroutineContextHelper.findChildViewById(view,id);
                                                                    if (progressText != null) {
                                                                        id = R.ViewIds.blaze_videosProgressbar;
                                                                        ProgressBar progressBar = (ProgressBar) CoroutineContextHelper.findChildViewById(view,id);
                                                                        if (progressBar != null) {
                                                                            id = R.ViewIds.blaze_videosSeekBar;
                                                                            BlazeDefaultTimeBar seekBar = (BlazeDefaultTimeBar) CoroutineContextHelper.findChildViewById(view,id);
                                                                            if (seekBar != null) {
                                                                                id = R.ViewIds.blaze_videosSeekingTextView;
                                                                                BlazeTextView seekingText = (BlazeTextView) CoroutineContextHelper.findChildViewById(view,id);
                                                                                if (seekingText != null) {
                                                                                    id = R.ViewIds.blaze_videosSettingsButton;
                                                                                    ImageView settingsButton = (ImageView) CoroutineContextHelper.findChildViewById(view,id);
                                                                                    if (settingsButton != null) {
                                                                                        id = R.ViewIds.blaze_videosShareButton;
                                                                                        ImageView shareButton = (ImageView) CoroutineContextHelper.findChildViewById(view,id);
                                                                                        if (shareButton != null) {
                                                                                            id = R.ViewIds.blaze_videosSkipNextButton;
                                                                                            ImageView skipNextButton = (ImageView) CoroutineContextHelper.findChildViewById(view,id);
                                                                                            if (skipNextButton != null) {
                                                                                                id = R.ViewIds.blaze_videosSkipPrevButton;
                                                                                                ImageView skipPrevButton = (ImageView) CoroutineContextHelper.findChildViewById(view,id);
                                                                                                if (skipPrevButton != null) {
                                                                                                    id = R.ViewIds.blaze_videosSoundButton;
                                                                                                    ImageView soundButton = (ImageView) CoroutineContextHelper.findChildViewById(view,id);
                                                                                                    if (soundButton != null) {
                                                                                                        id = R.ViewIds.blaze_videosTopIconsContainer;
                                                                                                        LinearLayout topIconsContainer = (LinearLayout) CoroutineContextHelper.findChildViewById(view,id);
                                                                                                        if (topIconsContainer != null) {
                                                                                                            // Reached only after all 25 lookups succeed. The 24
                                                                                                            // arguments must follow the constructor's parameter
                                                                                                            // order, root first.
                                                                                                            return new VideoPlayerBinding(
                                                                                                                    rootLayout,
                                                                                                                    playerContainer,
                                                                                                                    previewImage,
                                                                                                                    closeButton,
                                                                                                                    shadowOverlay,
                                                                                                                    bottomIconsContainer,
                                                                                                                    closedCaptionsButton,
                                                                                                                    replayButton,
                                                                                                                    ctaButton,
                                                                                                                    fullAreaReplayButton,
                                                                                                                    headingText,
                                                                                                                    likeButton,
                                                                                                                    maximizeButton,
                                                                                                                    playPauseButton,
                                                                                                                    progressText,
                                                                                                                    progressBar,
                                                                                                                    seekBar,
                                                                                                                    seekingText,
                                                                                                                    settingsButton,
                                                                                                                    shareButton,
                                                                                                                    skipNextButton,
                                                                                                                    skipPrevButton,
                                                                                                                    soundButton,
                                                                                                                    topIconsContainer
                                                                                                            );
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check ends here, with id holding the first id whose lookup gave null.
        // Android's Resources.getResourceName turns it into the package:type/entry name, or throws
        // Resources.NotFoundException if the id has no entry.
        String missingId = view.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException with the fixed prefix followed by that
        // name. For example, the message ends with the name for blaze_videosTopIconsContainer when
        // only that container, the 25th and last check, is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
