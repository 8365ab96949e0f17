package configstore

import ads.VideosAdsConfig

/** The app configuration's videos ads rules; the fetched configuration carries none, so it stays empty. */
internal data class AppConfiguration(val adsConfig: VideosAdsConfig?)

internal object AppConfigurationHolder {
    @Volatile
    var appConfiguration: AppConfiguration? = null
}
