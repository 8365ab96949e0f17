/*
 * Holds remote app configuration parsed from JSON by Gson, where each property is bound to the
 * JSON key named in its SerializedName annotation. Every field is nullable and defaults to null,
 * so a key missing from the payload leaves that property null. Counts, intervals and thresholds
 * arrive as strings, so callers must parse them and handle null or non-numeric values.
 */
package com.ixsafen.fenrinex.app_configurations.models.configurations

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these members, whose names Gson reads by
 * reflection. Because every parameter has a default, JvmOverloads also generates a no-argument
 * constructor.
 */
@Keep
data class ConfigurationsDto @Keep @JvmOverloads constructor(
    @SerializedName("analyticsBatchIntervalInSeconds")
    val analyticsBatchIntervalInSeconds: String? = null,

    @SerializedName("analyticsMaxAllowedBatchSize")
    val analyticsMaxAllowedBatchSize: String? = null,

    @SerializedName("analyticsMinAllowedBatchSize")
    val analyticsMinAllowedBatchSize: String? = null,

    @SerializedName("activityFetchTimeIntervalInSeconds")
    val activityFetchTimeIntervalInSeconds: String? = null,

    @SerializedName("activitySyncMinAllowedBatchSize")
    val activitySyncMinAllowedBatchSize: String? = null,

    @SerializedName("activitySyncTimeIntervalInSeconds")
    val activitySyncTimeIntervalInSeconds: String? = null,

    @SerializedName("allowActivitySync")
    val allowActivitySync: Boolean? = null,

    @SerializedName("disableAppActivityEvents")
    val disableAppActivityEvents: Boolean? = null,

    @SerializedName("analyticsAddEntitiesInfo")
    val analyticsAddEntitiesInfo: Boolean? = null,

    @SerializedName("closedCaptionsParserURL")
    val closedCaptionsParserURL: String? = null,

    @SerializedName("remoteWidgetConfigEnabled")
    val remoteWidgetConfigEnabled: Boolean? = null,

    @SerializedName("momentsLikesThreshold")
    val momentsLikesThreshold: String? = null,

    @SerializedName("storiesLikesThreshold")
    val storiesLikesThreshold: String? = null,

    @SerializedName("videosLikesThreshold")
    val videosLikesThreshold: String? = null,

    @SerializedName("configRefetchIntervalInMinutes")
    val configRefetchIntervalInMinutes: String? = null,
)
