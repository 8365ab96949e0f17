/*
 * Immutable pair of colour strings, one for the background and one for text.
 */
package com.fennovex.timinglibrary.domain.entity

data class TeamColor (
    val backgroundColor: String,
    val textColor: String
)
