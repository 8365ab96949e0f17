/*
 * Binds a story screen's inflated layout to typed view references. bindStoryView looks up 31 ids
 * under one root view in a fixed order and keeps 27 of the results, plus the root, in final
 * fields. Every lookup is null-checked before the next runs. The first null sends control to a
 * single throw that names the id last tried, and only when all 31 succeed does the constructor
 * run. The constructor only stores its arguments, and getRoot hands back the root that
 * bindStoryView received.
 */
package ce;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixsafen.fenrinex.custom_views.BlazeTextView;
import com.ixsafen.fenrinex.custom_views.BlazeTextWithIconButton;
import com.ixsafen.fenrinex.features.stories.players.ui.progressbar.StoriesPlayerProgressBar;
import com.fennovex.officialmotogp.R;

import l4.CoroutineContextHelper;

/**
 * Instances built by bindStoryView have every field non-null. Building one through the public
 * constructor gives no such guarantee, because the constructor checks nothing.
 */
public final class StoryViewBinding implements ra.LayoutBinding {

    /**
     * Same object as the view passed to bindStoryView, cast to ConstraintLayout rather than found
     * by id. This is the value getRoot returns.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Set from the ad_banner_view_container lookup. This field and every field below come from one
     * lookup each in bindStoryView, run in the same relative order as these declarations.
     */
    public final FrameLayout adBannerContainer;
    /**
     * Taken from the blaze_accessibility_next_page_btn id, a separate view from prevNextArea.
     * prevPageButton below pairs with it and comes from blaze_accessibility_prev_page_btn.
     */
    public final ImageView nextPageButton;
    public final ImageView prevPageButton;
    public final ConstraintLayout captionsContainer;
    /**
     * Four enrichment Guidelines, end and start for each axis. Guideline is a ConstraintLayout
     * helper that positions constraints rather than drawing content.
     */
    public final Guideline enrichmentHorizontalEndGuideline;
    public final Guideline enrichmentHorizontalStartGuideline;
    public final Guideline enrichmentVerticalEndGuideline;
    public final Guideline enrichmentVerticalStartGuideline;
    public final ConstraintLayout interactionContainer;
    /**
     * The interaction guidelines come from ids separate from the enrichment ones above. Mixing any
     * of the six up in the constructor call still compiles, since all share the Guideline type.
     */
    public final Guideline interactionHorizontalGuideline;
    public final Guideline interactionVerticalGuideline;
    public final FrameLayout playerContainer;
    public final ImageView previewImage;
    /**
     * A plain ProgressBar from blaze_storiesProgressbar. It is distinct from multipleProgressBar,
     * which is a StoriesPlayerProgressBar from blaze_storyMultipleProgress.
     */
    public final ProgressBar storiesProgressBar;
    public final ImageView closeButton;
    public final ImageView closedCaptionsButton;
    public final BlazeTextWithIconButton ctaButton;
    public final ImageView ctaUpIcon;
    public final ConstraintLayout storyHeader;
    /**
     * Typed only as View because the lookup result is stored uncast. Any view class under
     * blaze_storyHeaderGradient therefore satisfies the binding.
     */
    public final View storyHeaderGradient;
    public final BlazeTextView liveChip;
    public final StoriesPlayerProgressBar multipleProgressBar;
    public final ImageView muteButton;
    /**
     * Also stored uncast, like storyHeaderGradient, so its class under blaze_storyPrevNextArea is
     * not constrained.
     */
    public final View prevNextArea;
    public final ImageView shareButton;
    public final BlazeTextView titleView;
    public final LinearLayout titleAndChipContainer;

