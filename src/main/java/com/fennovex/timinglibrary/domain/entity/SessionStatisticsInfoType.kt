/*
 * Lists the types a SessionStatisticsInfo record can carry.
 */
package com.fennovex.timinglibrary.domain.entity

enum class SessionStatisticsInfoType {
    QUALIFICATION_TIME,
    QUALIFICATION_PROMOTION_TIME,
    BLANK;
}
