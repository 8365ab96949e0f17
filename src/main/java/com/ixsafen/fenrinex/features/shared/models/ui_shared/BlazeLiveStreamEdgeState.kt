package com.ixsafen.fenrinex.features.shared.models.ui_shared

import androidx.annotation.Keep

/**
 * Represents whether the playback position is at the live edge or behind it.
 */
@Keep
enum class BlazeLiveStreamEdgeState {
    /**
     * The player is at or near the live edge of the stream.
     */
    @Keep
    AT_LIVE_EDGE,

    /**
     * The player is behind the live edge (e.g., time-shifted playback).
     */
    @Keep
    BEHIND_LIVE,
}
