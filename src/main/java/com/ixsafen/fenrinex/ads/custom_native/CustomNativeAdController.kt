package com.ixsafen.fenrinex.ads.custom_native

/**
 * Stand-in for the custom native ads controller of the ad SDK, which can't be had here: it holds
 * no ad, so pausing and resuming it only records the state.
 */
class CustomNativeAdController {
    var isPaused = false
        private set

    fun pause() {
        isPaused = true
    }

    fun resume() {
        isPaused = false
    }
}
