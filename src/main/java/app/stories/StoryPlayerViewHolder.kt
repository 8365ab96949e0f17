/*
 * Binds one story page in a RecyclerView: its header, call-to-action, live or ad chip, top-stack
 * buttons, segmented progress bar, captions web view, banner ad and HTML interaction overlay.
 * bindPlayable is the main entry point; it sets currentPlayable first, and the other bind methods
 * then read that field. attachRenderer moves a single player view into this holder's container,
 * taking it out of whichever other holder had it. The mute state lives in the companion object, so
 * every holder shows the same value. Interactions are placed in one of two ways: by explicit
 * bounds once the container has a size, or by offsets and relative sizes from the model.
 */
package app.stories

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.fenrinex.ads.models.ui.BlazeBannerAdInfo
import com.ixsafen.fenrinex.ads.models.ui.BlazeContentExtraInfo
import com.ixsafen.fenrinex.custom_views.BlazeTextView
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.interactions.models.ui.InteractionModel
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.style.players.BlazeTextCase
import com.ixsafen.fenrinex.style.players.IPlayerItemTextStyle
import com.ixsafen.fenrinex.style.players.stories.BlazeStoryPlayerButtonsStyle
import com.ixsafen.fenrinex.style.players.stories.BlazeStoryPlayerChipStyle
import com.ixsafen.fenrinex.style.players.stories.BlazeStoryPlayerCtaIconStyle
import com.ixsafen.fenrinex.style.players.stories.BlazeStoryPlayerCtaStyle
import com.ixsafen.fenrinex.style.players.stories.BlazeStoryPlayerProgressBarStyle
import com.ixsafen.fenrinex.style.players.stories.BlazeStoryPlayerStyle
import com.ixsafen.fenrinex.style.shared.models.BlazeObjectXPosition
import com.ixsafen.fenrinex.style.shared.models.BlazeObjectYPosition
import com.fennovex.officialmotogp.R

import java.util.Locale
import kotlin.math.roundToInt

import actions.BannerAdStateChangeListener
import actions.CtaTapAction
import app.ui.helpers.ViewUtils
import ui.progress.StoryProgressView
import bridge.PlayerRendererBridge
import buttons.applyPlayerButtonCustomImage
import buttons.setPlayerButtonUi
import calltoaction.CtaUtils
import captions.WebPlayerView
import colors.ColorUtils
import app.util6.SharedUtils
import ce.StoryViewBinding
import app.dispatch5.DispatchFunction
import injection.ActionInjector
import interactions.bounds.InteractionBounds
import interactions.status.HtmlInteractionView
import app.player5.PlayerConfigHelper
import playlist.AvailabilityState
import playlist.BlazePlaylist
import playlist.MomentsItem
import playlist.NoContentItem
import playlist.PlayableItem
import playlist.getContentModel
import playlist.getSourceModel
import app.ui7.PlayerViewHolder
import story.model.StoryKind
import app.util2.CtaStyleUtils
import ui.setMarginStartPx
import ui.setSwipeGestureListener
import app.sdk.internal.ButtonVisibility
import views.TitleLayoutRunnable
import views.animateGrowth
import views.animateGrowthAndTranslation
import views.constrainEndTo
import views.constrainStartTo
import views.findAncestorWithId
import views.isTablet
import views.loadAndCacheImage
import views.makeGone
import views.makeVisible
import views.setDebouncedOnClickListener
import views.setTouchGestureListener
import views.setTypefaceFromResource

/**
 * Holds per-page view state. Most bind methods wrap their work in try/catch and pass any Throwable
 * to FenriNex.globalThrowableCatcher, so one failing part does not stop the rest of the page from
 * binding.
 */
