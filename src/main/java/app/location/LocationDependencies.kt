/*
 * Supplies the device location through the system LocationManager. It first checks that both
 * location permissions are granted. It then tries the newest cached fix from enabled providers
 * that is at most 30 minutes old. Only if none exists does it suspend on a single update,
 * delivered by SingleLocationListener, bounded by a 10-second timeout and cancelled by removing
 * the listener.
 */
package app.location

import android.content.Context
import android.location.LocationManager
import androidx.core.content.ContextCompat
import app.network2.DispatcherProvider
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.location.LocationManagerCompat
import com.fennovex.officialmotogp.common_domain.utils.location.LocationProvider
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class LocationDependencies(
    val context: Context,
    val dispatcherProvider: DispatcherProvider
) : LocationProvider {
    /**
     * Null when the service is unavailable. Then isEnabled returns false and currentLocation
     * returns null.
     */
    val locationManager: LocationManager? =
        ContextCompat.getSystemService(context, LocationManager::class.java)

    override fun isEnabled(): Boolean = locationManager?.let { LocationManagerCompat.isLocationEnabled(it) } ?: false

    /**
     * Both fine and coarse permission must be granted. Coarse alone returns false, so
     * currentLocation returns null.
     */
    override fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED

    /** The cached fix comes first; only without one does it wait for a fresh update, on the main thread. */
    override suspend fun currentLocation(): Location? {
        // Returns null before any provider call when the manager is missing or permission is not
        // granted. The MissingPermission suppressions below rely on this check.
        val manager = locationManager?.takeIf { hasPermission() } ?: return null
        // Example: with cached fixes aged 10 and 40 minutes, the 40-minute one exceeds 30 × 60,000
        // = 1,800,000 ms and is dropped, so the 10-minute one is returned. Only when no fix
        // survives does the fresh wait run.
        return manager.lastKnownLocation(MAX_AGE_MINUTES)
            ?: withContext(dispatcherProvider.main()) { awaitLocationUpdate(manager) }
    }

    /** The newest fix that an enabled provider keeps, if it is at most [maxAgeMinutes] old. */
    @SuppressLint("MissingPermission")
    private fun LocationManager.lastKnownLocation(maxAgeMinutes: Int): Location? =
        getProviders(true).mapNotNull { getLastKnownLocation(it) }
            .filter { System.currentTimeMillis() - it.time <= maxAgeMinutes * 60_000L }
            .maxByOrNull { it.time }

    /** The next fix of the best enabled provider, or null when none comes within the timeout. */
    @SuppressLint("MissingPermission")
    private suspend fun awaitLocationUpdate(manager: LocationManager): Location? {
        // Takes the first enabled provider in the order getProviders returns. With none enabled it
        // returns null at once, without waiting.
        val provider = manager.getProviders(true).firstOrNull() ?: return null
        return suspendCancellableCoroutine { continuation ->
            val listener = SingleLocationListener(UPDATE_TIMEOUT_MS, continuation, manager)
            // A minimum time of 0 and a distance of 0 let the very first fix end the wait.
            // Callbacks arrive on the main looper, the same thread the listener's timeout runs on.
            manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
            // On cancellation the listener is unregistered, so no later fix reaches a finished
            // continuation.
            continuation.invokeOnCancellation { manager.removeUpdates(listener) }
        }
    }

    /**
     * Cached fixes are accepted up to 30 minutes old. A fresh request waits at most 10,000 ms,
     * which is 10 seconds.
     */
    private companion object {
        const val MAX_AGE_MINUTES = 30
        const val UPDATE_TIMEOUT_MS = 10_000L
    }
}
