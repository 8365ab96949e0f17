package com.ixsafen.fenrinex.app_configurations.models.logger

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A log identifier that the SDK does not send for the given SDK type and versions.
 */
@Keep
internal data class IgnoredLogDTO(
    @SerializedName("identifier") val identifier: String? = null,
    @SerializedName("sdkType") val sdkType: String? = null,
    @SerializedName("minVersion") val minVersion: String? = null,
    @SerializedName("maxVersion") val maxVersion: String? = null,
    @SerializedName("versions") val versions: List<String>? = null,
)
