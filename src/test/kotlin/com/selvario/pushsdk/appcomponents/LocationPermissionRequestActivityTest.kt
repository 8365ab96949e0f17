/*
 * Checks how LocationPermissionRequestActivity behaves depending on location state. With location
 * on, it requests only fine location and finishes once the result shows the permission granted.
 * With location off, even when both permissions are already held, it starts the location settings
 * screen for a result and stays open.
 */
package com.selvario.pushsdk.appcomponents

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import com.selvario.pushsdk.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationPermissionRequestActivityTest {
    /**
     * No Koin or server here: the activity is driven directly.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun asksForLocationThenFinishesOnceGrantedWithLocationOn() {
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val activity = Robolectric.buildActivity(LocationPermissionRequestActivity::class.java).setup().get()

        val asked = shadowOf(activity).lastRequestedPermission
        // Only fine location is requested at first, even though background location is granted
        // further down.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        assertFalse(activity.isFinishing)

        // Granting both permissions in the shadow lets later permission checks in the activity
        // pass.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Robolectric does not deliver permission results by itself, so the test passes the
        // recorded request code and permissions back by hand.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        awaitMain { activity.isFinishing }
    }

    @Test
    fun withLocationOffOpensTheLocationSettings() {
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(false)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val activity = Robolectric.buildActivity(LocationPermissionRequestActivity::class.java).setup().get()

        // The settings screen is launched asynchronously, so the test waits until a
        // started-for-result intent is queued.
        awaitMain { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
        // The activity stays open, waiting for the settings result.
        assertFalse(activity.isFinishing)
    }
}
