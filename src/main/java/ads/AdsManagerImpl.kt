package ads

import com.ixsafen.fenrinex.ads.models.ui.BlazeAdInfoModel
import com.ixsafen.fenrinex.ads.models.ui.BlazeVideosAdsConfigType
import com.ixsafen.fenrinex.app_configurations.models.ads.AdsConfigurations.IntervalAdsConfig
import com.ixsafen.fenrinex.app_configurations.models.ads.IntervalLocation

/** The videos ads rules that a configuration gives (the app's, or a list's fixed one). */
internal data class VideosAdsConfig(val configs: List<IntervalAdsConfig>)

/**
 * The ads of a videos player: the interval rule in force and how many items ahead are loaded.
 */
internal class AdsManagerImpl {
    var currentConfig: IntervalLocation? = null
    val prefetchCount: Int = 1

    companion object {
        /** The rule of [type] among [configs] that is in force now; none for [BlazeVideosAdsConfigType.NONE]. */
        fun selectVideosAdConfig(type: BlazeVideosAdsConfigType, configs: List<IntervalAdsConfig>?): IntervalAdsConfig? {
            val now = System.currentTimeMillis()
            val active = configs?.filter { now > it.startTime && now < it.endTime }
            return when (type) {
                BlazeVideosAdsConfigType.FIRST_AVAILABLE_ADS_CONFIG,
                BlazeVideosAdsConfigType.FIXED_PERCENTAGES -> active?.firstOrNull()
                BlazeVideosAdsConfigType.NONE -> null
            }
        }

        /** The ad that an item shows: an IMA ad with its tag; null for any other. */
        fun toAdInfo(model: BlazeAdInfoModel?): BlazeAdInfoModel? = model?.takeIf { it.isIma }
    }
}
