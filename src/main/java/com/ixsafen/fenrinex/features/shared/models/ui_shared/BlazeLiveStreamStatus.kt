package com.ixsafen.fenrinex.features.shared.models.ui_shared

import androidx.annotation.Keep

/**
 * Status represents the current state of a live stream.
 */
@Keep
enum class BlazeLiveStreamStatus(
    rawVal: String,
) {
    /**
     * rawVal has no val, so it is not readable afterwards.
     */
    LIVE("LIVE"),
    UPCOMING("UPCOMING"),
    ENDED("ENDED"),
    ;

    companion object
}