    /**
     * Stores the 28 references exactly as passed, root first. Many parameters share a type: eight
     * ImageView, six Guideline, and three ConstraintLayout besides the root. Swapping two of them
     * compiles silently and binds the wrong view, so keep the argument order in bindStoryView in
     * step with this list.
     */
    public StoryViewBinding(
            ConstraintLayout rootLayout,
            FrameLayout adBannerContainer,
            ImageView nextPageButton,
            ImageView prevPageButton,
            ConstraintLayout captionsContainer,
            Guideline enrichmentHorizontalEndGuideline,
            Guideline enrichmentHorizontalStartGuideline,
            Guideline enrichmentVerticalEndGuideline,
            Guideline enrichmentVerticalStartGuideline,
            ConstraintLayout interactionContainer,
            Guideline interactionHorizontalGuideline,
            Guideline interactionVerticalGuideline,
            FrameLayout playerContainer,
            ImageView previewImage,
            ProgressBar storiesProgressBar,
            ImageView closeButton,
            ImageView closedCaptionsButton,
            BlazeTextWithIconButton ctaButton,
            ImageView ctaUpIcon,
            ConstraintLayout storyHeader,
            View storyHeaderGradient,
            BlazeTextView liveChip,
            StoriesPlayerProgressBar multipleProgressBar,
            ImageView muteButton,
            View prevNextArea,
            ImageView shareButton,
            BlazeTextView titleView,
            LinearLayout titleAndChipContainer
    ) {
        // No null checks happen here, so a null argument is stored as null. It only surfaces when
        // a caller uses that field.
        this.rootLayout = rootLayout;
        this.adBannerContainer = adBannerContainer;
        this.nextPageButton = nextPageButton;
        this.prevPageButton = prevPageButton;
        this.captionsContainer = captionsContainer;
        this.enrichmentHorizontalEndGuideline = enrichmentHorizontalEndGuideline;
        this.enrichmentHorizontalStartGuideline = enrichmentHorizontalStartGuideline;
        this.enrichmentVerticalEndGuideline = enrichmentVerticalEndGuideline;
        this.enrichmentVerticalStartGuideline = enrichmentVerticalStartGuideline;
        this.interactionContainer = interactionContainer;
        this.interactionHorizontalGuideline = interactionHorizontalGuideline;
        this.interactionVerticalGuideline = interactionVerticalGuideline;
        this.playerContainer = playerContainer;
        this.previewImage = previewImage;
        this.storiesProgressBar = storiesProgressBar;
        this.closeButton = closeButton;
        this.closedCaptionsButton = closedCaptionsButton;
        this.ctaButton = ctaButton;
        this.ctaUpIcon = ctaUpIcon;
        this.storyHeader = storyHeader;
        this.storyHeaderGradient = storyHeaderGradient;
        this.liveChip = liveChip;
        this.multipleProgressBar = multipleProgressBar;
        this.muteButton = muteButton;
        this.prevNextArea = prevNextArea;
        this.shareButton = shareButton;
        this.titleView = titleView;
        this.titleAndChipContainer = titleAndChipContainer;
    }

