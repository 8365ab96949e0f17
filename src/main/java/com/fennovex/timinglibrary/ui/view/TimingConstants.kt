/*
 * Shared internal constants for the timing views: sentinels for missing riders, times, laps and
 * telemetry, session status and lap label strings, and the sector number range.
 */
package com.fennovex.timinglibrary.ui.view

internal const val NO_RIDER_NUMBER = -1

internal const val SHOW_INTERMEDIATES_SUMMARY_UNTIL = 33 * 1000
internal const val EMPTY_TIME = 0L
/**
 * NO_TIME (-1) is a different sentinel from EMPTY_TIME (0), so a missing time can be told apart
 * from a zero one.
 */
internal const val NO_TIME = -1L

internal const val VALUE_WITH_WE_ARE_SURE_FIRST_SECTOR_IS_PASSED = 90 * 1000f

internal const val NO_TELEMETRY = -1.0
/**
 * NO_TELEMETRY (-1) lies outside the 0 to 100 range, so it can never match a real percentage.
 */
internal const val MIN_TELEMETRY_PERCENTAGE = 0.0
internal const val MAX_TELEMETRY_PERCENTAGE = 100.0

//welrolixDataConstants
internal const val SESSION_STATUS_NOT_STARTED = "NOT STARTED"
internal const val SESSION_STATUS_STARTED = "STARTED"
internal const val SESSION_STATUS_INTERRUPTED = "INTERRUPTED"
internal const val SESSION_STATUS_RESTARTED= "RESTARTED"
internal const val SESSION_STATUS_CHEQ_FLAG = "CHEQUERED FLAG"
internal const val SESSION_STATUS_FINISHED = "FINISHED"

internal const val PIT_LANE = "P"
internal const val CHEQUERED_FLAG = "C"

internal const val FINISHED = "Finished"
internal const val LAPS_TO_GO = "Laps to go"
internal const val LAST_LAP = "Last Lap"
internal const val PROMOTED = "Q2"
internal const val NO_LAP_DEFAULT = -1
internal const val LAPS = "laps"
internal const val LAP = "lap"
internal const val FIRST_LAP = 1
internal const val COMBINED_BEST_LAP = "Prev."

/**
 * Sector numbers run from 1 to 4 inclusive, and the four position constants name each value in
 * that range.
 */
internal const val MIN_SECTOR_NUMBER = 1
internal const val MAX_SECTOR_NUMBER = 4
internal const val FIRST_SECTOR_POSITION = 1
internal const val SECOND_SECTOR_POSITION = 2
internal const val THIRD_SECTOR_POSITION = 3
internal const val FOURTH_SECTOR_POSITION = 4