class StoryPlayerViewHolder(
    val binding: StoryViewBinding,
    val listener: StoriesListener,
) : RecyclerView.ViewHolder(binding.rootLayout) {

    // region State
    var currentPlayable: MomentsItem? = null
    /**
     * Makes the CTA growth animation run once per pass through the first second of playback;
     * updateProgress clears it when progress falls back below 1000 ms.
     */
    var ctaGrown = false
    var playlist: BlazePlaylist? = null
    /**
     * When null, bindPlayable skips the CTA, chip and button binding, and the other readers fall
     * back to their defaults.
     */
    var style: BlazeStoryPlayerStyle? = null
    /**
     * Owned by this holder: releaseWebView destroys it before it creates a replacement.
     */
    var webView: WebPlayerView? = null

    /**
     * Gets a generated id because ConstraintSet connections and the guide-based sizing below refer
     * to views only by id.
     */
    val interactionView = HtmlInteractionView(binding.rootLayout.context.applicationContext).apply {
        id = View.generateViewId()
    }
    // endregion

    // region Listener Binding
    init {
        // The close and mute controls both use ControlClickListener and differ only in the code
        // passed (4 for close, 0 for mute). Haptic feedback is off and a StoryLongClickListener
        // takes long presses.
        binding.blazeStoryClose.apply {
            setOnClickListener(ControlClickListener(this@StoryPlayerViewHolder, 4))
            isHapticFeedbackEnabled = false
            setOnLongClickListener(StoryLongClickListener())
        }
        binding.blazeStoryMute.apply {
            setOnClickListener(ControlClickListener(this@StoryPlayerViewHolder, 0))
            isHapticFeedbackEnabled = false
            setOnLongClickListener(StoryLongClickListener())
        }
        // The CTA gets only the long-press setup here; its tap and swipe handling is set per item
        // in bindCta.
        binding.blazeStoryCta.apply {
            isHapticFeedbackEnabled = false
            setOnLongClickListener(StoryLongClickListener())
        }
        // MATCH_CONSTRAINT gives the view no size of its own, so its size comes entirely from the
        // constraints set later in applyInteractionLayout or applyBoundsConstraints.
        binding.blazeInteractionContainer.addView(
            interactionView,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            )
        )
    }
    // endregion

    // ===== Progress =====

    fun countSegments(playable: MomentsItem): Int {
        // Items with an index get one segment per indexed playable in the playlist; for example, 5
        // playables of which 4 have an index give 4 segments. Without a playlist this returns 0.
        // An item with no index gets a single segment.
        val storyIndex = playable.index
        return if (storyIndex != null) {
            playlist?.playables?.count { it.index != null } ?: 0
        } else {
            1
        }
    }

    /**
     * Called with the current playback position. It first advances the segment for the current
     * index, then checks whether the CTA growth animation should start.
     */
    fun updateProgress(progressMs: Long, durationMs: Long) {
        val b = binding
        val progressBar = b.blazeStoryProgressBar
        val index = currentPlayable?.index ?: 0
        try {
            progressBar.b = index
            (progressBar.a[index] as StoryProgressView).updateProgress(progressMs, durationMs)
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }

        // The rest applies only when the item has an enabled CTA with a behavior; otherwise the
        // method returns after the progress update.
        val item: MomentsItem = currentPlayable ?: return
        val cta = item.cta
        if (cta == null || !CtaUtils.isEnabled(cta)) return

        val behavior = cta.behavior ?: return
        when (behavior.kind) {
            null -> {}
            StoryKind.GROWTH -> {
                // For example, progress at 999 does nothing, 1000 grows the CTA and sets ctaGrown,
                // 1500 does nothing more, and a seek back to 200 resets the flag so the next pass
                // grows it again.
                if (progressMs >= 1_000L && !ctaGrown) {
                    ctaGrown = true
                    b.blazeStoryCta.animateGrowth()
                    val iconOverlay = b.blazeStoryCtaUpIcon
                    if (canShowCtaIcon(item)) {
                        iconOverlay.animateGrowthAndTranslation()
                    }
                } else if (progressMs < 1_000L) {
                    ctaGrown = false
                }
            }
        }
    }

    // ===== Play =====

    fun attachRenderer(playerRendererBridge: PlayerRendererBridge) {
        // The mute button is refreshed here as well, because the shared muted flag may have
        // changed while this holder was not showing the player.
        binding.run {
            blazeStoryMute.isSelected = !muted
            blazeStoryMute.applyPlayerButtonCustomImage(style?.buttons?.mute?.customImage)

            // The cast assumes the bridge is a PlayerViewHolder; any other implementation makes it
            // throw a ClassCastException.
            val pv = (playerRendererBridge as PlayerViewHolder).playerView
            // A View can have only one parent, so when the player view sits under another story
            // root found by this holder's root id, that holder's preview image is shown and the
            // view is removed from its container before it is added here.
            if (playerContainer != pv.parent) {
                pv.findAncestorWithId(rootLayout.id)?.let { otherRoot ->
                    StoryViewBinding.bindStoryView(otherRoot).run {
                        blazePreviewImage.visibility = View.VISIBLE
                        playerContainer.removeView(pv)
                    }
                }
                // Only video content is rendered on the player surface.
                if (currentPlayable?.source is MomentsItem.Source.Video) {
                    playerContainer.addView(pv)
                }
            }
        }
    }

    // ===== Binding =====

    fun bindHeader(binding: StoryViewBinding, style: BlazeStoryPlayerStyle) {
        binding.blazeStoryMute.isSelected = !muted
        binding.blazeStoryMute.applyPlayerButtonCustomImage(style.buttons.mute.customImage)
        val titleView: TextView = binding.blazeStoryTitle
        val title: IPlayerItemTextStyle = style.title
        titleView.textSize = title.textSize
        titleView.setTextColor(title.textColor)
        titleView.setTypefaceFromResource(title.fontResId)
        layoutTopStackButtons(style.buttons)
    }

    /**
     * Shows and styles the CTA only when the item has an enabled CTA; otherwise both the CTA and
     * its up icon are hidden.
     */
    fun bindCta(style: BlazeStoryPlayerCtaStyle, item: MomentsItem) {
        binding.run {
            val cta = item.cta
            if (cta != null && CtaUtils.isEnabled(cta)) {
                blazeStoryCta.run {
                    setTextSize(style.textSize)
                    setTypefaceFromResource(style.fontResId)
                    setText(cta.text)
                    setRadius(style.cornerRadius.toPx)
                    CtaStyleUtils.applyColors(this, cta)
                }
                // Only the START icon position is handled here; the icon tint is applied together
                // with the CTA's own colors.
                style.icon?.let { iconStyle ->
                    when (iconStyle.iconPositioning) {
                        BlazeStoryPlayerCtaIconStyle.BlazeIconPositioning.START -> {
                            blazeStoryCta.setDrawableStart(iconStyle.iconResId)
                            CtaStyleUtils.applyIconTint(blazeStoryCta, iconStyle.iconTint, cta)
                        }
                    }
                }
                // The up icon is tinted with the CTA background color, parsed with white as the
                // fallback. A parse failure is logged and the icon is still shown, just untinted.
                if (canShowCtaIcon(item)) {
                    val backgroundColor = cta.backgroundColor
                    try {
                        val color = ColorUtils.parseColor(Color.parseColor("#FFFFFF"), backgroundColor)
                        if (color != null) {
                            blazeStoryCtaUpIcon.setColorFilter(color.toInt(), PorterDuff.Mode.SRC_IN)
                        }
                    } catch (e: Exception) {
                        Log.e("Color exception - background", backgroundColor)
                    }
                    blazeStoryCtaUpIcon.visibility = View.VISIBLE
                } else {
                    blazeStoryCtaUpIcon.visibility = View.GONE
                }
                val application = FenriNex.application
                // With touch exploration on, a plain click listener replaces the gesture listener,
                // so screen-reader users can activate the CTA with a tap rather than a swipe or
                // long press.
                if (application != null && ViewUtils.isTouchExplorationActive(application)) {
                    blazeStoryCta.setOnClickListener(
                        com.lansano.otpublishers.headless.UI.adapter.x_2(this@StoryPlayerViewHolder, item, blazeStoryCta, 3)
                    )
                } else {
                    blazeStoryCta.setTouchGestureListener(
                        10,
                        onSingleClickListener = CtaTapAction(this@StoryPlayerViewHolder, item, blazeStoryCta, 14),
                        onSwipeUpListener = ModalScope(this@StoryPlayerViewHolder, item, blazeStoryCta, 3),
                        onLongPress = CtaLongPressAction(this@StoryPlayerViewHolder, 0),
                        onFinishLongPress = CtaLongPressAction(this@StoryPlayerViewHolder, 1),
                    )
                }
                blazeStoryCta.visibility = View.VISIBLE
            } else {
                // Hiding both views keeps an icon from an earlier item from showing when this item
                // has no enabled CTA.
                blazeStoryCtaUpIcon.visibility = View.GONE
                blazeStoryCta.visibility = View.GONE
            }
        }
    }

    /**
     * Rebuilds the bar from scratch on every call, so calling it again for the same item gives the
     * same result.
     */
    fun bindProgressBar(item: MomentsItem, progressBarStyle: BlazeStoryPlayerProgressBarStyle?) {
        val count: Int = countSegments(item)
        val progressBar = binding.blazeStoryProgressBar
        val index = currentPlayable?.index ?: 0
        // Clearing is guarded on its own, so a failure here is reported and the rebuild below is
        // still attempted.
        try {
            progressBar.removeAllViews()
            progressBar.a.clear()
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
        try {
            // The index comes from currentPlayable, not from item, so bindPlayable must set
            // currentPlayable before this runs.
            for (i in 0 until count) {
                progressBar.b(progressBarStyle)
                // Segments before the current story are drawn as complete by passing the progress
                // bar maximum as both progress and duration.
                if (i < index) {
                    val segment = progressBar.a[i] as StoryProgressView
                    segment.updateProgress(
                        segment.binding.progressBar.max.toLong(),
                        segment.binding.progressBar.max.toLong()
                    )
                }
                // A 7-pixel-wide spacer view is added after every segment except the last, so 3
                // segments get 2 spacers.
                if (i < count - 1) {
                    try {
                        val lineView = View(progressBar.context)
                        lineView.layoutParams = LinearLayout.LayoutParams(7, LinearLayout.LayoutParams.WRAP_CONTENT)
                        progressBar.addView(lineView)
                    } catch (e: Throwable) {
                        FenriNex.globalThrowableCatcher.invoke(e, null)
                    }
                }
            }
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    /**
     * Live takes precedence over ad: a live ad item gets the live chip style.
     */
    fun bindLiveChip(item: MomentsItem, style: BlazeStoryPlayerStyle) {
        val live: BlazeStoryPlayerChipStyle?
        val ad: Boolean
        // The local ad flag is true for both live and ad items, so it decides whether any chip is
        // considered at all.
        if (item.isLive) {
            ad = true
            live = style.chips.live
        } else if (item.type is PlayableItem.AdPlayable) {
            ad = true
            live = style.chips.ad
        } else {
            ad = false
            live = null
        }

        val rootLayout: ConstraintLayout = binding.rootLayout
        val titleView: BlazeTextView = binding.blazeStoryTitle
        val chipText: BlazeTextView = binding.blazeStoryLiveChip
        val ctx = rootLayout.context

        // The chip stays hidden unless the item is live or an ad, the matching chip style exists,
        // and that style is visible. When hidden, the title start margin is reset to 0.
        if (!ad || live == null || !live.isVisible) {
            titleView.setMarginStartPx(0)
            chipText.visibility = View.GONE
        } else {
            // Builds a rectangle with all eight corner radii set to 32 (an x and y value for each
            // of the four corners), filled with the chip color and with no stroke.
            val bgStyle = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadii = floatArrayOf(32F, 32F, 32F, 32F, 32F, 32F, 32F, 32F)
                setColor(live.backgroundColor)
                setStroke(0, 0)
            }
            chipText.run {
                background = bgStyle
                text = live.text
                setTextColor(live.textColor)
                setPadding(
                    live.padding.start.toPx,
                    live.padding.top.toPx,
                    live.padding.end.toPx,
                    live.padding.bottom.toPx
                )
            }
            // When the chip is shown, the title moves right by the small common margin so it does
            // not touch the chip.
            val startMarginPx: Int = ctx.resources.getDimension(R.dimen.blaze_common_small_margin).roundToInt()
            titleView.setMarginStartPx(startMarginPx)
            chipText.visibility = View.VISIBLE
        }
    }

    /**
     * The title text is gated on style.lastUpdate.isVisible and the description on
     * style.title.isVisible, with an empty string used for anything hidden or missing.
     */
    fun bindTitleText(item: MomentsItem) {
        var title: String? = item.title

        val titleSwitch = style?.lastUpdate?.textCase
        when (titleSwitch) {
            // Locale.ROOT keeps uppercasing the same whatever the device language; for example,
            // Turkish rules would change how a dotted i is uppercased.
            BlazeTextCase.UPPER -> title = title?.uppercase(Locale.ROOT)
            else -> {}
        }

        val description =
            if (style?.title?.isVisible != true) {
                ""
            } else {
                item.description ?: ""
            }

        val titleToDisplay =
            if (style?.lastUpdate?.isVisible != true || title == null) {
                ""
            } else {
                title
            }

        val titleView = binding.blazeStoryTitle
        // Layout is deferred with OneShotPreDrawListener, which runs the TitleLayoutRunnable once
        // just before the next draw, after the view has been measured, and then removes itself.
        OneShotPreDrawListener.add(
            titleView,
            TitleLayoutRunnable(
                titleView,
                titleView,
                description,
                titleToDisplay,
                R.color.blaze_gray,
                R.dimen.blaze_common_small_text_size,
            )
        )
    }

    /**
     * Sets up the share, mute, exit, captions, custom and accessibility buttons for one item,
     * applying visibility rules from both the style and the item.
     */
    fun bindButtons(
        binding: StoryViewBinding,
        playerButtonsStyle: BlazeStoryPlayerButtonsStyle,
        item: MomentsItem
    ) {
        val hasPlaylistId = PlayerConfigHelper.isPlayerConfigured(BlazePlayerType.STORIES)
        // Share is enabled only when the item has a source model and the stories player is
        // configured.
        val shareEnabled = getSourceModel(item) != null && hasPlaylistId

        binding.blazeStoryShare.setPlayerButtonUi(playerButtonsStyle.share, shareEnabled, item.type)
        binding.blazeStoryMute.setPlayerButtonUi(buttonStyle = playerButtonsStyle.mute, playableType = item.type)

        // The override is HIDE when the exit style is visible and GONE when it is not, and it is
        // passed to setPlayerButtonUi together with item.showExit.
        val exitButtonOverride =
            if (playerButtonsStyle.exit.isVisible) {
                ButtonVisibility.HIDE
            } else {
                ButtonVisibility.GONE
            }
        binding.blazeStoryClose.setPlayerButtonUi(playerButtonsStyle.exit, item.showExit, item.type, exitButtonOverride)

        // The captions button is bound with a GONE visibility override. When the item has a
        // content model it is made fully opaque if enabled, or half transparent at alpha 0.5 if
        // not, and its selection state and debounced click are bound; otherwise its click listener
        // is cleared.
        val captionsButton = this.binding.blazeStoryCaptions
        captionsButton.setPlayerButtonUi(
            buttonStyle = playerButtonsStyle.captions,
            playableType = item.type,
            visibilityOverride = ButtonVisibility.GONE,
        )

        getContentModel(item)?.let { contentModel ->
            captionsButton.apply {
                alpha = if (contentModel.isEnabled()) 1F else 0.5F
                bindCaptionsButton()
                setDebouncedOnClickListener(
                    actionBlock = DispatchFunction(18, this@StoryPlayerViewHolder, contentModel),
                )
            }
        } ?: captionsButton.setOnClickListener(null)

        val topCustomButtons = playerButtonsStyle.topStackCustomActionButtons
        SharedUtils.applyCustomButtonVisibility(binding.blazeStoryHeader, topCustomButtons, item, ButtonVisibility.HIDE)

        // The previous and next buttons appear only while touch exploration is active, because
        // sighted users move between stories with the swipe area instead.
        val isAccessibilityVisible = FenriNex.application?.let { ViewUtils.isTouchExplorationActive(it) } ?: false
        binding.accessibilityPrevious.run {
            setOnClickListener(ControlClickListener(this@StoryPlayerViewHolder, 1))
            visibility = if (isAccessibilityVisible) View.VISIBLE else View.GONE
        }
        binding.accessibilityNext.run {
            setOnClickListener(ControlClickListener(this@StoryPlayerViewHolder, 2))
            visibility = if (isAccessibilityVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Takes a null info, a null request or a null ad view to mean no banner.
     */
    fun bindBannerAd(
        info: BlazeBannerAdInfo?,
        extra: BlazeContentExtraInfo?,
    ) {
        val binding = binding
        // Emptying the container first means at most one banner view stays attached per call.
        binding.adBannerViewContainer.removeAllViews()
        info?.asRequestData(extra)?.let { adsRequest ->
            val adView = FenriNex.googleBannerAdHandler?.createAndLoadAdBannerView(
                binding.rootLayout.context,
                adsRequest,
                BannerAdStateChangeListener(this, 28)
            )
            if (adView != null) binding.adBannerViewContainer.addView(adView)
        }
    }

    /**
     * Pins the interaction view's start (6) and top (3) to the offset guides, then pins the
     * container to all four sides of playerContainer (6 start, 3 top, 7 end, 4 bottom). The
     * model's offsets and relative sizes are applied through a third ConstraintSet cloned from the
     * container.
     */
    fun applyInteractionLayout(model: InteractionModel) {
        val cs = ConstraintSet()
        val views = this.binding
        val container = views.blazeInteractionContainer
        cs.clone(container)
        // Each ConstraintSet is cloned from the current layout and applied back right away, so
        // each later set builds on the earlier one's result.
        cs.connect(interactionView.id, 6, views.interactionStartOffsetGuide.id, 6)
        cs.connect(interactionView.id, 3, views.interactionTopOffsetGuide.id, 3)
        cs.applyTo(container)

        val csRoot = ConstraintSet()
        csRoot.clone(views.rootLayout)
        csRoot.c(container.id)
        csRoot.connect(container.id, 6, views.playerContainer.id, 6)
        csRoot.connect(container.id, 3, views.playerContainer.id, 3)
        csRoot.connect(container.id, 7, views.playerContainer.id, 7)
        csRoot.connect(container.id, 4, views.playerContainer.id, 4)
        csRoot.applyTo(views.rootLayout)

        val csOffsets = ConstraintSet()
        csOffsets.clone(views.blazeInteractionContainer)
        csOffsets.p(model.startOffset, views.interactionStartOffsetGuide.id)
        csOffsets.p(model.topOffset, views.interactionTopOffsetGuide.id)
        csOffsets.j(interactionView.id).d.d0 = model.relativeWidth
        csOffsets.j(interactionView.id).d.e0 = model.relativeHeight
        csOffsets.applyTo(views.blazeInteractionContainer)
    }

    /**
     * Binds the whole page for one item. currentPlayable is set first because bindProgressBar,
     * bindCaptionsButton and runIfCurrent all read it.
     */
    fun bindPlayable(playable: MomentsItem, showProgressBar: Boolean) {
        val views = binding
        currentPlayable = playable
        val style = style

        val interactionModel: InteractionModel? = playable.interactionModel()

        try {
            // The interaction view is cleared and made INVISIBLE before a new interaction loads,
            // so the previous item's interaction is not shown in the meantime.
            interactionView.clearAnimation()
            interactionView.visibility = View.INVISIBLE

            interactionModel?.let { model ->
                val current = currentPlayable
                // Bounds, when the model has them, take precedence over the offset layout.
                model.bounds?.let { bounds ->
                    applyInteractionBounds(bounds)
                } ?: run {
                    applyInteractionLayout(model)
                }

                // The listener captures the current item, so callbacks can be tied to the page
                // they were loaded for.
                interactionView.loadInteraction(
                    model.id,
                    model.htmlUrl,
                    model.initData,
                    model.designOverrides,
                    model.userAnswer,
                    StoryInteractionListener(this, current, model)
                )
            }
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }

        try {
            // Placeholders count as ads here, so the banner container is hidden for them too.
            val isAd = playable.type is PlayableItem.AdPlayable || playable.type is PlayableItem.PlaceholderPlayable
            // The banner is shown only if a view was already added, for example by bindBannerAd,
            // and the item is neither an ad nor a placeholder.
            val addViewWhileAdIsRequested = views.adBannerViewContainer.childCount > 0

            views.adBannerViewContainer.run {
                if (addViewWhileAdIsRequested && !isAd) {
                    makeVisible()
                } else {
                    makeGone()
                }
            }
            views.blazePreviewImage.makeVisible()
            loadPreviewImage(playable)
            // Style-dependent binding is skipped entirely while style is null; the title, progress
            // bar and swipe area are still bound.
            style?.let { s ->
                bindCta(s.cta, playable)
                bindLiveChip(playable, s)
                bindButtons(views, s.buttons, playable)
                layoutTopStackButtons(s.buttons)
            }
            bindTitleText(playable)
            // When showProgressBar is false the existing segments are kept, and only the call
            // below is made with the current index.
            if (showProgressBar) {
                bindProgressBar(playable, this.style?.progressBar)
            }
            views.blazeStoryProgressBar.a(currentPlayable?.index ?: 0)
            bindPrevNextArea(listener, playable)
        } catch (e: Exception) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    /**
     * Writes the shared companion flag, so every holder reads the new value the next time it
     * binds; here the button is shown as selected when not muted.
     */
    fun setMuted(muted: Boolean) {
        StoryPlayerViewHolder.muted = muted
        binding.run {
            blazeStoryMute.isSelected = !muted
            blazeStoryMute.applyPlayerButtonCustomImage(style?.buttons?.mute?.customImage)
        }
    }

    /**
     * Destroys any existing captions web view and empties its container, then creates a new one
     * only when captions are visible in the style and the current item has a content model.
     */
    fun releaseWebView() {
        try {
            webView?.destroy()
            webView = null
            binding.captionsContainer.removeAllViews()
            if (style?.buttons?.captions?.isVisible == true) {
                val contentModel = currentPlayable?.let { getContentModel(it) }
                if (contentModel != null) {
                    val playable = currentPlayable
                    WebPlayerView(binding.rootLayout.context.applicationContext).apply {
                        id = View.generateViewId()
                        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                        val webViewId = id
                        binding.captionsContainer.addView(
                            this,
                            ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.MATCH_PARENT,
                                ConstraintLayout.LayoutParams.MATCH_PARENT
                            )
                        )
                        prepare()

                        // A disabled content model still gets a prepared, attached view that is
                        // never initialized, and it is still kept in webView.
                        if (contentModel.isEnabled()) {
                            loadAndInitialize(
                                actionListener = BottomStackClickListener(
                                    this,
                                    webViewId,
                                    this@StoryPlayerViewHolder,
                                    playable,
                                    0
                                )
                            )
                        }
                        // Stored so the next call can destroy it.
                        webView = this
                    }
                }
            }
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    /**
     * Marks the captions button selected only when availability is AVAILABLE_ON; it does nothing
     * when there is no current item or content model.
     */
    fun bindCaptionsButton() {
        binding.blazeStoryCaptions.also { button ->
            currentPlayable?.let { item ->
                getContentModel(item)?.let { contentModel ->
                    button.isSelected = contentModel.availability == AvailabilityState.AVAILABLE_ON
                    button.applyPlayerButtonCustomImage(style?.buttons?.captions?.customImage)
                }
            }
        }
    }

    /**
     * Resolves each button in the style's order into a view, then chains the views from the
     * progress bar. For example, the order [Mute, Exit] anchors Mute to the progress bar and ends
     * the title container at Mute, then anchors Exit after Mute.
     */
    fun layoutTopStackButtons(style: BlazeStoryPlayerButtonsStyle) {
        var anchorView: View? = null
        val views: MutableList<View> = mutableListOf()

        style.topStackOrderMergedWithMissingCustomActionButtons.forEach { button ->
            val resolvedView: View? = when (button) {
                BlazeStoryPlayerButtonsStyle.TopStackButtons.Exit -> binding.blazeStoryClose
                BlazeStoryPlayerButtonsStyle.TopStackButtons.Captions -> binding.blazeStoryCaptions
                BlazeStoryPlayerButtonsStyle.TopStackButtons.Mute -> binding.blazeStoryMute
                BlazeStoryPlayerButtonsStyle.TopStackButtons.Share -> binding.blazeStoryShare
                is BlazeStoryPlayerButtonsStyle.TopStackButtons.Custom -> {
                    // Custom buttons are found by tag in the header and reused, so rebinding does
                    // not add duplicates. A button is created and added only when missing, and one
                    // that cannot be created is skipped.
                    binding.blazeStoryHeader.findViewWithTag<View>(button.id) ?: SharedUtils.createCustomActionButton(
                        binding.rootLayout.context,
                        button.id,
                        style.topStackCustomActionButtons,
                        ActionInjector(this, 16),
                    )?.also { binding.blazeStoryHeader.addView(it) }
                }
            }

            resolvedView?.let { v ->
                views.add(v)
            }
        }

        // Every view also has its end tied to the header, and each view becomes the anchor for the
        // next one.
        views.forEach { v ->
            if (anchorView != null) {
                // chain after the previous button
                v.constrainStartTo(anchorView!!.id)
            } else {
                // the first button anchors to the progress bar and bounds the title container
                v.constrainStartTo(binding.blazeStoryProgressBar.id)
                binding.blazeStoryTitleAndChipContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    endToStart = v.id
                }
            }

            v.constrainEndTo(binding.blazeStoryHeader.id)
            anchorView = v
        }
        if (anchorView == null) { // only if no button was added
            binding.blazeStoryTitleAndChipContainer.constrainEndTo(binding.blazeStoryProgressBar.id)
        }
    }

    /**
     * Image sources use their URL directly, video sources use their url() result, and
     * NoContentItem gives a null URL.
     */
    fun loadPreviewImage(item: MomentsItem) {
        val previewImageUrl: String? = when (val source = item.source) {
            is MomentsItem.Source.Image -> source.url
            is MomentsItem.Source.Video -> source.url()
            is NoContentItem -> null
        }
        binding.blazePreviewImage.loadAndCacheImage(
            imageLoadListener = DispatchFunction(19, this, item),
            imageUrl = previewImageUrl,
        )
    }

    /**
     * Sets the interaction container's margins relative to the player container (ordinal 0) or the
     * root (ordinal 1); any other ordinal throws NoWhenBranchMatchedException.
     */
    fun applyInteractionBounds(bounds: InteractionBounds) {
        val cs = ConstraintSet()
        val root = binding.rootLayout
        val playerContainer = binding.playerContainer
        val container = binding.blazeInteractionContainer

        cs.clone(root)

        val position = bounds.position
        val relTo = when (position.xRelativeTo.ordinal) {
            0 -> playerContainer.id
            1 -> root.id
            else -> throw NoWhenBranchMatchedException()
        }

        val xPx = position.xMargin.toPx
        // The same margin is applied on both opposite sides, start (6) and end (7), so the
        // container is inset equally from both edges.
        cs.connect(container.id, 6, relTo, 6, xPx)
        cs.connect(container.id, 7, relTo, 7, xPx)

        val relToV = when (position.yRelativeTo.ordinal) {
            0 -> playerContainer.id
            1 -> root.id
            else -> throw NoWhenBranchMatchedException()
        }

        val yPx = position.yMargin.toPx
        // The vertical margin is applied to top (3) and bottom (4) in the same way.
        cs.connect(container.id, 3, relToV, 3, yPx)
        cs.connect(container.id, 4, relToV, 4, yPx)

        cs.applyTo(root)

        // applyBoundsConstraints divides by the container's width and height, so it runs now only
        // if the container is laid out with no pending layout; otherwise a RiderEntity
        // layout-change listener runs it later.
        if (container.isLaidOut && !container.isLayoutRequested) {
            applyBoundsConstraints(this, bounds)
        } else {
            container.addOnLayoutChangeListener(RiderEntity(this, bounds))
        }
    }

    /**
     * Clones the root constraints, makes a series of calls on the player container, preview image
     * and root ids, and applies the result back to the root.
     */
    fun resetPlayerLayout() {
        val cs = ConstraintSet()
        val views = binding
        cs.clone(views.rootLayout)
        val playerContainer = views.playerContainer
        cs.q(playerContainer.id)
        val previewImage = views.blazePreviewImage
        cs.q(previewImage.id)
        val root = views.rootLayout
        cs.q(root.id)
        cs.o(playerContainer.id)
        cs.o(previewImage.id)
        cs.q(playerContainer.id)
        cs.applyTo(root)
    }

    // ===== Helper Methods =====

    fun runIfCurrent(item: MomentsItem, function: () -> Unit) {
        // Story pages are identified by their page id and ads by the item id. The function runs
        // only when that id equals currentPlayable's id, so late callbacks for an item that is no
        // longer shown are dropped.
        val newId: String? = when (val type = item.type) {
            is PlayableItem.StoryPagePlayable -> type.page.id
            is PlayableItem.AdPlayable -> item.id
            else -> null
        }

        val currentId = currentPlayable?.id
        if (newId == currentId) {
            function()
        }
    }

    /**
     * Swipe limits depend on the device: tablets use 0.5 for both halves, phones use 0.3 for the
     * top and 0.7 for the bottom. A downward swipe needs a threshold of 50, and repost is
     * disabled.
     */
    fun bindPrevNextArea(listener: StoriesListener, item: MomentsItem) {
        val b = binding
        // Control codes 0 to 5 map to previous, next, close, hold, release and repost. A click
        // goes through DeferredClickAction, which is given this holder, the item and the listener.
        b.blazeStoryPrevNextArea.setSwipeGestureListener(
            swipeDownThreshold = 50,
            topHalfSwipeLimit = if (b.rootLayout.context.isTablet) 0.5F else 0.3F,
            bottomHalfSwipeLimit = if (!b.rootLayout.context.isTablet) 0.7F else 0.5F,
            repostEnabled = false,
            onPrevAction = ControlActionRunnable(listener, 0),
            onNextAction = ControlActionRunnable(listener, 1),
            onCloseAction = ControlActionRunnable(listener, 2),
            onClickAction = DeferredClickAction(this, item, listener),
            onHoldAction = ControlActionRunnable(listener, 3),
            onReleaseAction = ControlActionRunnable(listener, 4),
            onRepostAction = ControlActionRunnable(listener, 5),
        )
    }

    // ===== Companion =====

    companion object {
        /**
         * Shared by all holders and starts muted; attachRenderer, bindHeader and setMuted all read
         * or write it.
         */
        @JvmField
        var muted = true

        /**
         * Returns early, leaving the constraints unchanged, when neither an absolute nor a
         * relative size is given for an axis.
         */
        @JvmStatic
        fun applyBoundsConstraints(
            holder: StoryPlayerViewHolder,
            bounds: InteractionBounds
        ) {
            val b = holder.binding
            val interactionView = holder.interactionView

            val cs = ConstraintSet()
            val container = b.blazeInteractionContainer
            cs.clone(container)

            val size = bounds.size
            val position = bounds.position

            // An absolute size is turned into a fraction of the container; for example, 150 px in
            // a 600 px container gives 0.25. Otherwise relativeWidth is used as given, and the
            // height is worked out the same way.
            val relWidth = (size.width?.toPx?.toFloat()?.div(container.width)) ?: (size.relativeWidth ?: return)
            val relHeight = (size.height?.toPx?.toFloat()?.div(container.height)) ?: (size.relativeHeight ?: return)

            // The view's start (6) is tied to the start guide's end (7) and its end (7) to the end
            // guide's start (6), so the two guides set its horizontal extent.
            cs.connect(interactionView.id, 6, b.interactionStartGuide.id, 7)
            cs.connect(interactionView.id, 7, b.interactionEndGuide.id, 6)

            // With relWidth 0.25, START passes 0 and 0.25 for the two guides, END passes 0.75 and
            // 1, and CENTER passes an offset of 0.375 and then 0.625. Any other position leaves
            // both guides unchanged.
            when (position.xPosition) {
                BlazeObjectXPosition.START -> {
                    cs.p(0F, b.interactionStartGuide.id)
                    cs.p(relWidth, b.interactionEndGuide.id)
                }
                BlazeObjectXPosition.END -> {
                    cs.p(1F - relWidth, b.interactionStartGuide.id)
                    cs.p(1F, b.interactionEndGuide.id)
                }
                BlazeObjectXPosition.CENTER -> {
                    val offset = (1F - relWidth) / 2F
                    cs.p(offset, b.interactionStartGuide.id)
                    cs.p(relWidth + offset, b.interactionEndGuide.id)
                }
                else -> {}
            }

            // The vertical axis follows the same pattern with the top and bottom guides: TOP,
            // BOTTOM and MIDDLE match START, END and CENTER.
            cs.connect(interactionView.id, 3, b.interactionTopGuide.id, 3)
            cs.connect(interactionView.id, 4, b.interactionBottomGuide.id, 4)

            when (position.yPosition) {
                BlazeObjectYPosition.TOP -> {
                    cs.p(0F, b.interactionTopGuide.id)
                    cs.p(relHeight, b.interactionBottomGuide.id)
                }
                BlazeObjectYPosition.BOTTOM -> {
                    cs.p(1F - relHeight, b.interactionTopGuide.id)
                    cs.p(1F, b.interactionBottomGuide.id)
                }
                BlazeObjectYPosition.MIDDLE -> {
                    val offset = (1F - relHeight) / 2F
                    cs.p(offset, b.interactionTopGuide.id)
                    cs.p(relHeight + offset, b.interactionBottomGuide.id)
                }
                else -> {}
            }

            cs.applyTo(container)
        }

        /**
         * Returns false whenever touch exploration is active. Otherwise it returns true only when
         * the CTA behavior has showUpIcon set, so a missing CTA or behavior gives false.
         */
        @JvmStatic
        fun canShowCtaIcon(playable: MomentsItem): Boolean {
            FenriNex.application?.takeIf { ViewUtils.isTouchExplorationActive(it) }?.let { return false }
            val cta = playable.cta
            return cta?.behavior?.showUpIcon == true
        }
    }
}
