/*
 * Saves each analytics event as JSON in one of two local tables, picked by the do-not-track flag,
 * then reports it to the SDK delegate on the main dispatcher. In do-not-track mode the user's
 * identity is removed before the event is serialized, so the stored row and the delegate both get
 * the anonymised user.
 */
package analytics.tracking

import com.ixsafen.fenrinex.analytics.AnalyticsDoNotTrackLocal
import com.ixsafen.fenrinex.analytics.AnalyticsTrackLocal
import com.ixsafen.fenrinex.analytics.models.AnalyticsEvent
import com.ixsafen.fenrinex.database.BlazeDatabase
import com.ixsafen.fenrinex.shared.FenriNex
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object AnalyticsEventStore : AnalyticsEventPoster {
    internal suspend fun saveEvent(analyticEventModel: AnalyticsEvent) {
        val eventActionRaw = analyticEventModel.event_action
        if (FenriNex.doNotTrack) {
            // The model is changed in place, so the caller's object also loses these ids.
            analyticEventModel.user.external_user_id = null
            analyticEventModel.user.generated_user_id = "do_not_track"
        }

        // Describes the event; the text is not used further.
        "$eventActionRaw ${FenriNex.doNotTrack} $analyticEventModel"

        val jsonString: String? = Gson().toJson(analyticEventModel)
        jsonString?.let {
            if (FenriNex.doNotTrack) {
                BlazeDatabase.instance()?.analyticsDoNotTrackDao?.insertDoNotTrack(
                    AnalyticsDoNotTrackLocal(request = jsonString, response = null, eventType = eventActionRaw),
                )
            } else {
                BlazeDatabase.instance()?.analyticsTrackDao?.insertTracks(
                    AnalyticsTrackLocal(request = jsonString, response = null, eventType = eventActionRaw),
                )
            }
        }
        // Storage runs on the caller's dispatcher; only the delegate callback moves to Main.
        withContext(Dispatchers.Main) {
            notifyEventDelegate(analyticEventModel)
        }
    }
}
