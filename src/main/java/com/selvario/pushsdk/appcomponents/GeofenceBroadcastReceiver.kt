/*
 * Receives geofence broadcasts from Google Play services location and filters them by the SDK's
 * action string. Enter and exit transitions are forwarded to PushRepository with the triggering
 * location and geofence request ids. Errors reported by the event are logged by status code and
 * dropped. Handling runs in a coroutine on the receiver's own scope, and goAsync keeps the
 * broadcast alive until the finally block calls finish.
 */
package com.selvario.pushsdk.appcomponents

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.maps.model.LatLng
import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.common.PushLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class GeofenceBroadcastReceiver : BroadcastReceiver() {

    private val pushRepository: PushRepository
            by inject(PushRepository::class.java)
    /**
     * A Job with no dispatcher means launched work runs on Dispatchers.Default, off the main
     * thread that calls onReceive.
     */
    private val scope = CoroutineScope(Job())

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        if (intent.action != "pushsdk.action.ACTION_GEOFENCE_EVENT") return

        // A null event is ignored without logging.
        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        if (geofencingEvent != null) {
            if (geofencingEvent.hasError()) {
                val errorMessage = GeofenceStatusCodes
                    .getStatusCodeString(geofencingEvent.errorCode)
                PushLog.e(errorMessage)

                return
            }

            handleGeofenceTrigger(geofencingEvent)
        }
    }

    private fun handleGeofenceTrigger(geofencingEvent: GeofencingEvent) {
        // goAsync is called while onReceive is still running. Every path of the launched coroutine
        // reaches pendingResult.finish() through the finally block.
        val pendingResult = goAsync()
        val triggeringGeofenceIds = geofencingEvent.triggeringGeofences?.map { it.requestId }
            ?: emptyList()
        // An empty id list is only logged. The event is still forwarded, so the repository can
        // receive an empty list.
        if (triggeringGeofenceIds.isEmpty()) {
            PushLog.e("Geofence event triggered but geofence ID is empty")
        }
        scope.launch {
            try {
                when (val transitionType = geofencingEvent.geofenceTransition) {
                    Geofence.GEOFENCE_TRANSITION_ENTER -> {
                        // Without a triggering location the transition is skipped, and nothing
                        // reaches the repository.
                        geofencingEvent.triggeringLocation?.let {
                            val geofenceLocation =
                                LatLng(it.latitude, it.longitude)
                            pushRepository.handleGeofenceEntered(
                                geofenceLocation,
                                triggeringGeofenceIds,
                            )
                        }
                    }
                    Geofence.GEOFENCE_TRANSITION_EXIT -> {
                        geofencingEvent.triggeringLocation?.let {
                            val geofenceLocation =
                                LatLng(it.latitude, it.longitude)
                            pushRepository.handleGeofenceExit(
                                geofenceLocation,
                                triggeringGeofenceIds,
                            )
                        }
                    }
                    else -> {
                        // Dwell and any other transition values fall here and are only logged.
                        val errorMessage = "Invalid type transition $transitionType"
                        PushLog.e(errorMessage)
                    }
                }
            } finally {
                pendingResult.finish()
            }
        }
    }
}
