/*
 * Immutable team record that joins a numeric ID, a name and a TeamInfoType.
 */
package com.fennovex.timinglibrary.domain.entity

data class TeamInfo (
    val teamID: Int,
    val name: String,
    val type: TeamInfoType
)
