package com.ixsafen.fenrinex.interactions.models.ui

/** An interaction (a poll, a quiz, ...) that a player shows over an item, from its web page. */
data class InteractionModel(val id: String, val type: String, val htmlUrl: String)
