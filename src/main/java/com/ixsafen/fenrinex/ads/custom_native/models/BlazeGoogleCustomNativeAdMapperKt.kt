/*
 * Maps a custom native ad model into a moments item for the player feed. The ad itself becomes the
 * playable, and its content type picks either an image source or a remote video source. The
 * optional CTA is converted with default colors and a fixed card style.
 */
package com.ixsafen.fenrinex.ads.custom_native.models

import story.model.CardStyle
import story.model.CtaModel
import story.model.Enhancement
import com.ixsafen.fenrinex.features.shared.models.ui_shared.BlazeLinkActionHandleType
import playlist.MomentsItem
import playlist.PlayableItem
import java.util.UUID

/**
 * Converts a [BlazeGoogleCustomNativeAdModel] into a playable [MomentsItem] using
 * its content type (image/video), title and cta.
 *
 * @param autoPlay Whether the item is intended to auto-play. Default is false.
 * @return A Moments Item that contains the parsed ad information.
 */
fun BlazeGoogleCustomNativeAdModel.toPlayable(autoPlay: Boolean = false): MomentsItem {
    // Each call generates a fresh random UUID, so mapping the same ad twice yields two items with
    // different ids.
    return MomentsItem(
        id = UUID.randomUUID().toString(),
        playable = PlayableItem.Ad(this),
        source = when (val blazeContent = this.content) {
            is BlazeGoogleCustomNativeAdModel.Content.Image ->
                MomentsItem.Source.Image(
                    url = blazeContent.urlString,
                    durationMs = blazeContent.duration,
                )
            is BlazeGoogleCustomNativeAdModel.Content.Video ->
                MomentsItem.Source.Video.Remote(
                    blazeContent.urlString,
                    blazeContent.loadingImageUrl,
                    null,
                    null,
                )
        },
        title = title,
        cta = cta?.let {
            // A CTA is built only when the ad has one. Missing colors fall back to a white
            // background, "#FFFFFF", and black text, "#000000", and every CTA gets the GROWING
            // enhancement with blur enabled.
            CtaModel(
                type = when (it.type) {
                    // Each ad CTA type maps one to one onto a link handling type, DEEPLINK to
                    // DEEPLINK and WEB to WEB.
                    BlazeGoogleCustomNativeAdModel.CtaModel.CTAType.DEEPLINK -> BlazeLinkActionHandleType.DEEPLINK
                    BlazeGoogleCustomNativeAdModel.CtaModel.CTAType.WEB -> BlazeLinkActionHandleType.WEB
                },
                text = it.text,
                url = it.url,
                backgroundColor = it.backgroundColor ?: "#FFFFFF",
                textColor = it.textColor ?: "#000000",
                enhancements = CardStyle(
                    enhancement = Enhancement.GROWING,
                    enableBlur = true,
                ),
            )
        },
        autoplay = autoPlay,
    )
}
