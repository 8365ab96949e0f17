package com.ixsafen.fenrinex.app_configurations.models.configurations

import androidx.annotation.Keep

import e50.c_2

@Keep
data class ConfigurationsDto @Keep @JvmOverloads constructor(
    @c_2("analyticsBatchIntervalInSeconds")
    val analyticsBatchIntervalInSeconds: String? = null,

    @c_2("analyticsMaxAllowedBatchSize")
    val analyticsMaxAllowedBatchSize: String? = null,

    @c_2("analyticsMinAllowedBatchSize")
    val analyticsMinAllowedBatchSize: String? = null,

    @c_2("activityFetchTimeIntervalInSeconds")
    val activityFetchTimeIntervalInSeconds: String? = null,

    @c_2("activitySyncMinAllowedBatchSize")
    val activitySyncMinAllowedBatchSize: String? = null,

    @c_2("activitySyncTimeIntervalInSeconds")
    val activitySyncTimeIntervalInSeconds: String? = null,

    @c_2("allowActivitySync")
    val allowActivitySync: Boolean? = null,

    @c_2("disableAppActivityEvents")
    val disableAppActivityEvents: Boolean? = null,

    @c_2("analyticsAddEntitiesInfo")
    val analyticsAddEntitiesInfo: Boolean? = null,

    @c_2("closedCaptionsParserURL")
    val closedCaptionsParserURL: String? = null,

    @c_2("remoteWidgetConfigEnabled")
    val remoteWidgetConfigEnabled: Boolean? = null,

    @c_2("momentsLikesThreshold")
    val momentsLikesThreshold: String? = null,

    @c_2("storiesLikesThreshold")
    val storiesLikesThreshold: String? = null,

    @c_2("videosLikesThreshold")
    val videosLikesThreshold: String? = null,

    @c_2("configRefetchIntervalInMinutes")
    val configRefetchIntervalInMinutes: String? = null,
)
