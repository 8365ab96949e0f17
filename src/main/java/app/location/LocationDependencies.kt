package app.location

import android.content.Context
import android.location.LocationManager
import androidx.core.content.ContextCompat
import app.network2.DispatcherProvider

class LocationDependencies(
    val context: Context,
    val dispatcherProvider: DispatcherProvider
) {
    /**
     * Null when the system service is unavailable, so callers must handle a missing
     * LocationManager.
     */
    val locationManager: LocationManager? =
        ContextCompat.getSystemService(context, LocationManager::class.java)
}
