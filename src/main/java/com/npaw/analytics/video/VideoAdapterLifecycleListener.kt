package com.npaw.analytics.video

import com.npaw.analytics.video.ads.AdAdapter
import com.npaw.analytics.video.player.PlayerAdapter

/**
 * Every hook has an empty default, so subclasses override only the events they need and ignore the
 * rest.
 */
abstract class VideoAdapterLifecycleListener {
    open fun onVideoAdapterCreated(videoAdapter: VideoAdapter) {
        // Do nothing. To be overridden by subclasses.
    }

    open fun onVideoAdapterPreDestroyed(videoAdapter: VideoAdapter) {
        // Do nothing. To be overridden by subclasses.
    }

    open fun onVideoAdapterPostDestroyed(videoAdapter: VideoAdapter) {
        // Do nothing. To be overridden by subclasses.
    }

    open fun onVideoAdapterPreStarted(videoAdapter: VideoAdapter) {
        // Do nothing. To be overridden by subclasses.
    }

    open fun onVideoAdapterPostStarted(videoAdapter: VideoAdapter) {
        // Do nothing. To be overridden by subclasses.
    }

    open fun onVideoAdapterPreStop(videoAdapter: VideoAdapter) {
        // Do nothing. To be overridden by subclasses.
    }

    open fun onVideoAdapterPostStop(videoAdapter: VideoAdapter) {
        // Do nothing. To be overridden by subclasses.
    }

    /**
     * Both the previous and the new player adapter are nullable, so overrides must handle either
     * one being null.
     */
    open fun onPlayerAdapterPreRegister(
        videoAdapter: VideoAdapter,
        prevPlayerAdapter: PlayerAdapter<*>?,
        newPlayerAdapter: PlayerAdapter<*>?
    ) {
        // Do nothing. To be overridden by subclasses.
    }

    open fun onPlayerAdapterPostRegister(
        videoAdapter: VideoAdapter,
        prevPlayerAdapter: PlayerAdapter<*>?,
        newPlayerAdapter: PlayerAdapter<*>?
    ) {
        // Do nothing. To be overridden by subclasses.
    }

    /**
     * Both the previous and the new ad adapter are nullable, so overrides must handle either one
     * being null.
     */
    open fun onAdAdapterPreRegister(
        videoAdapter: VideoAdapter,
        prevAdAdapter: AdAdapter<*>?,
        newAdAdapter: AdAdapter<*>?
    ) {
        // Do nothing. To be overridden by subclasses.
    }

    open fun onAdAdapterPostRegister(
        videoAdapter: VideoAdapter,
        prevAdAdapter: AdAdapter<*>?,
        newAdAdapter: AdAdapter<*>?
    ) {
        // Do nothing. To be overridden by subclasses.
    }
}
