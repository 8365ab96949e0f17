package com.ixsafen.fenrinex.app_configurations.models.universal_links

import androidx.annotation.Keep
import e50.c_2

/**
 * With JvmOverloads and all-null defaults, Java callers get a no-argument constructor plus one per
 * leading run of arguments.
 */
@Keep
data class UniversalLinksConfigurationDto @Keep @JvmOverloads constructor(
    @field:c_2("sharingCopy") val sharingCopy: SharingCopyDto? = null,
    @field:c_2("sharingPath") val sharingPath: SharingPathDto? = null,
    @field:c_2("shareDomain") val shareDomain: String? = null,
    @field:c_2("shareProtocol") val shareProtocol: String? = null,
    @field:c_2("validProtocols") val validProtocols: List<String>? = null,
) {
    /**
     * Nested DTOs print through their own toString; validProtocols prints like [https, http], or
     * null.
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
