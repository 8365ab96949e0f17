package app.session2

import androidx.datastore.preferences.core.stringPreferencesKey
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.shared.results.InternalSdkError
import app.videos.ErrorHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.error.ResultSuccess
import storage.SdkReadiness
import java.util.Locale

/**
 * Repository for managing geo-location configuration data.
 * Provides functionality to get, set, and check geo-location compatibility.
 * Uses coroutines for asynchronous operations and implements structured error handling.
 */
internal object GeoLocationRepository {

    private const val GEO_LOCATION_KEY = "blaze_data_store_geo_location"

    /**
     * Retrieves the currently stored geo-location country code.
     *
     * @return The ISO 3166-1 alpha-2 country code if found, null otherwise.
     */
    suspend fun getGeoLocation(): String? {
        return try {
            // Suspends until SdkReadiness reports ready, so the data store lookup below never runs
            // before that.
            SdkReadiness.awaitReady()
            val checkEntity = stringPreferencesKey(GEO_LOCATION_KEY)
            // A missing data store and a missing key both return null before any decoding is
            // attempted.
            val encoded = SdkReadiness.dataStore()?.data
                ?.map { preferences -> preferences[checkEntity] }
                ?.first() ?: return null
            // The stored value is encoded, and decode turns it back into the country code string.
            SdkReadiness.store.decode(String::class.java, encoded)
        } catch (e: Exception) {
            // The exception goes to the SDK's global catcher; the caller only sees null.
            FenriNex.globalThrowableCatcher.invoke(e, null)
            null
        }
    }

    /**
     * Stores the provided geo-location country code.
     * Validates that a non-null country code is a valid ISO 3166-1 alpha-2 code.
     *
     * @param geoLocationCode The ISO 3166-1 alpha-2 country code to store, or null
     * @return ResultSuccess(true) if successful, an error result if validation fails or an exception occurs
     */
    suspend fun saveGeoLocation(geoLocationCode: String?) = try {
        // Null is accepted and written as is. Any other code must match an entry of
        // Locale.getISOCountries() ignoring case, so "es" and "ES" both pass while a three-letter
        // "ESP" fails.
        val isValidGeoLocationCode = geoLocationCode == null ||
            Locale.getISOCountries().any { it.equals(geoLocationCode, ignoreCase = true) }
        if (isValidGeoLocationCode) {
            // The code is passed on in its original case, and matching later ignores case anyway.
            SdkReadiness.write(GEO_LOCATION_KEY, geoLocationCode)
            ResultSuccess(true)
        } else {
            // Thrown so that the catch below turns a bad code into the same error result as a
            // storage failure.
            throw IllegalArgumentException("Invalid geo location code -> $geoLocationCode")
        }
    } catch (e: Exception) {
        InternalSdkError().apply {
            cause = e
            ErrorHandler.reportInternalError(this)
        }
    }

    /**
     * Checks if the stored geo-location matches any of the provided available geo-locations.
     * Returns true if the list is null or empty, if no stored location exists or if the stored
     * location is in the available list.
     *
     * @param availableGeoLocations List of ISO 3166-1 alpha-2 country codes to check against
     * @return ResultSuccess(true) if compatible, an error result if nothing matches or an exception occurs
     */
    suspend fun matchesAnyGeoLocation(availableGeoLocations: List<String>?) = try {
        // If the requested list of geolocations is null or empty, it   matches always!
        if (availableGeoLocations.isNullOrEmpty()) {
            ResultSuccess(true)
        } else {
            val geoLocation = getGeoLocation()
            // If no stored location exists, it matches always!
            if (geoLocation.isNullOrEmpty()) {
                // An empty stored string counts as no stored location and matches.
                ResultSuccess(true)
            } else {
                // The stored location is read again for every candidate.
                val matchesAny =
                    availableGeoLocations.any { it.equals(getGeoLocation(), ignoreCase = true) }
                if (matchesAny) {
                    ResultSuccess(true)
                } else {
                    // A mismatch yields an error result, never ResultSuccess(false).
                    InternalSdkError().apply {
                        ErrorHandler.reportInternalError(this)
                    }
                }
            }
        }
    } catch (e: Exception) {
        InternalSdkError().apply {
            cause = e
            ErrorHandler.reportInternalError(this)
        }
    }
}
