/*
 * Binds one moments page in a RecyclerView: the preview image, the shared player view, the seek
 * bar, the gradients, the bottom button stack, the cta button, the heading and body text, the
 * captions web view and HTML interactions. The bind methods read the style and momentItem fields
 * and edit ConstraintSets on binding.root. Some layouts depend on measured view positions, so they
 * run at once only when the view is laid out with no layout pending; otherwise a layout-change
 * listener runs them later. applyBottomComponentsConstraints, applyCtaConstraints and
 * setCtaHorizontalConstraints work together to decide how cta, progressAnchor and bottomStack
 * stack above the seek bar, the bottom guideline or the player container. Failures in captions,
 * interactions and body parsing are caught and passed to globalThrowableCatcher, so binding goes
 * on.
 */
package app.moments.ui

import actions.applyCustomButtonVisibility
import actions.createCustomButtonView
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import bounds.InteractionBounds
import bounds.InteractionPositionAnchor
import buttons.applyCustomImage
import buttons.setPlayableItemViewVisibility
import buttons.setPlayerButtonUi
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.interactions.models.ui.InteractionModel
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.style.players.BlazePlayerDisplayMode
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenBodyTextStyle
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenButtonStyle
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenButtonsStyle
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenCtaIconStyle
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenCtaStyle
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenFooterGradientStyle
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenHeadingTextStyle
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenSeekBarStyle
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenStyle
import com.ixsafen.fenrinex.style.shared.models.BlazeObjectXPosition
import com.ixsafen.fenrinex.style.shared.models.BlazeObjectYPosition
import com.fennovex.officialmotogp.R
import app.player5.PlayerConfigHelper
import ce.IxneRenBinding
import spans.ClickableLinkSpan
import spans.HtmlTagHandler
import interactions.status.HtmlInteractionView
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import app.ui7.PlayerViewHolder
import player.PlayerPlayButtonState
import app.player3.IxneRenHolder
import playlist.AvailabilityState
import playlist.MomentsItem
import playlist.NoContentItem
import playlist.PlayableItem
import playlist.getContentModel
import playlist.getLikesModel
import playlist.getSourceModel
import renderer.PlayerRendererBridge
import app.stories.CaptionsLoadAction
import app.sdk.internal.ButtonVisibility
import views.anchorBottom
import views.anchorEnd
import views.anchorStart
import views.anchorTop
import views.applyGradient
import views.bottomMargin
import views.findParentById
import views.hide
import views.isActivityValid
import views.loadAndCacheImage
import views.setDebouncedOnClickListener
import views.setTypefaceFromResource
import views.show
import web.WebPlayerView
import widgets.applyCtaModel
import widgets.applyTintStyle
import widgets.marginEnd
import widgets.marginStart

/**
 * Holder for one moments page. listener receives user actions such as play, expand, like, captions
 * and custom button taps. The optional config supplies the guideline offsets and the player
 * display mode; without it the display mode is null, which is treated as 9:16.
 */
