/*
 * Services result that carries the request callback plus an s_2 result value.
 */
package app.fonts

import android.app.Activity
import com.google.android.gms.common.api.s_2

class LocationSettingsResult(
    onLocationServicesRequest: (Triple<Activity, Boolean?, Boolean?>?) -> Unit,
    val result: s_2,
) : ActionHolder(onLocationServicesRequest)
