/*
 * Turns one location update into the result of a suspended coroutine. Construction schedules a
 * timeout on the main looper. Whichever comes first, the timeout with null or a fix with its
 * location, resumes the continuation and unregisters the listener. Both paths run on the main
 * thread, so they never run at the same moment.
 */
package app.location

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation

class SingleLocationListener(
    timeoutMs: Long,
    private val continuation: CancellableContinuation<Location?>,
    private val locationManager: LocationManager
) : LocationListener {
    private val handler = Handler(Looper.getMainLooper())

    init {
        // After timeoutMs this resumes with null and stops updates, so the caller is never left
        // waiting indefinitely.
        handler.postDelayed({
            continuation.resume(null, null)
            locationManager.removeUpdates(this)
        }, timeoutMs)
    }

    override fun onLocationChanged(location: Location) {
        // Clears the pending timeout first. The handler belongs only to this listener, so the null
        // token removes nothing but its own timeout.
        handler.removeCallbacksAndMessages(null)
        // Skips resuming when the continuation has already completed or been cancelled.
        if (continuation.isActive) {
            continuation.resume(location, null)
        }
        // Unregisters unconditionally, so at most one fix is handled.
        locationManager.removeUpdates(this)
    }

    /**
     * Status and provider changes are ignored. The timeout still bounds the wait.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}
}
