/*
 * Declares two callbacks, one taking a BlazeResult.Error and one taking a BlazeAnalyticsEvent.
 * Each has an empty default body, so either can be overridden alone.
 */
package com.ixsafen.fenrinex.delegates

import androidx.annotation.Keep
import com.ixsafen.fenrinex.analytics.models.BlazeAnalyticsEvent
import com.ixsafen.fenrinex.shared.results.BlazeResult

/**
 * Delegate class for SDK-wide event callback.
 */
@Keep
public interface FenriNexDelegate {
    public fun onErrorThrown(error: BlazeResult.Error) {
    }

    public fun onEventTriggered(eventData: BlazeAnalyticsEvent) {
    }
}
