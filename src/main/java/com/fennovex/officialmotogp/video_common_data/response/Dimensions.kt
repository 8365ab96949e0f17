/*
 * Maps capitalized JSON keys such as ContentTag or Rider onto camelCase properties through
 * @SerialName, each holding a nullable list of Description values.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key leaves its property null rather than an empty list, so readers must handle both
 * cases.
 */
@Serializable
data class Dimensions(
    @SerialName("ContentTag")
    val contentTag: List<Description>? = null,
    @SerialName("Event")
    val event: List<Description>? = null,
    @SerialName("HasMediaId")
    val hasMediaId: List<Description>? = null,
    @SerialName("RaceCategory")
    val raceCategory: List<Description>? = null,
    @SerialName("Rider")
    val rider: List<Description>? = null,
    @SerialName("Season")
    val season: List<Description>? = null,
    @SerialName("VideoRole")
    val videoRole: List<Description>? = null,
)
