/*
 * Holds one campaign record decoded with kotlinx.serialization; every property is nullable and
 * defaults to null, so any key absent from the input leaves its property null.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

/**
 * The nested payload decodes through its own serializer, and templateNames stays null rather than
 * empty when its key is missing.
 */
@Serializable
data class CampaignResponse(
    val campaignId: String? = null,
    val campaignJavascriptContent: String? = null,
    val campaignName: String? = null,
    val campaignType: String? = null,
    val experienceId: String? = null,
    val experienceName: String? = null,
    val experienceSourceCode: String? = null,
    val payload: Payload? = null,
    val state: String? = null,
    val templateNames: List<String>? = null,
    val type: String? = null,
    val userGroup: String? = null
)
