/*
 * Holds newsletter, release and contact-channel opt-ins as nullable Boolean flags, and
 * SerializedName binds each one to a snake_case JSON key, so Kotlin property names can differ from
 * the wire format.
 */
package com.fennovex.motogpapp.data.dto.user

import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to null, so null means unset rather than false. With Gson's default
 * settings, null properties are left out when serialized, so only the flags that were set reach
 * the JSON.
 */
internal data class PreferenceCenterDto(
    @SerializedName("mtgp_newsletter")
    val mtgpNewsletter: Boolean? = null,
    @SerializedName("wsbk_newsletter")
    val wsbkNewsletter: Boolean? = null,
    @SerializedName("videopass_releases")
    val videopassReleases: Boolean? = null,
    @SerializedName("special_ticket_releases")
    val specialTicketReleases: Boolean? = null,
    @SerializedName("store_releases")
    val storeReleases: Boolean? = null,
    @SerializedName("partner_releases")
    val partnerReleases: Boolean? = null,
    @SerializedName("vip_ticket_releases")
    val vipTicketReleases: Boolean? = null,
    @SerializedName("e_sports_videogames_releases")
    val eSportsVideogamesReleases: Boolean? = null,
    @SerializedName("games_releases")
    val gamesReleases: Boolean? = null,
    @SerializedName("other_products_releases")
    val otherProductsReleases: Boolean? = null,
    @SerializedName("has_marketing_profile")
    val hasMarketingProfile: Boolean? = null,
    @SerializedName("preferred_channel_sms")
    val preferredChannelSms: Boolean? = null,
    @SerializedName("preferred_channel_other")
    val preferredChannelOther: Boolean? = null
)
