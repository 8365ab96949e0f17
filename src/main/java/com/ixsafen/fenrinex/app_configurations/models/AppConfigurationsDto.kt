package com.ixsafen.fenrinex.app_configurations.models

import com.ixsafen.fenrinex.app_configurations.models.ads.AdsConfiguration
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixsafen.fenrinex.app_configurations.models.configurations.ConfigurationsDto
import com.ixsafen.fenrinex.app_configurations.models.logger.LoggerConfigurationsDTO
import com.ixsafen.fenrinex.app_configurations.models.universal_links.UniversalLinksConfigurationDto

/**
 * The app configuration that the SDK fetches at set-up: the settings of its services.
 */
@Keep
internal data class AppConfigurationsDto(
    @SerializedName("configurations") val configurations: ConfigurationsDto? = null,
    @SerializedName("loggerConfigurations") internal val loggerConfigurations: LoggerConfigurationsDTO? = null,
    @SerializedName("universalLinksConfiguration") val universalLinks: UniversalLinksConfigurationDto? = null,
    @SerializedName("adsConfiguration") val adsConfiguration: AdsConfiguration? = null,
)
