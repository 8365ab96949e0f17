/*
 * Serializable DataStoreItem counting app, news, live-video and VOD-video opens.
 */
package com.fennovex.officialmotogp.in_app_review_domain.entity

import com.fennovex.officialmotogp.datastore.DataStoreItem
import kotlinx.serialization.Serializable

/**
 * Counters default to zero, so absent fields decode as zero.
 */
@Serializable
data class InAppReviewPreferences(
    val timesAppOpen: Int = 0,
    val timesNewsOpen: Int = 0,
    val timesLiveVideoOpen: Int = 0,
    val timesVODVideoOpen: Int = 0
) : DataStoreItem
