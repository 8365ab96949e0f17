/*
 * Enumerates values for TrackInfo.firstGrid.
 */
package com.fennovex.timinglibrary.domain.entity

enum class TrackInfoGrid {
    RIGHT,
    LEFT,
    /**
     * TrackInfo uses BLANK as its firstGrid default.
     */
    BLANK,
}
