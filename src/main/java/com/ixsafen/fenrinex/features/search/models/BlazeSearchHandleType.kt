package com.ixsafen.fenrinex.features.search.models

import androidx.annotation.Keep

/**
 * Represents the different types of handling for search functionality.
 *
 */
@Keep
sealed interface BlazeSearchHandleType {
    /**
     * Represents the app managing search functionality.
     */
    @Keep
    data object ByApp: BlazeSearchHandleType

    /**
     * Represents the handling of search functionality by the SDK (Software Development Kit).
     *
     * @param searchScreenParams Parameters related to the search screen.
     */
    @Keep
    data class BySDK(val searchScreenParams: BlazeSearchScreenParams) : BlazeSearchHandleType
}
