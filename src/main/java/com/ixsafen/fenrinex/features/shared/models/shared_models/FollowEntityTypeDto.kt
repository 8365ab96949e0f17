/*
 * Gson reads and writes these constants as the JSON strings "Team", "Player" and "Property".
 */
package com.ixsafen.fenrinex.features.shared.models.shared_models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Type of followable entity.
 */
@Keep
internal enum class FollowEntityTypeDto {
    @SerializedName("Team")
    TEAM,

    @SerializedName("Player")
    PLAYER,

    @SerializedName("Property")
    PROPERTY,
}
