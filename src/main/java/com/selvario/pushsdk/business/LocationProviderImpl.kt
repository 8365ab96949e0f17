/*
 * Returns the device location for metadata only when location tracking is enabled in the data
 * store and a location permission is held, reading the last known fix and pairing it with the
 * country code fixed at construction.
 */
package com.selvario.pushsdk.business

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.common.extentions.await
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.datasource.network.entity.Metadata

internal class LocationProviderImpl(
    private val focusedLocationProviderClient: FusedLocationProviderClient,
    private val pushDataStore: PushDataStore,
    private val countryCode: String,
    private val context: Context,
) : LocationProvider {

    override suspend fun get(): Metadata.Location? {
        if (!pushDataStore.getTrackLocation()) return null

        // Either permission suffices: with only coarse location granted, the first check fails,
        // the second passes, and the fix is still read.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PushLog.e("Location permission not granted!")
            return null
        }

        return try {
            val location = focusedLocationProviderClient.lastLocation.await()
            // The fused client's last fix is null when none is available, which gives a null
            // result instead of an error.
            location?.let {
                Metadata.Location(
                    countryCode = countryCode,
                    latitude = it.latitude,
                    longitude = it.longitude
                )
            }
        } catch (e: Exception) {
            // Failures while awaiting the fix are logged and turned into a null result.
            PushLog.e(e)
            null
        }
    }
}
