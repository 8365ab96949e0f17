/*
 * Serializable record of one campaign statistic; each field is nullable and defaults to null when
 * absent.
 */
package com.fennovex.officialmotogp.video_common_data.request

import kotlinx.serialization.Serializable

@Serializable
data class CampaignStat(
    val catalog: Catalog? = null,
    val control: Boolean? = null,
    val experienceId: String? = null,
    val stat: String? = null
)
