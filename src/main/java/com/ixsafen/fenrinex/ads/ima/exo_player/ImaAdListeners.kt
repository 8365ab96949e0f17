package com.ixsafen.fenrinex.ads.ima.exo_player

import androidx.lifecycle.ViewModelProvider
import app.ima.analytics.AdEventAnalyticsHandler
import app.ima.analytics.HeldCampaign
import com.ixsafen.fenrinex.ads.ima.BlazeIMAHandlerEventType

/**
 * Follows the presented ad: each of its events goes to analytics, and the presenter closes once
 * all its ads are done.
 */
internal suspend fun setListeners(activity: ImaPresenterActivity) {
    val viewModel = ViewModelProvider(activity)[HeldCampaign::class.java]
    val handler = viewModel.imaHandler ?: return
    handler.adEvents.collect { event ->
        AdEventAnalyticsHandler(event, viewModel).handle()
        if (event.type == BlazeIMAHandlerEventType.ALL_ADS_COMPLETED) activity.finish()
    }
}