class IxneRenViewHolder(
    val binding: IxneRenBinding,
    val listener: IxneRenListener,
    val config: IxneRenHolder? = null
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Shows the preview image before any video is attached. Its URL comes from the item's
         * preview, and the item's onPreviewImageBind runs only when the load succeeds.
         */
        @JvmStatic
        fun loadPreviewImage(
            binding: IxneRenBinding,
            _postItem: MomentsItem,
        ) {
            val image = binding.previewImage
            image.visibility = View.VISIBLE

            // A Url preview gives its stored url and a Cached preview gives url(). Any other case
            // passes a null URL to loadAndCacheImage.
            val previewUrl = when (val preview = _postItem.preview) {
                is MomentsItem.Preview.Url -> {
                    preview.url
                }
                is MomentsItem.Preview.Cached -> {
                    preview.url()
                }
                is NoContentItem -> null
            }

            // bind preview
            binding.previewImage.loadAndCacheImage(
                url = previewUrl,
                onSuccess = { _postItem.onPreviewImageBind() }
            )
        }

        // Called once the root is laid out, so the measured positions of seek bar and container can be compared
        @JvmStatic
        fun applyCtaConstraints(
            holder: IxneRenViewHolder,
            set: ConstraintSet,
            style: BlazeIxneRenStyle,
            shouldShowCta: Boolean
        ) {
            val binding = holder.binding
            // Without a bound momentItem nothing is changed, so the set passed in stays as the
            // caller left it.
            val item = holder.momentItem ?: return
            // The seek bar counts only when the style shows it and the preview is Cached; see
            // hasVisibleSeekBar.
            val showSeekBar = hasVisibleSeekBar(style = style, item = item)
            val root = binding.root
            val progressAnchor = binding.progressAnchor
            val bottomGuideline = binding.bottomGuideline
            val bottomStack = binding.bottomStack
            val cta = binding.cta
            val container = binding.playerContainer

            val bottomStackBottomMargin = root.resources.getDimensionPixelSize(R.dimen.blaze_moments_bottom_components_bottom_margin)
            val ctaTopMargin = binding.root.resources.getDimensionPixelSize(R.dimen.blaze_moments_cta_top_margin)

            when {
                // When the measured seek bar top is at or above the container bottom, the seek bar
                // overlaps the video. Layout is then handed to the same chain that
                // SYSTEM_PREFERRED mode uses.
                showSeekBar && binding.seekBar.top <= container.bottom -> {
                    holder.applyBottomComponentsConstraints(set, style, shouldShowCta)
                }

                // Reached when there is no visible seek bar, or when its top lies below the
                // container bottom, and the cta has text.
                shouldShowCta -> {
                    // 1. Anchor cta - bottom_margin to container or guideline bottom
                    val ctaContainerId = if (bottomGuideline.bottom < container.bottom) bottomGuideline.id else container.id
                    // Example for ctaContainerId: a guideline bottom of 1800 and a container
                    // bottom of 1900 pick the guideline, while equal bottoms pick the container.
                    // The same bottom-components margin is passed in both cases.
                    set.g(cta.id, ConstraintSet.BOTTOM, ctaContainerId, ConstraintSet.BOTTOM, bottomStackBottomMargin)

                    // 2. Anchor progressAnchor's bottom to cta's top - ctaTopMargin
                    set.g(progressAnchor.id, ConstraintSet.BOTTOM, cta.id, ConstraintSet.TOP, ctaTopMargin)

                    // Anchor cta horizontally based on style preference
                    when (style.cta.layoutPositioning) {
                        BlazeIxneRenCtaStyle.BlazeCTAPositioning.ANCHOR_TO_FOOTER -> {
                            // Anchor bottom stack's bottom to cta's top
                            set.g(bottomStack.id, ConstraintSet.BOTTOM, cta.id, ConstraintSet.TOP, ctaTopMargin)

                            // set horizontal positioning
                            holder.setCtaHorizontalConstraints(set, style, container.id, ConstraintSet.END)
                        }

                        // Floating mode passes a zero margin and uses bottomStack START, not
                        // container END, as the horizontal target, so the cta's placement follows
                        // the stack.
                        BlazeIxneRenCtaStyle.BlazeCTAPositioning.FLOAT_OVER_CONTENT -> {
                            // Anchor bottom stack's bottom to cta's bottom
                            set.g(bottomStack.id, ConstraintSet.BOTTOM, cta.id, ConstraintSet.BOTTOM, 0)

                            // set horizontal positioning
                            holder.setCtaHorizontalConstraints(set, style, bottomStack.id, ConstraintSet.START)
                        }
                    }
                }

                else -> {
                    // CTA is hidden: anchor progressAnchor above the seek bar
                    set.g(progressAnchor.id, ConstraintSet.BOTTOM, binding.seekBar.id, ConstraintSet.TOP, bottomStackBottomMargin)

                    // With the cta hidden, both positionings make the same calls. The bottom stack
                    // sits on the container bottom here, not on the cta.
                    when (style.cta.layoutPositioning) {
                        BlazeIxneRenCtaStyle.BlazeCTAPositioning.ANCHOR_TO_FOOTER,
                        BlazeIxneRenCtaStyle.BlazeCTAPositioning.FLOAT_OVER_CONTENT -> {
                            // Anchor bottom stack's bottom to container's bottom - bottom_margin
                            set.g(bottomStack.id, ConstraintSet.BOTTOM, container.id, ConstraintSet.BOTTOM, bottomStackBottomMargin)

                            // set horizontal positioning
                            holder.setCtaHorizontalConstraints(set, style, container.id, ConstraintSet.END)
                        }
                    }
                }
            }
        }

        // Sizes and positions the interaction view inside its container using the bounds guidelines
        @JvmStatic
        fun applyInteractionBounds(holder: IxneRenViewHolder, bounds: InteractionBounds) {
            // Must run only after interactionContainer has its final size, because pixel sizes are
            // turned into ratios by dividing by its width and height. applyInteractionBoundsLayout
            // enforces this by waiting for layout when needed.
            val binding = holder.binding
            val view = holder.interactionView
            val set = ConstraintSet()
            val root = binding.interactionContainer
            val bottomAnchor = binding.boundsBottomGuideline
            val topAnchor = binding.boundsTopGuideline
            val endAnchor = binding.boundsEndGuideline
            val startAnchor = binding.boundsStartGuideline

            set.e(root)
            val size = bounds.size
            val position = bounds.position

            // A pixel size wins over a relative one. Example: if the toPx value is 250 and the
            // container width is 1000, the width ratio is 0.25.
            val positionPixelWidth = size.width
            val positionRatioWidth = if (positionPixelWidth != null) {
                positionPixelWidth.toPx.toFloat() / root.width
            }
            else {
                // When neither a pixel nor a relative width is given, the method returns before
                // any anchor value is chosen. The same holds for height below.
                size.relativeWidth ?: return
            }

            val positionPixelHeight = size.height
            val positionRatioHeight = if (positionPixelHeight != null) {
                positionPixelHeight.toPx.toFloat() / root.height
            }
            else {
                size.relativeHeight ?: return
            }

            set.f(view.id, ConstraintSet.START, startAnchor.id, ConstraintSet.END)
            set.f(view.id, ConstraintSet.END, endAnchor.id, ConstraintSet.START)
            // Using the 0.25 ratio: START gives the start and end anchors 0 and 0.25, and END
            // gives them 0.75 and 1. Any other x value leaves both anchors untouched.
            when (position.x) {
                BlazeObjectXPosition.START -> {
                    set.p(0.0f, startAnchor.id)
                    set.p(positionRatioWidth, endAnchor.id)
                }
                BlazeObjectXPosition.END -> {
                    set.p(1 - positionRatioWidth, startAnchor.id)
                    set.p(1.0f, endAnchor.id)
                }
                BlazeObjectXPosition.CENTER -> {
                    // CENTER splits the leftover space evenly. With a ratio of 0.25 the padding is
                    // 0.375, so the anchors get 0.375 and 0.625.
                    val padding = (1 - positionRatioWidth) / 2
                    set.p(padding, startAnchor.id)
                    set.p(positionRatioWidth + padding, endAnchor.id)
                }
                else -> {
                }
            }

            set.f(view.id, ConstraintSet.TOP, topAnchor.id, ConstraintSet.TOP)
            set.f(view.id, ConstraintSet.BOTTOM, bottomAnchor.id, ConstraintSet.BOTTOM)
            // The vertical cases use the same arithmetic on the height ratio, with TOP and BOTTOM
            // in place of START and END.
            when (position.y) {
                BlazeObjectYPosition.TOP -> {
                    set.p(0.0f, topAnchor.id)
                    set.p(positionRatioHeight, bottomAnchor.id)
                }
                BlazeObjectYPosition.BOTTOM -> {
                    set.p(1 - positionRatioHeight, topAnchor.id)
                    set.p(1.0f, bottomAnchor.id)
                }
                BlazeObjectYPosition.CENTER -> {
                    val padding = (1 - positionRatioHeight) / 2
                    set.p(padding, topAnchor.id)
                    set.p(positionRatioHeight + padding, bottomAnchor.id)
                }
                else -> {
                }
            }

            set.a(root)
        }

        /**
         * True only when the style is non-null, the seek bar is visible, at least one of its
         * playing and paused states is visible, and the preview is Cached. Example: a visible seek
         * bar on a Url preview gives false.
         */
        @JvmStatic
        fun hasVisibleSeekBar(style: BlazeIxneRenStyle?, item: MomentsItem): Boolean {
            val hasPreview= item.preview is MomentsItem.Preview.Cached
            return style?.seekBar?.isVisible == true && (style?.seekBar?.playingState?.isVisible == true || style?.seekBar?.pausedState?.isVisible == true) && (hasPreview)
        }
    }

    /**
     * Style of the current bind. recreateCaptions and updateCaptionsButtonState read it and see
     * nothing while it is null.
     */
    var style: BlazeIxneRenStyle? = null
    /**
     * Item the holder is bound to. Most layout and caption methods return early while it is null,
     * and bindHeadingAndBody takes the body's expand state from it.
     */
    var momentItem: MomentsItem? = null
    /**
     * The seek bar listener this holder added last. It is kept so the next bindSeekBarStyle can
     * remove it before adding a new one, so rebinding a recycled holder does not stack listeners.
     */
    var seekBarListener: PoolPlayerEventsListener? = null
    /**
     * Current captions web view. recreateCaptions destroys it before building a replacement.
     */
    var htmlView: WebPlayerView? = null

    /**
     * Created once per holder with the application context and reused for every interaction shown.
     */
    val interactionView = HtmlInteractionView(binding.root.context.applicationContext)

    init {
        // The generated id lets ConstraintSets in applyInteractionBounds and
        // applyHtmlInteractionConstraints refer to the view. Its 0 by 0 params leave its size to
        // those constraints.
        interactionView.id = View.generateViewId()
        binding.interactionContainer.addView(interactionView, ConstraintLayout.LayoutParams(0, 0))

        // Guideline offsets from config are applied once at construction, not on each bind.
        config?.state?.let {
            binding.topGuideline.setGuidelineBegin(it.begin)
            binding.bottomGuideline.setGuidelineEnd(it.end)
        }
    }

    /**
     * Moves the single shared player view into this page. rendererBridge must be a
     * PlayerViewHolder, or the cast throws.
     */
    fun attachPlayerView(rendererBridge: PlayerRendererBridge) {
        // remove View from old feed and attach to this current feed
        val preBoundPlayerView= (rendererBridge as PlayerViewHolder).playerView

        // Nothing happens when the view is already inside this container.
        if (binding.playerContainer != preBoundPlayerView.parent) {
            val parentId = binding.root.id

            // The previous page is found through findParentById with this root's id. It is rebound
            // so that its preview image can be shown again once the video leaves it.
            val fromParent = preBoundPlayerView.findParentById(parentId)
            if (fromParent != null) {
                val parentBinding= IxneRenBinding.bind(fromParent)
                val pPreviewImage= parentBinding.previewImage
                pPreviewImage.show()

                val pContainer= parentBinding.playerContainer
                pContainer.removeView(preBoundPlayerView)
            }

            // Only a Cached preview makes this container take the player view.
            val preview = momentItem?.preview
            if (preview is MomentsItem.Preview.Cached) {
                binding.playerContainer.addView(preBoundPlayerView)
            }
        }
    }

    /**
     * Stacks cta, progressAnchor and bottomStack above the seek bar or the bottom guideline for
     * the four combinations of seek bar and cta visibility. It only edits the given set; the
     * callers decide when the set is written back to the root.
     */
    fun applyBottomComponentsConstraints(
        set: ConstraintSet,
        style: BlazeIxneRenStyle,
        shouldShowCta: Boolean
    ) {
        // No bound item means no change. This also covers the applyCtaConstraints path that
        // delegates here.
        val item = momentItem ?: return
        val showSeekBar = hasVisibleSeekBar(style = style, item = item)
        val root = binding.root
        val bottomGuideline = binding.bottomGuideline
        val container = binding.playerContainer
        val progressAnchor= binding.progressAnchor
        val seekBar = binding.seekBar
        val cta = binding.cta
        val bottomStack = binding.bottomStack

        // Three dimensions are used: the bottom-components margin, the progress top margin used as
        // the gap above the seek bar, and the cta top margin used between the cta and whatever
        // sits above it.
        val bottomStackBottomMargin = root.resources.getDimensionPixelSize(R.dimen.blaze_moments_bottom_components_bottom_margin)
        val progressToBottomStackTopMargin =
            root.resources.getDimensionPixelSize(R.dimen.blaze_moments_progress_top_margin)
        val ctaTopMargin =
            root.resources.getDimensionPixelSize(R.dimen.blaze_moments_cta_top_margin)

        when {
            // With the seek bar and the cta both present, the cta sits over the seek bar, and both
            // progressAnchor and the footer-anchored stack keep the cta top margin above it.
            showSeekBar && shouldShowCta -> {
                // Chain: seek bar -> cta -> progressAnchor -> bottomStack
                set.g(cta.id, ConstraintSet.BOTTOM, seekBar.id, ConstraintSet.TOP, progressToBottomStackTopMargin)
                set.g(progressAnchor.id, ConstraintSet.BOTTOM, cta.id, ConstraintSet.TOP, ctaTopMargin)

                when (style.cta.layoutPositioning) {
                    BlazeIxneRenCtaStyle.BlazeCTAPositioning.ANCHOR_TO_FOOTER -> {
                        set.g(bottomStack.id, ConstraintSet.BOTTOM, cta.id, ConstraintSet.TOP, ctaTopMargin)
                        setCtaHorizontalConstraints(set, style, container.id, ConstraintSet.END)
                    }
                    // Floating mode aligns the stack's bottom with the cta's bottom at zero margin
                    // and targets bottomStack START horizontally.
                    BlazeIxneRenCtaStyle.BlazeCTAPositioning.FLOAT_OVER_CONTENT -> {
                        set.g(bottomStack.id, ConstraintSet.BOTTOM, cta.id, ConstraintSet.BOTTOM, 0)
                        setCtaHorizontalConstraints(set, style, bottomStack.id, ConstraintSet.START)
                    }
                }
            }

            // Without a cta, progressAnchor and bottomStack both use the progress top margin above
            // the seek bar, whatever the positioning.
            showSeekBar && shouldShowCta.not() -> {
                // Chain: seek bar -> progressAnchor -> bottomStack
                set.g(progressAnchor.id, ConstraintSet.BOTTOM, seekBar.id, ConstraintSet.TOP, progressToBottomStackTopMargin)

                when (style.cta.layoutPositioning) {
                    BlazeIxneRenCtaStyle.BlazeCTAPositioning.ANCHOR_TO_FOOTER,
                    BlazeIxneRenCtaStyle.BlazeCTAPositioning.FLOAT_OVER_CONTENT -> {
                        set.g(bottomStack.id, ConstraintSet.BOTTOM, seekBar.id, ConstraintSet.TOP, progressToBottomStackTopMargin)
                        setCtaHorizontalConstraints(set, style, container.id, ConstraintSet.END)
                    }
                }
            }

            // Without a seek bar, the cta rests on the bottom guideline using the
            // bottom-components margin, and the positioning rules match the first case.
            showSeekBar.not() && shouldShowCta -> {
                // Chain: bottomGuideline -> cta -> progressAnchor -> bottomStack
                set.g(cta.id, ConstraintSet.BOTTOM, bottomGuideline.id, ConstraintSet.BOTTOM, bottomStackBottomMargin)
                set.g(progressAnchor.id, ConstraintSet.BOTTOM, cta.id, ConstraintSet.TOP, ctaTopMargin)

                when (style.cta.layoutPositioning) {
                    BlazeIxneRenCtaStyle.BlazeCTAPositioning.ANCHOR_TO_FOOTER -> {
                        set.g(bottomStack.id, ConstraintSet.BOTTOM, cta.id, ConstraintSet.TOP, ctaTopMargin)
                        setCtaHorizontalConstraints(set, style, container.id, ConstraintSet.END)
                    }
                    BlazeIxneRenCtaStyle.BlazeCTAPositioning.FLOAT_OVER_CONTENT -> {
                        set.g(bottomStack.id, ConstraintSet.BOTTOM, cta.id, ConstraintSet.BOTTOM, 0)
                        setCtaHorizontalConstraints(set, style, bottomStack.id, ConstraintSet.START)
                    }
                }

            }

            else -> {
                // no seek bar and no cta
                // Chain: seek bar -> progressAnchor, bottomGuideline -> bottomStack
                set.g(progressAnchor.id, ConstraintSet.BOTTOM, seekBar.id, ConstraintSet.TOP, progressToBottomStackTopMargin)
                // When neither is shown, the stack rests on the bottom guideline and
                // progressAnchor still refers to the seek bar.
                set.g(bottomStack.id, ConstraintSet.BOTTOM, bottomGuideline.id, ConstraintSet.BOTTOM, bottomStackBottomMargin)

                when (style.cta.layoutPositioning) {
                    BlazeIxneRenCtaStyle.BlazeCTAPositioning.ANCHOR_TO_FOOTER,
                    BlazeIxneRenCtaStyle.BlazeCTAPositioning.FLOAT_OVER_CONTENT -> {
                        set.g(bottomStack.id, ConstraintSet.BOTTOM, bottomGuideline.id, ConstraintSet.BOTTOM, bottomStackBottomMargin)
                        setCtaHorizontalConstraints(set, style, container.id, ConstraintSet.END)
                    }
                }
            }
        }
    }

    /**
     * Sets the cta's horizontal placement from its alignment. targetId and targetSide name the
     * view and side the cta is tied to: container END for footer anchoring, or bottomStack START
     * for floating.
     */
    fun setCtaHorizontalConstraints(
        set: ConstraintSet, style: BlazeIxneRenStyle, targetId: Int, targetSide: Int
    ) {
        val ctaId = binding.cta.id

        when (style.cta.horizontalAlignment) {
            BlazeIxneRenCtaStyle.BlazeCTAHorizontalAlignment.LEADING -> {
                set.d(ctaId, ConstraintSet.END)
            }
            // CENTER and FILL_CONTAINER make the same call here. They differ only in the width
            // that setCtaWidth gives them.
            BlazeIxneRenCtaStyle.BlazeCTAHorizontalAlignment.CENTER -> {
                set.f(ctaId, ConstraintSet.END, targetId, targetSide)
            }
            BlazeIxneRenCtaStyle.BlazeCTAHorizontalAlignment.TRAILING -> {
                set.f(ctaId, ConstraintSet.END, targetId, targetSide)
                set.d(ctaId, ConstraintSet.START)
            }
            BlazeIxneRenCtaStyle.BlazeCTAHorizontalAlignment.FILL_CONTAINER -> {
                set.f(ctaId, ConstraintSet.END, targetId, targetSide)
            }
        }
    }

    /**
     * Writes the cta width into the set. An explicit style width always wins, even for
     * FILL_CONTAINER.
     */
    fun setCtaWidth(set: ConstraintSet, style: BlazeIxneRenStyle) {
        val ctaButtonWidth = style.cta.width
        // Example: a null width with TRAILING gives WRAP_CONTENT, while a null width with
        // FILL_CONTAINER keeps what the layout already has.
        if (ctaButtonWidth != null) {
            val ctaWidthPx = ctaButtonWidth.toPx
            set.j(binding.cta.id).d.b = ctaWidthPx
        } else {
            when (style.cta.horizontalAlignment) {
                BlazeIxneRenCtaStyle.BlazeCTAHorizontalAlignment.LEADING,
                BlazeIxneRenCtaStyle.BlazeCTAHorizontalAlignment.CENTER,
                BlazeIxneRenCtaStyle.BlazeCTAHorizontalAlignment.TRAILING -> {
                    set.j(binding.cta.id).d.b = ConstraintSet.WRAP_CONTENT
                }
                BlazeIxneRenCtaStyle.BlazeCTAHorizontalAlignment.FILL_CONTAINER -> {
                    // match_constraint is already set
                }
            }
        }
    }

    /**
     * Maps the flag to VISIBLE or GONE. In the layout-dependent modes this replaces the INVISIBLE
     * written in the first pass.
     */
    fun setCtaVisible(set: ConstraintSet, shouldShowCta: Boolean) {
        val ctaVisibility = if (shouldShowCta) View.VISIBLE else View.GONE
        set.j(binding.cta.id).b.a = ctaVisibility
    }

    /**
     * Lays out the player container from the display mode and places the seek bar above the bottom
     * guideline by the style's bottom margin. A null style changes nothing.
     */
    fun applyPlayerDisplayMode(
        binding: IxneRenBinding,
        style: BlazeIxneRenStyle?,
        item: MomentsItem
    ) {
        style ?: return
        val set = ConstraintSet()

        val root = binding.root
        val image = binding.previewImage
        val bottomGuideline = binding.bottomGuideline
        val container = binding.playerContainer

        set.e(root)

        // get mode from style, if available
        val displayMode = config?.let {
            // Ads always use 9:16. Other items use the configured mode only while the activity
            // from activityRef still exists and is valid, and fall back to 9:16 otherwise.
            when (item.playable) {
                is PlayableItem.AdPlayable -> BlazePlayerDisplayMode.FIXED_RATIO_9_16 // ads always use 9:16
                else -> {
                    // A cleared reference gives null, which also falls back to 9:16.
                    val activity= it.activityRef.get()
                    if (activity != null && activity.isActivityValid()) {
                        it.playerStyle.playerDisplayMode
                    } else {
                        BlazePlayerDisplayMode.FIXED_RATIO_9_16
                    }
                }
            }
        }

        // set container
        with(container) {
            set.c(id)
            // The seek bar margin is set in every display mode, including FIXED_CENTER_CROP.
            val barBottomMargin= style.seekBar.bottomMargin.toPx
            set.g(binding.seekBar.id, ConstraintSet.BOTTOM, bottomGuideline.id, ConstraintSet.BOTTOM, barBottomMargin)

            when (displayMode) {
                // A null mode, meaning no config, is handled like 9:16. The container is bounded
                // by the top and bottom guidelines, and the preview is drawn from the top with
                // FIT_START.
                BlazePlayerDisplayMode.FIXED_RATIO_9_16, null -> {
                    set.o(id)
                    set.q(id)
                    set.f(id, ConstraintSet.TOP, binding.topGuideline.id, ConstraintSet.TOP)
                    set.f(id, ConstraintSet.START, root.id, ConstraintSet.START)
                    set.f(id, ConstraintSet.END, root.id, ConstraintSet.END)
                    set.f(id, ConstraintSet.BOTTOM, bottomGuideline.id, ConstraintSet.BOTTOM)
                    image.scaleType= ImageView.ScaleType.FIT_START
                }
                BlazePlayerDisplayMode.MATCH_PARENT -> {
                    set.f(id, ConstraintSet.TOP, root.id, ConstraintSet.TOP)
                    set.f(id, ConstraintSet.START, root.id, ConstraintSet.START)
                    set.f(id, ConstraintSet.END, root.id, ConstraintSet.END)
                    set.f(id, ConstraintSet.BOTTOM, root.id, ConstraintSet.BOTTOM)
                    image.scaleType= ImageView.ScaleType.CENTER_CROP
                }
                // This mode adds no container constraints and keeps the preview's current scale
                // type.
                BlazePlayerDisplayMode.FIXED_CENTER_CROP -> {
                }
            }
        }

        set.a(root)
    }

    /**
     * Places an interaction that has no bounds. The interaction container covers the player
     * container, and the model's offsets and relative size are given to the offset anchors and the
     * interaction view.
     */
    fun applyHtmlInteractionConstraints(model: InteractionModel) {
        val set = ConstraintSet()

        val root = binding.root
        val holder = interactionView
        val startOffsetAnchor = binding.startOffsetAnchor
        val topOffsetAnchor = binding.topOffsetAnchor

        val interactionContainer = binding.interactionContainer
        set.e(interactionContainer)
        // The interaction view is tied to the two offset anchors, so moving the anchors moves it.
        set.f(holder.id, ConstraintSet.START, startOffsetAnchor.id, ConstraintSet.START)
        set.f(holder.id, ConstraintSet.TOP, topOffsetAnchor.id, ConstraintSet.TOP)
        set.a(interactionContainer)

        val rootSet = ConstraintSet()
        rootSet.e(root)
        rootSet.c(interactionContainer.id)

        val container = binding.playerContainer
        // All four sides of interactionContainer refer to the player container, so model offsets
        // are read against the video area.
        rootSet.f(interactionContainer.id, ConstraintSet.START, container.id, ConstraintSet.START)
        rootSet.f(interactionContainer.id, ConstraintSet.TOP, container.id, ConstraintSet.TOP)
        rootSet.f(interactionContainer.id, ConstraintSet.END, container.id, ConstraintSet.END)
        rootSet.f(interactionContainer.id, ConstraintSet.BOTTOM, container.id, ConstraintSet.BOTTOM)
        rootSet.a(root)

        val containerSet = ConstraintSet()
        containerSet.e(interactionContainer)
        // startOffset and topOffset go to the offset anchors, and relativeWidth and relativeHeight
        // go to the interaction view.
        containerSet.p(model.startOffset, startOffsetAnchor.id)
        containerSet.p(model.topOffset, topOffsetAnchor.id)
        containerSet.j(holder.id).d.d0= model.relativeWidth
        containerSet.j(holder.id).d.e0= model.relativeHeight
        containerSet.a(interactionContainer)
    }

    /**
     * Copies the playing and paused seek bar styles onto the seek bar and re-registers this
     * holder's listener.
     */
    fun bindSeekBarStyle(style: BlazeIxneRenSeekBarStyle?) {
        // A null or hidden style returns at once. The seek bar keeps its earlier colours and its
        // earlier listener.
        if (style?.isVisible != true) {
            return
        }
        val seekBar = binding.seekBar
        seekBar.setScrubberPlayingColor(style.playingState.thumbColor)
        // The seek bar's listener collection, from which the old listener is removed and to which
        // the new one is added.
        val playedPaint = seekBar.listeners
        seekBar.scrubberPausedColor = style.pausedState.thumbColor
        seekBar.setUnplayedPausedColor(style.pausedState.backgroundColor)
        seekBar.setUnplayedPlayingColor(style.playingState.backgroundColor)
        seekBar.setPlayedPaintPlayingColor(style.playingState.progressColor)
        seekBar.setPlayedPaintPausedColor(style.pausedState.progressColor)
        seekBar.barPlayingHeight= style.playingState.height.toPx
        seekBar.barPausedHeight= style.pausedState.height.toPx
        seekBar.scrubberPausedSize= style.pausedState.thumbSize.toPx
        seekBar.scrubberPlayingSize= style.playingState.thumbSize.toPx
        seekBar.playingScrubberIsVisible = style.playingState.isThumbVisible
        seekBar.pausedScrubberIsVisible= style.pausedState.isThumbVisible
        seekBar.playingSeekbarIsVisible= style.playingState.isVisible
        seekBar.pausedSeekbarIsVisible= style.pausedState.isVisible
        seekBar.seekbarPlayingCornerRadius= style.playingState.cornerRadius.toPx
        seekBar.seekbarPausedCornerRadius= style.pausedState.cornerRadius.toPx

        val bottomMargin= style.bottomMargin.toPx
        seekBar.bottomMargin= bottomMargin
        val horizontalMargin= style.horizontalMargin.toPx
        seekBar.marginStart= horizontalMargin
        seekBar.marginEnd= horizontalMargin

        // A thumb image is written only when a resource id is given.
        style.playingState.thumbImageResId?.let {
            seekBar.playingThumbImage= it
        }
        style.pausedState.thumbImageResId?.let {
            seekBar.pausedThumbImage= it
        }

        // Removing the previous listener first keeps this holder registered at most once per seek
        // bar across rebinds.
        seekBarListener?.let { listener ->
            playedPaint.remove(listener)
        }

        // The new listener is built on this holder, so events reach the current bind.
        val liveUpdateListener = PoolPlayerEventsListener(this)
        seekBarListener = liveUpdateListener
        playedPaint.add(liveUpdateListener)
    }

    /**
     * Sizes the footer gradient between its start anchor and the player container. The bottom edge
     * follows the style's end positioning.
     */
    fun bindFooterGradient(style: BlazeIxneRenStyle?) {
        val gradient = binding.footerGradient
        gradient.anchorStart(binding.footerStartAnchor.id)
        gradient.anchorEnd(binding.playerContainer.id)
        gradient.anchorTop(binding.playerContainer.id)

        // A missing style or footer style defaults to BOTTOM_TO_CONTAINER. BOTTOM_TO_CTA uses
        // footerEndAnchor instead.
        val endAnchorId = when (style?.footerGradient?.endPositioning ?: BlazeIxneRenFooterGradientStyle.BlazeEndPositioning.BOTTOM_TO_CONTAINER) {
            BlazeIxneRenFooterGradientStyle.BlazeEndPositioning.BOTTOM_TO_CTA -> binding.footerEndAnchor.id
            BlazeIxneRenFooterGradientStyle.BlazeEndPositioning.BOTTOM_TO_CONTAINER -> binding.playerContainer.id
        }

        gradient.anchorBottom(endAnchorId)
    }

    /**
     * Rebuilds the captions web view from scratch for the current item and style.
     */
    fun recreateCaptions() {
        val holder = binding.htmlContainer
        try {
            // The old view is destroyed and removed before any check, so hidden captions, a
            // missing item or a missing content model all end with an empty container.
            htmlView?.destroy()
            htmlView = null
            holder.removeAllViews()
            val captionsStyle = style?.buttons?.captions
            // Captions count as visible only when the captions style exists and isVisible is true.
            if (captionsStyle?.isVisible != true) return
            val item = momentItem ?: return
            val model = item.getContentModel() ?: return

            val html = WebPlayerView(binding.root.context.applicationContext)
            html.id = View.generateViewId()
            // The web view is hidden from accessibility services.
            html.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            val id = html.id
            holder.addView(html, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
            html.prepare()
            // An unavailable model still gets a prepared view, but no load and no
            // CaptionsLoadAction callback.
            if (model.isAvailable()) {
                val callback = CaptionsLoadAction(html, id, this, item)
                html.loadAndInitialize(callback = callback)
            }
            // Stored even when nothing was loaded, so the next call destroys it.
            htmlView = html
        } catch (error: Throwable) {
            // Any failure, including one from destroy, is passed to the global catcher with a null
            // second argument instead of propagating.
            FenriNex.globalThrowableCatcher.invoke(error, null)
        }
    }

    /**
     * Marks the captions button selected only when the content model reports AVAILABLE_ON, and
     * reapplies the style's custom image.
     */
    fun updateCaptionsButtonState() {
        val button = binding.captionsButton
        val item = momentItem ?: return
        val model = item.getContentModel() ?: return

        // Every other availability state, such as available but off, leaves the button unselected.
        button.isSelected = model.availabilityState() == AvailabilityState.AVAILABLE_ON
        val customImage = style?.buttons?.captions?.customImage
        button.applyCustomImage(customImage)
    }

    /**
     * Hides the interaction view and, when a model is given, lays it out and starts loading it
     * into the view.
     */
    fun showInteraction(model: InteractionModel?) {
        try {
            val interactionView= interactionView
            interactionView.clearAnimation()
            // INVISIBLE rather than GONE keeps the view in layout, so its bounds can still be
            // measured while the content loads.
            interactionView.visibility = View.INVISIBLE

            // A null model leaves the view hidden and cleared of animation.
            if (model != null) {
                val item= momentItem
                val bounds = model.bounds
                // Models with explicit bounds use the pixel or ratio layout; others use the
                // relative offset layout.
                if (bounds != null) {
                    applyInteractionBoundsLayout(bounds)
                }
                else {
                    applyHtmlInteractionConstraints(model)
                }
                val containerId= model.id
                val url= model.htmlUrl
                val initData= model.initData
                val userAnswer= model.userAnswer
                val designOverrides= model.designOverrides

                // The callback gets this holder, the current momentItem, which may be null, and
                // the model. designOverrides comes before userAnswer in the load call.
                val callback= MomentsInteractionListener(this, item, model)
                interactionView.load(
                    containerId,
                    url,
                    initData,
                    designOverrides,
                    userAnswer,
                    callback
                )
            }
        } catch (error: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(error, null)
        }
    }

    /**
     * Places interactionContainer at an offset from the container or the root, then sizes the
     * interaction view inside it with applyInteractionBounds.
     */
    fun applyInteractionBoundsLayout(bounds: InteractionBounds) {
        val set = ConstraintSet()
        val root = binding.root
        val container = binding.playerContainer
        val interactionContainer = binding.interactionContainer
        val position = bounds.position

        set.e(root)

        // CONTAINER measures from the player container and OUTER_REFERENCE_LINE from the root.
        val startAnchor = when(position.startAnchor) {
            InteractionPositionAnchor.CONTAINER -> container.id
            InteractionPositionAnchor.OUTER_REFERENCE_LINE -> root.id
        }
        val startOffset = position.startOffset.toPx
        // The same offset is passed for both START and END, and for both TOP and BOTTOM below.
        set.g(interactionContainer.id, ConstraintSet.START, startAnchor, ConstraintSet.START, startOffset)
        set.g(interactionContainer.id, ConstraintSet.END, startAnchor, ConstraintSet.END, startOffset)

        val topAnchor = when(position.topAnchor) {
            InteractionPositionAnchor.CONTAINER -> container.id
            InteractionPositionAnchor.OUTER_REFERENCE_LINE -> root.id
        }
        val topOffset = position.topOffset.toPx
        set.g(interactionContainer.id, ConstraintSet.TOP, topAnchor, ConstraintSet.TOP, topOffset)
        set.g(interactionContainer.id, ConstraintSet.BOTTOM, topAnchor, ConstraintSet.BOTTOM, topOffset)
        set.a(root)

        // The container must already be measured, because applyInteractionBounds divides by its
        // width and height.
        if (interactionContainer.isLaidOut && interactionContainer.isLayoutRequested.not()) {
            applyInteractionBounds(this, bounds)
        }
        else {
            // One-shot listener: it waits for a layout that leaves nothing pending, removes
            // itself, then applies the bounds once.
            interactionContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    if (view.isLaidOut && view.isLayoutRequested.not()) {
                        view.removeOnLayoutChangeListener(this)
                        applyInteractionBounds(this@IxneRenViewHolder, bounds)
                    }
                }
            })
        }
    }

    /**
     * Syncs the seek bar, the play button and the container's tap handling with the playing state.
     * Only Cached previews get controls.
     */
    fun bindPlayPauseState(state: PlayerPlayButtonState) {
        val isPlaying = state.isPlaying
        val item = momentItem
        val preview = item?.preview
        // Without a Cached preview the play button is hidden and taps on the container are
        // cleared.
        if (preview is MomentsItem.Preview.Cached) {
            val seekBar = binding.seekBar
            seekBar.isPaused = isPlaying.not()
            if (isPlaying.not()) {
                // While paused, the seek bar gets its current edges again through updateBounds.
                seekBar.updateBounds(seekBar.left, seekBar.top, seekBar.right, seekBar.bottom)
            }
            val button = binding.playPauseButton
            // The description names the action a tap would take: pause while playing, play while
            // paused.
            button.contentDescription = if (isPlaying) {
                button.context.getString(R.string.blaze_accessibility_pause_video)
            } else {
                button.context.getString(R.string.blaze_accessibility_play_video)
            }
            button.visibility = if (isPlaying) View.GONE else View.VISIBLE
            val container = binding.playerContainer
            if (state.isUserInteractionEnabled) {
                // isPlaying is captured at bind time, so taps stay correct only if this method
                // runs again on every state change.
                container.setOnClickListener { _ ->
                    if (isPlaying) {
                        listener.onMomentClick(this)
                    } else {
                        listener.onPlayMoment(this)
                    }
                }
            } else {
                container.setOnClickListener(null)
            }
        } else {
            binding.playPauseButton.visibility = View.GONE
            binding.playerContainer.setOnClickListener(null)
        }
    }

    /**
     * Applies the full page style: gradients, button order and visibility, the cta and its layout
     * mode, the ad chip and the captions button. A null style leaves the views untouched.
     */
    fun bindPlayerUi(style: BlazeIxneRenStyle?, item: MomentsItem) {
        style ?: return

        val root = binding.root
        val chip = binding.chip
        val captionsButton = binding.captionsButton
        val bottomStack = binding.bottomStack
        val shareButton = binding.shareButton

        // gradients
        val header = binding.headerGradient
        val headerStyle = style.headerGradient
        if (headerStyle.isVisible) {
            // The end colour is repeated, giving three stops. The gradient is only rebuilt when
            // visible, but visibility is set either way.
            val colors = listOf(headerStyle.startColor, headerStyle.endColor, headerStyle.endColor)
            header.applyGradient(colors = colors)
        }
        if (headerStyle.isVisible) {
            header.show()
        } else {
            header.hide()
        }

        val footer = binding.footerGradient
        val footerStyle = style.footerGradient
        if (footerStyle.isVisible) {
            val colors = listOf(footerStyle.startColor, footerStyle.endColor, footerStyle.endColor)
            footer.applyGradient(colors = colors)
        }
        if (footerStyle.isVisible) {
            footer.show()
        } else {
            footer.hide()
        }

        val buttonsStyle = style.buttons

        // order of the bottom stack components
        bottomStack.removeAllViewsInLayout()
        // The stack is emptied first and refilled in the style's order, so each rebind reflects
        // the current order.
        val orderedButtonsStyle= buttonsStyle.bottomStackOrderMergedWithMissingCustomActionButtons
        orderedButtonsStyle.forEach { btn ->
            when (btn) {
                BlazeIxneRenButtonsStyle.BottomStackButtons.Like -> {
                    bottomStack.addView(binding.likesButton)
                }
                BlazeIxneRenButtonsStyle.BottomStackButtons.Share -> {
                    bottomStack.addView(shareButton)
                }
                BlazeIxneRenButtonsStyle.BottomStackButtons.Captions -> {
                    bottomStack.addView(captionsButton)
                }
                is BlazeIxneRenButtonsStyle.BottomStackButtons.Custom -> {
                    val customButtons = buttonsStyle.bottomStackCustomActionButtons
                    val customButton = root.context.createCustomButtonView(btn.id, customButtons) {
                        listener.onCustomButtonTapAction(this, it)
                    }
                    // A custom button is added only when createCustomButtonView returns a view. A
                    // missing one is skipped.
                    customButton?.let {
                        bottomStack.addView(customButton)
                    }
                }
            }
        }

        // share button visibility
        val buttons = style.buttons
        val isPlayerConfigured = PlayerConfigHelper.isPlayerConfigured(BlazePlayerType.MOMENTS)
        // Share needs a source model and a configured MOMENTS player. Example: a source model
        // without a configured player hides share.
        val shareVisibility = item.getSourceModel() != null && isPlayerConfigured
        shareButton.setPlayerButtonUi(style = buttons.share, shareVisibility, playable = item.playable)
        val playPauseButton= binding.playPauseButton
        playPauseButton.setPlayerButtonUi(style = buttons.play, playable = item.playable)

        // custom action buttons visibility
        bottomStack.applyCustomButtonVisibility(
            actions = buttons.bottomStackCustomActionButtons,
            item = item,
            default = ButtonVisibility.GONE
        )

        // cta
        val ctaStyle = style.cta
        val ctaModel = item.cta
        // The cta shows only when its text is neither null nor blank. Example: "  " hides it.
        val shouldShowCta = !ctaModel?.text.isNullOrBlank()

        val cta = binding.cta
        with(cta) {
            text = ctaModel?.text
            textSize = ctaStyle.textSize
            setTypefaceFromResource(ctaStyle.fontResId)
            radius = style.cta.cornerRadius.toPx

            ctaModel?.let {
                cta.applyCtaModel(ctaModel = it)
            }

            // Only LEADING icon positioning is handled, with the tint applied from the cta model.
            style.cta.icon?.let {
                when (it.iconPositioning) {
                    BlazeIxneRenCtaIconStyle.BlazeIconPositioning.LEADING -> {
                        setDrawableStart(it.iconResId)
                        cta.applyTintStyle(tintStyle = it.iconTint, ctaModel = ctaModel)
                    }
                }
            }

            setOnClickListener {
                item.onCta(this@IxneRenViewHolder)
            }
        }

        // The three modes differ in whether the cta layout waits for measured positions.
        val bottomComponentsAlignment = style.bottomComponentsAlignment
        when (bottomComponentsAlignment) {
            BlazeIxneRenStyle.BlazeBottomComponentsAlignment.SYSTEM_PREFERRED -> {
                // SYSTEM_PREFERRED needs no measurement, so the full layout and visibility are
                // done in one pass.
                val set = ConstraintSet()
                set.e(root)
                set.j(cta.id).d.c = style.cta.height.toPx
                setCtaWidth(set, style)
                applyBottomComponentsConstraints(set, style, shouldShowCta)
                setCtaVisible(set, shouldShowCta)
                set.a(root)
            }
            // BLOCK_INTERACTIVE_ELEMENTS first fixes the cta size and marks it INVISIBLE.
            // INVISIBLE keeps the cta measured, unlike GONE, so its position is known before the
            // final constraints.
            BlazeIxneRenStyle.BlazeBottomComponentsAlignment.BLOCK_INTERACTIVE_ELEMENTS -> {
                val set = ConstraintSet()
                set.e(root)
                set.j(cta.id).d.c = style.cta.height.toPx
                setCtaWidth(set, style)
                set.j(cta.id).b.a = View.INVISIBLE
                set.a(root)

                // Measured positions are only reliable after a layout with nothing pending.
                // Otherwise CtaLayoutListener receives the same arguments.
                if (root.isLaidOut && root.isLayoutRequested.not()) {
                    val ctaSet = ConstraintSet()
                    ctaSet.e(root)
                    applyCtaConstraints(this, ctaSet, style, shouldShowCta)
                    setCtaVisible(ctaSet, shouldShowCta)
                    ctaSet.a(root)
                }
                else {
                    val listener = CtaLayoutListener(binding, this, style, shouldShowCta)
                    root.addOnLayoutChangeListener(listener)
                }
            }
            // CTA_TAKES_ITS_NEEDED_SPACE lays out the bottom chain as SYSTEM_PREFERRED does,
            // measures it, then decides whether the cta fits under the video.
            BlazeIxneRenStyle.BlazeBottomComponentsAlignment.CTA_TAKES_ITS_NEEDED_SPACE -> {
                val container = binding.playerContainer
                val margin = root.resources.getDimensionPixelSize(R.dimen.blaze_moments_bottom_components_bottom_margin)
                // Extra gap the cta must keep below the container before the fit case applies.
                val threshold = root.resources.getDimensionPixelSize(R.dimen.blaze_moments_cta_fit_top_margin_extra)
                val set = ConstraintSet()
                set.e(root)
                set.j(cta.id).d.c = style.cta.height.toPx
                setCtaWidth(set, style)
                applyBottomComponentsConstraints(set, style, shouldShowCta)
                // Hidden but kept in layout until the fit check has read its top.
                set.j(cta.id).b.a = View.INVISIBLE
                set.a(root)

                if (root.isLaidOut && root.isLayoutRequested.not()) {
                    val ctaSet = ConstraintSet()
                    ctaSet.e(root)
                    // if the cta fits below the container, anchor the bottom components to the container
                    if (cta.top >= container.bottom + threshold) {
                        // Example: a container bottom of 1600 and a threshold of 24 need a cta top
                        // of at least 1624. A top of 1650 ties the stack and progressAnchor to the
                        // container bottom.
                        ctaSet.g(bottomStack.id, ConstraintSet.BOTTOM, container.id, ConstraintSet.BOTTOM, margin)
                        ctaSet.g(binding.progressAnchor.id, ConstraintSet.BOTTOM, container.id, ConstraintSet.BOTTOM, margin)
                        setCtaHorizontalConstraints(ctaSet, style, container.id, ConstraintSet.END)
                    }
                    else {
                        applyCtaConstraints(this, ctaSet, style, shouldShowCta)
                    }
                    setCtaVisible(ctaSet, shouldShowCta)
                    ctaSet.a(root)
                }
                else {
                    // When layout is still pending, LayoutChangeListener receives the threshold
                    // and margin.
                    val listener = LayoutChangeListener(binding, threshold, margin, this, style, shouldShowCta)
                    root.addOnLayoutChangeListener(listener)
                }
            }
        }

        // chip
        val isAd = item.playable is PlayableItem.AdPlayable
        // The chip appears only for ad playables whose chip style is visible; everything else
        // hides it.
        val chipStyle = if (isAd) style.chips.ad else null
        if (isAd && chipStyle?.isVisible == true) {
            val backgroundColor = chipStyle.backgroundColor
            // All eight values are equal, so every corner of the drawable gets the same x and y
            // radius.
            val radii = floatArrayOf(32f, 32f, 32f, 32f, 32f, 32f, 32f, 32f)
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadii = radii
                setColor(backgroundColor)
                setStroke(0, 0)
            }
            chip.background = drawable
            chip.text = chipStyle.text
            chip.setTextColor(chipStyle.textColor)
            chip.setPadding(
                chipStyle.padding.start.toPx,
                chipStyle.padding.top.toPx,
                chipStyle.padding.end.toPx,
                chipStyle.padding.bottom.toPx
            )
            chip.visibility = View.VISIBLE
        } else {
            chip.visibility = View.GONE
        }

        // captions button
        val captionsStyle = style.buttons.captions
        captionsButton.setPlayerButtonUi(style = captionsStyle, playable = item.playable, defaultVisibility = ButtonVisibility.GONE)
        val contentModel = item.getContentModel()
        if (contentModel != null) {
            // Unavailable captions stay tappable but are drawn at half opacity.
            captionsButton.alpha = if (contentModel.isAvailable()) 1f else 0.5f
            updateCaptionsButtonState()
            captionsButton.setDebouncedOnClickListener {
                listener.onCaptionsClick(this, contentModel)
            }
        } else {
            captionsButton.setOnClickListener(null)
        }
    }

    /**
     * Binds the likes view and its visibility. A null style skips everything.
     */
    fun bindLikeButton(
        item: MomentsItem,
        style: BlazeIxneRenButtonStyle?
    ) {
        style ?: return
        val likesContainer = binding.likesButton
        // Reports each toggle back to listener with this holder.
        val onLikeToggled: (Boolean) -> Unit = { isLiked -> listener.onLikeToggled(this, isLiked) }
        val likeImage = likesContainer.binding.likeImage
        val likesModel = item.getLikesModel()
        // State and clicks are wired only when the item has a likes model.
        if (likesModel != null) {
            likeImage.isSelected = likesModel.isLiked()
            likesContainer.updateLikes(likesModel)
            likeImage.setOnClickListener {
                likesContainer.toggleLike(likesModel, likeImage, style, onLikeToggled)
            }
        }
        likeImage.setPlayerButtonUi(style = style, playable = item.playable)
        // Visibility depends on the normal flag, the ads flag and whether this item is an ad.
        likesContainer.setPlayableItemViewVisibility(
            style.isVisible,
            style.isVisibleForAds,
            item.playable is PlayableItem.AdPlayable
        )
    }

    /**
     * Sets heading and body text from title, description or fallback according to the style. The
     * body is parsed as URL-encoded HTML with clickable links.
     */
    fun bindHeadingAndBody(
        item: MomentsItem,
        style: BlazeIxneRenStyle?
    ) {
        val title= item.title
        val description= item.description

        // based on configuration set correct props
        style ?: return

        // The heading text is assigned even when the heading is hidden.
        val headingSource= style.headingText.contentSource
        val heading= when (headingSource) {
            BlazeIxneRenHeadingTextStyle.BlazeContentSource.TITLE -> title
            BlazeIxneRenHeadingTextStyle.BlazeContentSource.DESCRIPTION -> description
        }

        val headingComponent= binding.headingText
        val bodyComponent= binding.bodyText

        val headingStyle= style.headingText
        val headingVisibility= style.headingText.isVisible
        headingComponent.apply {
            setTextSize(headingStyle.textSize)
            setTextColor(headingStyle.textColor)
            setTypefaceFromResource(headingStyle.fontResId)
            visibility = if (headingVisibility) View.VISIBLE else View.GONE
        }
        binding.headingText.text= heading

        // --- body ---
        val bodySource= when (style.bodyText.contentSource) {
            BlazeIxneRenBodyTextStyle.BlazeContentSource.TITLE -> title
            BlazeIxneRenBodyTextStyle.BlazeContentSource.DESCRIPTION -> description
            // DESCRIPTION_OR_TITLE uses the item's fallbackDescription.
            BlazeIxneRenBodyTextStyle.BlazeContentSource.DESCRIPTION_OR_TITLE -> item.fallbackDescription
        }

        // Hidden first, so the body stays GONE when there is no bound item or the source is null
        // or blank.
        bodyComponent.visibility = View.GONE

        val expandedItem= momentItem
        // The expand state and the expand callback come from momentItem, not from the item passed
        // in.
        if (expandedItem != null && bodySource != null && bodySource.isBlank().not()) {
            val bodyStyle= style.bodyText
            val bodyVisibility= style.bodyText.isVisible

            bodyComponent.apply {
                setTextSize(bodyStyle.textSize)
                setTextColor(bodyStyle.textColor)
                setTypefaceFromResource(bodyStyle.fontResId)
                visibility = if (bodyVisibility) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            val onExpand: () -> Unit = { listener.onMomentExpand(expandedItem) }
            bodyComponent.expandState = expandedItem
            val spannableString= try {
                // Body text is URL-decoded first. Example: "a+b%20c" becomes "a b c". A malformed
                // % escape throws and is caught below.
                val decodedString = URLDecoder.decode(bodySource, StandardCharsets.UTF_8.toString())
                // Legacy HTML mode with HtmlTagHandler. No image getter is passed.
                val parsedHtml = Html.fromHtml(decodedString, Html.FROM_HTML_MODE_LEGACY, HtmlTagHandler(), null)
                val modified = SpannableString(parsedHtml)
                // Iterate over the existing URL spans and modify them to use custom LinkSpan class
                val urlSpans = parsedHtml.getSpans(0, parsedHtml.length, URLSpan::class.java)
                // Spans are read from parsedHtml and changed only on the copy, so replacing them
                // does not disturb the loop. Each URLSpan range gets a ClickableLinkSpan tied to
                // bodyComponent.
                for (urlSpan in urlSpans) {
                    val start = parsedHtml.getSpanStart(urlSpan)
                    val end = parsedHtml.getSpanEnd(urlSpan)
                    val url = urlSpan.url
                    modified.setSpan(ClickableLinkSpan(bodyComponent, url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    modified.removeSpan(urlSpan)
                }

                modified
            } catch (error: Throwable) {
                // On any parse failure the error is reported and the body gets empty text instead
                // of the raw source.
                FenriNex.globalThrowableCatcher.invoke(error, null)
                SpannableString("")
            }

            // Text, expand callback and state are all set before applyExpandState, which applies
            // them together.
            bodyComponent.fullText = spannableString
            bodyComponent.helper = onExpand
            bodyComponent.applyExpandState()
        }
    }
}
