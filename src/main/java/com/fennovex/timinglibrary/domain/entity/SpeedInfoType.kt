/*
 * Speed categories for SpeedInfo.spdType, which has no default value.
 */
package com.fennovex.timinglibrary.domain.entity

enum class SpeedInfoType {
    TOP_SPEED,
    SPEED_IN_PIT_LANE,
    AVERAGE_SPEED,
    BLANK
}
