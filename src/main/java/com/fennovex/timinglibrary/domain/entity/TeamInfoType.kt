/*
 * Team categories referenced by TeamInfo.type, including a BLANK constant.
 */
package com.fennovex.timinglibrary.domain.entity

enum class TeamInfoType {
    TEAM_WC,
    SPONSORED_TEAM,
    BLANK
}
