package com.ixsafen.fenrinex.delegates.models

import androidx.annotation.Keep

/**
 * The BlazePlaybackModificationRequest class represents a request to modify the playback URL.
 *
 * @property originalURL The original playback URL.
 */
@Keep
@Suppress("unused")
data class BlazePlaybackModificationRequest(val originalURL: String) {
    /**
     * Creates a response to a playback modification request.
     *
     * @param modifiedURL The modified playback URL.
     * @return A [BlazePlaybackModificationResponse] object representing the response.
     */
    @Keep
    fun response(modifiedURL: String? = null): BlazePlaybackModificationResponse {
        // A null modifiedURL keeps the original, so response() with no argument returns
        // originalURL unchanged; an empty string is kept as given.
        val finalURL = modifiedURL ?: originalURL
        return BlazePlaybackModificationResponse(finalURL)
    }
}
