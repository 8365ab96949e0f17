/*
 * Groups sharing settings that Gson reads from JSON: nested copy and path objects, a domain, a
 * protocol and a list of valid protocols; every property defaults to null.
 */
package com.ixsafen.fenrinex.app_configurations.models.universal_links

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UniversalLinksConfigurationDto @Keep @JvmOverloads constructor(
    @field:SerializedName("sharingCopy") val sharingCopy: SharingCopyDto? = null,
    @field:SerializedName("sharingPath") val sharingPath: SharingPathDto? = null,
    @field:SerializedName("shareDomain") val shareDomain: String? = null,
    @field:SerializedName("shareProtocol") val shareProtocol: String? = null,
    @field:SerializedName("validProtocols") val validProtocols: List<String>? = null,
) {
    /**
     * Nested DTOs print through their own toString, and the list prints as [a, b].
     */
    override fun toString(): String {
        return buildString {
            append("UniversalLinksConfigurationDto(")
            append("sharingCopy=").append(sharingCopy).append(", ")
            append("sharingPath=").append(sharingPath).append(", ")
            append("shareDomain=").append(shareDomain).append(", ")
            append("shareProtocol=").append(shareProtocol).append(", ")
            append("validProtocols=").append(validProtocols)
            append(")")
        }
    }
}
