/*
 * Callbacks for current, best and last lap choices, each given a pixel string.
 */
package com.fennovex.timinglibrary.analytics;

public interface TrackLapTypeListener {
    void trackCurrentLap(String pixel);

    void trackBestLap(String pixel);

    void trackLastLap(String pixel);
}
