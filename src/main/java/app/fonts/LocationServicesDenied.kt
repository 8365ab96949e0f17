/*
 * Services result for denied location services, carrying the request callback.
 */
package app.fonts

import android.app.Activity

class LocationServicesDenied(
    onLocationServicesRequest: (Triple<Activity, Boolean?, Boolean?>?) -> Unit,
) : ActionHolder(onLocationServicesRequest)
