package com.ixsafen.fenrinex.features.shared.models.shared_models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Image URL of a stored file.
 */
@Keep
internal data class StorageFileDto(
    @SerializedName("url") val imageUrl: String,
)
