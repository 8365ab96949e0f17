package com.ixsafen.fenrinex.ads.custom_native.models

/**
 * A custom native ad as the players show it: its image or video, title and call to action, with
 * its place in the list and how it was inserted, for analytics (set once it has loaded).
 */
data class BlazeGoogleCustomNativeAdModel(
    val content: Content,
    val title: String?,
    val cta: CtaModel?,
) {
    var adIndex: Int? = null
    var adInsertionLogicForAnalytics: String? = null

    sealed class Content {
        /** A picture shown for [duration]. */
        data class Image(val urlString: String?, val duration: Double) : Content()

        /** A video, shown by its loading image until it plays. */
        data class Video(val urlString: String, val loadingImageUrl: String?) : Content()
    }

    /** The ad's call to action; missing colours are left to the player. */
    data class CtaModel(
        val type: CTAType,
        val text: String,
        val url: String,
        val backgroundColor: String?,
        val textColor: String?,
    ) {
        enum class CTAType { DEEPLINK, WEB }
    }
}
