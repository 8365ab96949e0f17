/*
 * Callbacks for current and combined standing choices, each given a pixel string.
 */
package com.fennovex.timinglibrary.analytics;

public interface TrackStandingTypeListener {
    void trackCurrentStanding(String pixel);
    void trackCombinedStanding(String pixel);
}
