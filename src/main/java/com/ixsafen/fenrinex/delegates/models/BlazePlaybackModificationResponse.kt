package com.ixsafen.fenrinex.delegates.models

import androidx.annotation.Keep

/**
 * The BlazePlaybackModificationResponse class represents a response containing
 * a modified playback URL.
 *
 * @property modifiedURL The modified playback URL.
 */
@Keep
data class BlazePlaybackModificationResponse(val modifiedURL: String)
