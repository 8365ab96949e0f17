/*
 * Callbacks for two gap choices, first and previous, each given a pixel string.
 */
package com.fennovex.timinglibrary.analytics;

public interface TrackGapTypeListener {
    void trackGapFirst(String pixel);
    void trackGapPrevious(String pixel);
}
