// Stand-in for Google Play services location (fused location, geofencing, location settings),
// which can't be had here: only the members that the push SDK calls. The fused client reads the
// platform's last known location; the geofencing client keeps what it is given in memory; the
// settings client asks the platform whether location is on; GeofencingEvent reads the extras below.
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
    @JvmStatic fun getGeofencingClient(context: Context) = GeofencingClient(context)
    @JvmStatic fun getSettingsClient(context: Context) = SettingsClient(context)
}

class FusedLocationProviderClient(private val context: Context) {
    /** The newest fix that the platform's providers hold, or null. */
    val lastLocation: Task<Location?>
        get() = try {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            Tasks.forResult(manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })
        } catch (e: SecurityException) {
            Tasks.forException(e)
        }
}

interface Geofence {
    val requestId: String

    class Builder {
        private var requestId = ""
        private var latitude = 0.0
        private var longitude = 0.0
        private var radius = 0f
        private var expiration = NEVER_EXPIRE
        private var transitionTypes = 0

        fun setRequestId(requestId: String) = apply { this.requestId = requestId }
        fun setCircularRegion(latitude: Double, longitude: Double, radius: Float) =
            apply { this.latitude = latitude; this.longitude = longitude; this.radius = radius }
        fun setExpirationDuration(durationMillis: Long) = apply { expiration = durationMillis }
        fun setTransitionTypes(transitionTypes: Int) = apply { this.transitionTypes = transitionTypes }
        /**
         * Builds with no checks: unset fields keep the defaults above (empty id, zero region, no
         * transitions, never expiring), unlike Play services, which throws when the request id,
         * region, transition types or expiration is missing.
         */
        fun build(): Geofence = CircularGeofence(requestId, latitude, longitude, radius, expiration, transitionTypes)
    }

    companion object {
        const val GEOFENCE_TRANSITION_ENTER = 1
        const val GEOFENCE_TRANSITION_EXIT = 2
        const val GEOFENCE_TRANSITION_DWELL = 4
        const val NEVER_EXPIRE = -1L
    }
}

data class CircularGeofence(
    override val requestId: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Float,
    val expirationDuration: Long,
    val transitionTypes: Int,
) : Geofence

class GeofencingRequest private constructor(val geofences: List<Geofence>, val initialTrigger: Int) {
    class Builder {
        private val geofences = mutableListOf<Geofence>()
        private var initialTrigger = INITIAL_TRIGGER_ENTER or INITIAL_TRIGGER_DWELL

        fun addGeofences(geofences: List<Geofence>) = apply { this.geofences += geofences }
        fun setInitialTrigger(initialTrigger: Int) = apply { this.initialTrigger = initialTrigger }
        fun build(): GeofencingRequest {
            require(geofences.isNotEmpty()) { "No geofence has been added to this request." }
            return GeofencingRequest(geofences.toList(), initialTrigger)
        }
    }

    companion object {
        const val INITIAL_TRIGGER_ENTER = 1
        const val INITIAL_TRIGGER_EXIT = 2
        const val INITIAL_TRIGGER_DWELL = 4
    }
}

/** Keeps the monitored geofences, each with the PendingIntent that its events would go to. */
class GeofencingClient(@Suppress("unused") private val context: Context) {
    val monitored = linkedMapOf<String, Pair<Geofence, PendingIntent>>()

    /**
     * Replaces any geofence with the same request id and succeeds at once, with no permission
     * check and no limit on how many are kept, unlike Play services, which caps them per app.
     */
    fun addGeofences(request: GeofencingRequest, pendingIntent: PendingIntent): Task<Void> {
        request.geofences.forEach { monitored[it.requestId] = it to pendingIntent }
        return Tasks.forResult(null)
    }

    fun removeGeofences(pendingIntent: PendingIntent): Task<Void> {
        monitored.values.removeAll { it.second == pendingIntent }
        return Tasks.forResult(null)
    }

    fun removeGeofences(requestIds: List<String>): Task<Void> {
        requestIds.forEach { monitored.remove(it) }
        return Tasks.forResult(null)
    }
}

/** A geofence event as a broadcast Intent carries it, in the extras named below. */
class GeofencingEvent private constructor(
    val errorCode: Int,
    val geofenceTransition: Int,
    val triggeringGeofences: List<Geofence>?,
    val triggeringLocation: Location?,
) {
    fun hasError() = errorCode != -1

    companion object {
        const val EXTRA_ERROR_CODE = "gms_error_code"
        const val EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition"
        const val EXTRA_GEOFENCE_IDS = "com.google.android.location.intent.extra.geofence_list"
        const val EXTRA_TRIGGERING_LOCATION = "com.google.android.location.intent.extra.triggering_location"

        /** Null when the intent carries neither an event nor an error. */
        @JvmStatic
        fun fromIntent(intent: Intent): GeofencingEvent? {
            val errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, -1)
            val transition = intent.getIntExtra(EXTRA_TRANSITION, -1)
            if (errorCode == -1 && transition == -1) return null
            val geofences = intent.getStringArrayListExtra(EXTRA_GEOFENCE_IDS)
                ?.map { id -> object : Geofence { override val requestId = id } }
            @Suppress("DEPRECATION")
            val location = intent.getParcelableExtra<Location>(EXTRA_TRIGGERING_LOCATION)
            return GeofencingEvent(errorCode, transition, geofences, location)
        }
    }
}

object GeofenceStatusCodes {
    const val GEOFENCE_NOT_AVAILABLE = 1000
    const val GEOFENCE_TOO_MANY_GEOFENCES = 1001
    const val GEOFENCE_TOO_MANY_PENDING_INTENTS = 1002

    @JvmStatic
    fun getStatusCodeString(statusCode: Int) = when (statusCode) {
        GEOFENCE_NOT_AVAILABLE -> "GEOFENCE_NOT_AVAILABLE"
        GEOFENCE_TOO_MANY_GEOFENCES -> "GEOFENCE_TOO_MANY_GEOFENCES"
        GEOFENCE_TOO_MANY_PENDING_INTENTS -> "GEOFENCE_TOO_MANY_PENDING_INTENTS"
        else -> "unknown status code: $statusCode"
    }
}

class LocationRequest {
    var priority = PRIORITY_BALANCED_POWER_ACCURACY

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
        const val PRIORITY_LOW_POWER = 104
        const val PRIORITY_NO_POWER = 105

        @JvmStatic fun create() = LocationRequest()
    }
}

class LocationSettingsRequest private constructor(val locationRequests: List<LocationRequest>) {
    class Builder {
        private val requests = mutableListOf<LocationRequest>()
        fun addLocationRequest(request: LocationRequest) = apply { requests += request }
        fun build() = LocationSettingsRequest(requests.toList())
    }
}

class LocationSettingsResponse

/** Succeeds when the platform has location on; else fails with the settings screen as the resolution. */
class SettingsClient(private val context: Context) {
    /**
     * The priorities in request are ignored: only whether location is on at all decides the
     * result, where Play services checks the settings against what the request needs.
     */
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (manager.isLocationEnabled) return Tasks.forResult(LocationSettingsResponse())
        val settings = PendingIntent.getActivity(
            context, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE
        )
        val status = Status(RESOLUTION_REQUIRED, "Location settings are not satisfied", settings)
        return Tasks.forException<LocationSettingsResponse>(ResolvableApiException(status))
    }

    private companion object {
        const val RESOLUTION_REQUIRED = 6
    }
}