    /**
     * Returns the root layout, the very object that was passed to bindStoryView when built that
     * way.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Turns an inflated story layout into a binding. Each of 31 ids is looked up in turn, cast to
     * the expected type and tested for null. Every success nests one level deeper, so the
     * constructor call at the innermost level runs only when all 31 lookups returned a view. Any
     * null drops out of all enclosing blocks to the throw at the end, so the method never returns
     * null. The argument must be a ConstraintLayout, or the root cast partway through fails.
     */
    public static StoryViewBinding bindStoryView(View view) {
        // Declared outside the nested blocks so it is still in scope at the throw. Each step
        // writes the id it is about to look up before the lookup, so after a failure it holds
        // exactly the id that came back null.
        int id;
        // Lookup order decides which id is reported. If both this container and the share button
        // are absent, only ad_banner_view_container is named, because later lookups never run.
        id = R.ViewIds.ad_banner_view_container;
        // The cast only matters for a non-null result, since null casts without error. A view of
        // another class under this id throws ClassCastException here instead of the missing-view
        // exception, and the same holds for every cast lookup below.
        FrameLayout adBannerContainer = (FrameLayout) CoroutineContextHelper.findChildViewById(view,id);
        if (adBannerContainer != null) {
            id = R.ViewIds.blaze_accessibility_next_page_btn;
            ImageView nextPageButton = (ImageView) CoroutineContextHelper.findChildViewById(view,id);
            if (nextPageButton != null) {
                id = R.ViewIds.blaze_accessibility_prev_page_btn;
                ImageView prevPageButton = (ImageView) CoroutineContextHelper.findChildViewById(view,id);
                if (prevPageButton != null) {
                    id = R.ViewIds.blaze_captionsContainer;
                    ConstraintLayout captionsContainer = (ConstraintLayout) CoroutineContextHelper.findChildViewById(view,id);
                    if (captionsContainer != null) {
                        // The enrichment guideline ids are checked end before start for the
                        // horizontal pair, then again for the vertical pair. This order only
                        // affects which id a failure names.
                        id = R.ViewIds.blaze_enrichment_horizontal_guideline_end;
                        Guideline enrichmentHorizontalEndGuideline = (Guideline) CoroutineContextHelper.findChildViewById(view,id);
                        if (enrichmentHorizontalEndGuideline != null) {
                            id = R.ViewIds.blaze_enrichment_horizontal_guideline_start;
                            Guideline enrichmentHorizontalStartGuideline = (Guideline) CoroutineContextHelper.findChildViewById(view,id);
                            if (enrichmentHorizontalStartGuideline != null) {
                                id = R.ViewIds.blaze_enrichment_vertical_guideline_end;
                                Guideline enrichmentVerticalEndGuideline = (Guideline) CoroutineContextHelper.findChildViewById(view,id);
                                if (enrichmentVerticalEndGuideline != null) {
                                    id = R.ViewIds.blaze_enrichment_vertical_guideline_start;
                                    Guideline enrichmentVerticalStartGuideline = (Guideline) CoroutineContextHelper.findChildViewById(view,id);
                                    if (enrichmentVerticalStartGuideline != null) {
                                        id = R.ViewIds.blaze_extraSpaceBelowStoryHeaderBarrier;
                                        // Only the presence of a Space under this id is required,
                                        // and no field keeps it. A layout without it still fails
                                        // here, with id naming
                                        // blaze_extraSpaceBelowStoryHeaderBarrier.
                                        if ((Space) CoroutineContextHelper.findChildViewById(view,id) != null) {
                                            id = R.ViewIds.blaze_interactionContainer;
                                            ConstraintLayout interactionContainer = (ConstraintLayout) CoroutineContextHelper.findChildViewById(view,id);
                                            if (interactionContainer != null) {
                                                id = R.ViewIds.blaze_interaction_horizontal_guideline;
                                                Guideline interactionHorizontalGuideline = (Guideline) CoroutineContextHelper.findChildViewById(view,id);
                                                if (interactionHorizontalGuideline != null) {
                                                    id = R.ViewIds.blaze_interaction_vertical_guideline;
                                                    Guideline interactionVerticalGuideline = (Guideline) CoroutineContextHelper.findChildViewById(view,id);
                                                    if (interactionVerticalGuideline != null) {
                                                        id = R.ViewIds.blaze_OverlayCover;
                                                        // Checked without any cast, so a view of any class
                                                        // under blaze_OverlayCover passes, and the binding
                                                        // keeps no reference to it. Worked case: if lookups
                                                        // 1 through 12 succeed and this 13th returns null,
                                                        // id still holds blaze_OverlayCover and that is the
                                                        // name in the exception.
                                                        if (CoroutineContextHelper.findChildViewById(view,id) != null) {
                                                            id = R.ViewIds.blaze_playerContainer;
                                                            FrameLayout playerContainer = (FrameLayout) CoroutineContextHelper.findChildViewById(view,id);
                                                            if (playerContainer != null) {
                                                                id = R.ViewIds.blaze_previewImage;
                                                                ImageView previewImage = (ImageView) CoroutineContextHelper.findChildViewById(view,id);
                                                                if (previewImage != null) {
                                                                    id = R.ViewIds.blaze_storiesProgressbar;
                                                                    ProgressBar storiesProgressBar = (ProgressBar) CoroutineContextHelper.findChildViewById(view,id);
                                                                    if (storiesProgressBar != null) {
                                                                        id = R.ViewIds.blaze_storyClose;
                                                                        ImageView closeButton = (ImageView) CoroutineContextHelper.findChildViewById(view,id);
                                                                        if (closeButton != null) {
                                                                            id = R.ViewIds.blaze_storyClosedCaptionsButton;
                                                                            ImageView closedCaptionsButton = (ImageView) CoroutineContextHelper.findChildViewById(view,id);
                                                                            if (closedCaptionsButton != null) {
                                                                                id = R.ViewIds.blaze_storyCta;
                                                                                BlazeTextWithIconButton ctaButton = (BlazeTextWithIconButton) CoroutineContextHelper.findChildViewById(view,id);
                                                                                if (ctaButton != null) {
                                                                                    id = R.ViewIds.blaze_storyCtaUpIcon;
                                                                                    ImageView ctaUpIcon = (ImageView) CoroutineContextHelper.findChildViewById(view,id);
                                                                                    if (ctaUpIcon != null) {
                                                                                        id = R.ViewIds.blaze_storyHeader;
                                                                                        ConstraintLayout storyHeader = (ConstraintLayout) CoroutineContextHelper.findChildViewById(view,id);
                                                                                        if (storyHeader != null) {
                                                                                            id = R.ViewIds.blaze_storyHeaderBarrier;
                                                                                            // Third lookup whose result is not kept. A Barrier
                                                                                            // must exist under blaze_storyHeaderBarrier for the
                                                                                            // bind to succeed, though no field refers to it.
                                                                                            if ((Barrier) CoroutineContextHelper.findChildViewById(view,id) != null) {
                                                                                                id = R.ViewIds.blaze_storyHeaderGradient;
                                                                                                View storyHeaderGradient = CoroutineContextHelper.findChildViewById(view,id);
                                                                                                if (storyHeaderGradient != null) {
                                                                                                    // The root cast sits deep in the chain rather than
                                                                                                    // first. A root that is not a ConstraintLayout
                                                                                                    // throws ClassCastException only after the first 23
                                                                                                    // lookups have all succeeded. If any of those fails,
                                                                                                    // the missing-view exception comes first, so moving
                                                                                                    // this line changes which exception a bad layout
                                                                                                    // produces.
                                                                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                    id = R.ViewIds.blaze_storyLiveChip;
                                                                                                    BlazeTextView liveChip = (BlazeTextView) CoroutineContextHelper.findChildViewById(view,id);
                                                                                                    if (liveChip != null) {
                                                                                                        id = R.ViewIds.blaze_storyMultipleProgress;
                                                                                                        StoriesPlayerProgressBar multipleProgressBar = (StoriesPlayerProgressBar) CoroutineContextHelper.findChildViewById(view,id);
                                                                                                        if (multipleProgressBar != null) {
                                                                                                            id = R.ViewIds.blaze_storyMute;
                                                                                                            ImageView muteButton = (ImageView) CoroutineContextHelper.findChildViewById(view,id);
                                                                                                            if (muteButton != null) {
                                                                                                                id = R.ViewIds.blaze_storyPrevNextArea;
                                                                                                                View prevNextArea = CoroutineContextHelper.findChildViewById(view,id);
                                                                                                                if (prevNextArea != null) {
                                                                                                                    id = R.ViewIds.blaze_storyShare;
                                                                                                                    ImageView shareButton = (ImageView) CoroutineContextHelper.findChildViewById(view,id);
                                                                                                                    if (shareButton != null) {
                                                                                                                        id = R.ViewIds.blaze_storyThumbnail;
                                                                                                                        // Fourth and last presence-only lookup: an ImageView
                                                                                                                        // must exist under blaze_storyThumbnail. The binding
                                                                                                                        // has no field for it, and it is a different id from
                                                                                                                        // the one behind previewImage.
                                                                                                                        if ((ImageView) CoroutineContextHelper.findChildViewById(view,id) != null) {
                                                                                                                            id = R.ViewIds.blaze_storyTitle;
                                                                                                                            BlazeTextView titleView = (BlazeTextView) CoroutineContextHelper.findChildViewById(view,id);
                                                                                                                            if (titleView != null) {
                                                                                                                                id = R.ViewIds.blaze_storyTitleAndChipContainer;
                                                                                                                                LinearLayout titleAndChipContainer = (LinearLayout) CoroutineContextHelper.findChildViewById(view,id);
                                                                                                                                if (titleAndChipContainer != null) {
                                                                                                                                    // Reached only when all 31 lookups returned views.
                                                                                                                                    // The arguments follow the constructor's parameter
                                                                                                                                    // order, which the compiler cannot verify given how
                                                                                                                                    // many parameters share a type.
                                                                                                                                    return new StoryViewBinding(
                                                                                                                                            rootLayout,
                                                                                                                                            adBannerContainer,
                                                                                                                                            nextPageButton,
                                                                                                                                            prevPageButton,
                                                                                                                                            captionsContainer,
                                                                                                                                            enrichmentHorizontalEndGuideline,
                                                                                                                                            enrichmentHorizontalStartGuideline,
                                                                                                                                            enrichmentVerticalEndGuideline,
                                                                                                                                            enrichmentVerticalStartGuideline,
                                                                                                                                            interactionContainer,
                                                                                                                                            interactionHorizontalGuideline,
                                                                                                                                            interactionVerticalGuideline,
                                                                                                                                            playerContainer,
                                                                                                                                            previewImage,
                                                                                                                                            storiesProgressBar,
                                                                                                                                            closeButton,
                                                                                                                                            closedCaptionsButton,
                                                                                                                                            ctaButton,
                                                                                                                                            ctaUpIcon,
                                                                                                                                            storyHeader,
                                                                                                                                            storyHeaderGradient,
                                                                                                                                            liveChip,
                                                                                                                                            multipleProgressBar,
                                                                                                                                            muteButton,
                                                                                                                                            prevNextArea,
                                                                                                                                            shareButton,
                                                                                                                                            titleView,
                                                                                                                                            titleAndChipContainer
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
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check, with id holding the first id whose lookup gave null.
        // Android's Resources.getResourceName turns that int into the full package:type/entry
        // name. It throws Resources.NotFoundException for an id with no resource entry.
        String missingId = view.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException whose message is the fixed prefix
        // followed by that name. For example, when only the title view is absent, the message ends
        // with the package:type/entry name for blaze_storyTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
