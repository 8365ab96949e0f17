/*
 * Services result marking location services on, carrying the request callback.
 */
package app.fonts

import android.app.Activity

class LocationServicesGranted(
    onLocationServicesRequest: (Triple<Activity, Boolean?, Boolean?>?) -> Unit,
) : ActionHolder(onLocationServicesRequest)
