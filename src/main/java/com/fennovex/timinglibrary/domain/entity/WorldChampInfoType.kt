/*
 * Kinds of championship standings; the trailing numbers match each constant's ordinal, so
 * reordering the constants changes those ordinals.
 */
package com.fennovex.timinglibrary.domain.entity

enum class WorldChampInfoType {
    DRIVERS,             // = 0
    CONSTRUCTORS,        // = 1
    TEAMS,               // = 2
    SPONSOREDTEAM,       // = 3
    ROOKIE,              // = 4
    DRIVERS_AT_LAP,      // = 5
    BLANK                // = 6
}
