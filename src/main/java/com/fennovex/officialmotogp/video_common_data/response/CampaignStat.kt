/*
 * Carries one campaign statistic entry; each field, including the nested catalog, defaults to null
 * when its key is absent.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

@Serializable
data class CampaignStat(
    val catalog: Catalog? = null,
    val control: Boolean? = null,
    val experienceId: String? = null,
    val stat: String? = null
)
