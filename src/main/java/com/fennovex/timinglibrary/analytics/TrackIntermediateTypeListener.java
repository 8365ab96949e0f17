/*
 * Callbacks for split, sector and accumulated choices, each given a pixel string.
 */
package com.fennovex.timinglibrary.analytics;

public interface TrackIntermediateTypeListener {
    void trackSplit(String pixel);

    void trackSector(String pixel);

    void trackAccumulated(String pixel);
}
