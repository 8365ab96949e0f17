package com.ixsafen.fenrinex.features.shared.models.shared_models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Follow-entity metadata.
 */
@Keep
internal data class FollowEntityDto(
    @SerializedName("storageFile") val storageFile: StorageFileDto,
    @SerializedName("entityType") val entityType: FollowEntityTypeDto,
    @SerializedName("entityId") val entityId: String,
    @SerializedName("description") val description: String,
)
