package com.ixsafen.fenrinex.app_configurations

import com.ixsafen.fenrinex.app_configurations.models.AppConfigurationsDto

/**
 * The app configuration fetched at set-up; null until then.
 */
internal object AppConfigStore {
    @Volatile
    @JvmStatic
    var config: AppConfigurationsDto? = null
}
