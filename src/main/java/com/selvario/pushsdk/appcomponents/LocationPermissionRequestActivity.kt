/*
 * Walks the user through location access in a chain of callbacks that starts in onCreate. It first
 * makes sure fine location is granted. It then checks the device location settings, offering the
 * system resolution dialog once. When the settings pass, it asks for background access. Each
 * permission answer comes back through onRequestPermissionsResult, which either finishes the
 * activity or runs the settings check again. The activity ends itself with finish on every
 * terminal path except the snackbar, which waits for the user to press OK.
 */
package com.selvario.pushsdk.appcomponents

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.snackbar.Snackbar
import com.selvario.pushsdk.R
import com.selvario.pushsdk.common.PushLog

/**
 * Requests the location permissions and checks that the device location settings allow
 * location access.
 */
class LocationPermissionRequestActivity : AppCompatActivity() {

    // A separate background location permission exists only from Android 10 (Q).
    private val runningBelowQ = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    private fun backgroundPermissionApproved() = when {
        // Below Android 10 background access comes with foreground access, so it counts as already
        // approved.
        runningBelowQ -> true
        else -> PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
    }

    /**
     * Uses the Location Client to check the current state of location settings, and gives the user
     * the opportunity to turn on location services within our app.
     */
    private fun checkDeviceLocationSettings(resolve: Boolean = true) {
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_LOW_POWER
        }
        val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)

        val settingsClient = LocationServices.getSettingsClient(this)
        val locationSettingsResponseTask =
                settingsClient.checkLocationSettings(builder.build())

        // With resolve true, a resolvable failure opens the system dialog. Any other failure, or a
        // failure on the recheck after a resolution, shows the snackbar instead.
        locationSettingsResponseTask.addOnFailureListener { exception ->
            if (exception is ResolvableApiException && resolve) {
                // Location settings are not satisfied, but this can be fixed by showing the user
                // a dialog.
                exception.let { PushLog.e(it) }
                // Any exception while launching the resolution ends the activity instead of
                // leaving it open with no visible UI.
                try {
                    showDeviceLocationSettings(exception)
                } catch (e: Exception) {
                    finish()
                }
            } else {
                showLocationRequiredError()
            }
        }

        // Location settings are satisfied
        locationSettingsResponseTask.addOnCompleteListener {
            // The complete listener also fires on failure. The isSuccessful check leaves failures
            // to the failure listener above.
            if (it.isSuccessful) {
                if (backgroundPermissionApproved()) {
                    finish()
                } else {
                    requestBackgroundLocationPermissions()
                }
                PushLog.d("Permissions are granted")
            }
        }
    }

    /**
     * Below Q this reduces to the fine-location check, because backgroundPermissionApproved
     * returns true there.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    private fun foregroundAndBackgroundLocationPermissionApproved(): Boolean =
            foregroundLocationApproved() && backgroundPermissionApproved()

    /*
     *  Determines whether the app has been granted ACCESS_FINE_LOCATION.
     */
    private fun foregroundLocationApproved(): Boolean {

        return (PackageManager.PERMISSION_GRANTED ==
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /*
     *  Requests ACCESS_BACKGROUND_LOCATION.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    private fun requestBackgroundLocationPermissions() {
        // Skips the prompt when both permissions are already held, so no dialog asks for a
        // permission the app already has.
        if (foregroundAndBackgroundLocationPermissionApproved()) {
            return
        }
        val permissions = arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // onRequestPermissionsResult does not check the request code, so this request and the
        // foreground one are handled the same way.
        val resultCode = BACKGROUND_LOCATION_PERMISSION_INDEX
        ActivityCompat.requestPermissions(
                this,
                permissions,
                resultCode
        )
    }

    /*
     *  Requests ACCESS_FINE_LOCATION, or finishes when it is already granted.
     */
    private fun requestForegroundLocationPermissions() {
        // If fine location is already held, the activity ends here. Background access is requested
        // only from the settings-success path in checkDeviceLocationSettings.
        if (foregroundLocationApproved()) {
            finish()
            return
        }
        val permissionsArray = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

        val resultCode = FOREGROUND_LOCATION_PERMISSION_INDEX
        ActivityCompat.requestPermissions(
                this,
                permissionsArray,
                resultCode
        )
    }

    /**
     * This is the entry point from onCreate and from the snackbar's OK action. With both
     * permissions it goes to the settings check, otherwise to the fine-location request.
     */
    private fun requestPermissions() {
        if (foregroundAndBackgroundLocationPermissionApproved()) {
            checkDeviceLocationSettings()
        } else {
            requestForegroundLocationPermissions()
        }
    }

    // Registered while the activity is created: a launcher registered once it has started throws.
    private val resolutionForResult =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    // The recheck passes resolve false, so settings that still fail show the
                    // snackbar rather than the dialog again.
                    checkDeviceLocationSettings(false)
                    PushLog.d("checkDeviceLocationSettings")
                } else {
                    finish()
                }
            }

    private fun showDeviceLocationSettings(exception: ResolvableApiException) {
        try {
            // Wraps the resolution PendingIntent for the launcher. The user's choice in the dialog
            // comes back in resolutionForResult.
            val intentSenderRequest = IntentSenderRequest.Builder(exception.resolution).build()
            resolutionForResult.launch(intentSenderRequest)
        } catch (sendEx: IntentSender.SendIntentException) {
            PushLog.w(
                    "Error getting location settings resolution: " +
                            sendEx.message
            )
            finish()
        }
    }

    private fun showLocationRequiredError() {
        // The snackbar stays until dismissed, and its OK action restarts the whole flow from
        // requestPermissions.
        Snackbar.make(
                findViewById(android.R.id.content),
                R.string.location_required_error,
                Snackbar.LENGTH_INDEFINITE
        ).setAction(android.R.string.ok) {
            // Request permission
            requestPermissions()
        }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermissions()
    }

    /*
     * Handles the result of the request for location permissions
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults)
        PushLog.d("onRequestPermissionResult")

        // Each request here asks for one permission, so the last result is that permission's
        // answer. An empty array counts as a denial.
        if (grantResults.isEmpty() ||
                grantResults.last() == PackageManager.PERMISSION_DENIED
        ) {
            PushLog.e("Location permission has been denied")
            finish()
        } else {
            // A grant leads back to the settings check. On success, that check either finishes the
            // activity or asks for background access, so the flow ends once both are held.
            checkDeviceLocationSettings()
        }
    }

    companion object {
        /**
         * These are used only as request codes for the two permission prompts. The receiving
         * callback does not tell them apart.
         */
        private const val FOREGROUND_LOCATION_PERMISSION_INDEX = 34
        private const val BACKGROUND_LOCATION_PERMISSION_INDEX = 33
    }
}
